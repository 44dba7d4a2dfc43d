/*
 * Robolectric tests of the home-screen widget and the alarm. A WidgetSoundPlayReceiver broadcast
 * with a station number plays that station and swaps the widget button's image, and a tap on that
 * button stops playback. AlarmService stops what plays and starts its own station under a wake
 * lock that is released afterwards.
 */
package com.alrelin.fragmentiiklasebachatamusic;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.appwidget.AppWidgetManager;
import android.content.Intent;
import android.widget.ImageView;
import android.widget.RemoteViews;

import com.android.internal.appwidget.IAppWidgetService;

import com.rallavo.dancemusic.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowPowerManager;
import org.robolectric.util.ReflectionHelpers;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;

public class WidgetAndAlarmTest extends RadioTestBase {
	Application app = RuntimeEnvironment.getApplication();

	RemoteViews shownOnWidget;

	/** The widget's views, as the receiver applies them to every instance of the widget. */
	ImageView widgetButton() {
		return shownOnWidget.apply(app, null).findViewById(R.id.button);
	}

	@Test
	public void widgetTapPlaysItsStationWhenSilentAndStopsWhenPlaying() {
		// Replaces AppWidgetManager's service with a proxy that keeps the RemoteViews of each
		// updateAppWidgetProvider call and returns null for every other call, so the widget's
		// views can be inflated and clicked.
		ReflectionHelpers.setField(AppWidgetManager.getInstance(app), "mService", Proxy.newProxyInstance(getClass().getClassLoader(),
				new Class<?>[] {IAppWidgetService.class}, new InvocationHandler() {
					@Override
					public Object invoke(Object proxy, Method method, Object[] args) {
						if (method.getName().equals("updateAppWidgetProvider"))
							shownOnWidget = (RemoteViews) args[1];
						return null;
					}
				}));
		app.sendBroadcast(new Intent(app, WidgetSoundPlayReceiver.class).putExtra("BR_ZVUKA", 3));
		ShadowLooper.idleMainLooper();
		prepare();
		assertTrue(SvcNotif.mojaKontrolnaPromenljivaDaLiImaZvuka);
		assertEquals(3, SvcNotif.prethodnopustena);
		// While sound plays the widget button shows play_p; after the stop it shows stop.
		assertEquals(R.drawable.play_p, shown(widgetButton()));

		// Each call inflates the latest RemoteViews afresh, so the button reflects the last
		// update.
		widgetButton().performClick();
		ShadowLooper.idleMainLooper();
		assertFalse(SvcNotif.mojaKontrolnaPromenljivaDaLiImaZvuka);
		assertEquals(R.drawable.stop, shown(widgetButton()));
	}

	@Test
	public void alarmStopsWhatPlaysAndPlaysItsStationUnderAWakeLock() {
		app.sendBroadcast(new Intent("com.example.balkanradiostations.ACT_PLAY_URL").putExtra("idStaniceZaPlay", 1));
		ShadowLooper.idleMainLooper();
		prepare();
		AlarmService alarm = Robolectric.buildService(AlarmService.class).create().get();
		// The stop of the playing station shows at once, while its own station, number 2, needs
		// another 10 s to prepare.
		alarm.onHandleIntent(new Intent().putExtra("BR_ZVUKA", 2));
		ShadowLooper.idleMainLooper();
		assertFalse(SvcNotif.mojaKontrolnaPromenljivaDaLiImaZvuka);
		prepare();
		assertTrue(SvcNotif.mojaKontrolnaPromenljivaDaLiImaZvuka);
		assertEquals("Bachata Sensual", SvcNotif.vrednostZaPrikaz);
		// The latest wake lock is no longer held once the alarm's work has ended.
		assertFalse(ShadowPowerManager.getLatestWakeLock().isHeld());
	}
}
