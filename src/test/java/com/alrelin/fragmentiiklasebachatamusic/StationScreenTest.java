/*
 * Robolectric tests of the station list and the station screen: the list loads four stations and
 * starts SvcNotif, and a row tap plays its station. Further tests cover the play/stop button, the
 * loader's stop and failing streams, and favourites and the favourites filter. Others cover the
 * store, info and settings controls, the online check and the stream text.
 */
package com.alrelin.fragmentiiklasebachatamusic;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListAdapter;
import android.widget.ListView;

import com.rallavo.dancemusic.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowConnectivityManager;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;
import org.robolectric.util.ReflectionHelpers;

import java.io.IOException;

public class StationScreenTest extends RadioTestBase {

	@Test
	public void startListsAllStationsAndStartsThePlayer() {
		FragmentChangeActivity activity = start();
		// The stations file gives four rows here when no favourites filter is set.
		assertEquals(4, ((ListView) activity.findViewById(R.id.lista_stanica)).getAdapter().getCount());
		assertEquals(SvcNotif.class.getName(), shadowOf(activity).getNextStartedService().getComponent().getClassName());
	}

	@Test
	public void tapOnARowPlaysThatStationOnItsScreen() {
		View v = open(start(), 2).getView();
		assertEquals("Bachata Sensual", text(v, R.id.ime_stanice));
		// The loader shows right after the tap, because the stream needs prepare's 10 s before
		// onPrepared runs.
		assertEquals(View.VISIBLE, v.findViewById(R.id.preloaderlay).getVisibility());
		prepare();
		assertTrue(SvcNotif.mojaKontrolnaPromenljivaDaLiImaZvuka);
		assertEquals(2, SvcNotif.prethodnopustena);
		// Once prepared, the setAsAlarm text carries the playing station's name.
		assertEquals("Bachata Sensual", text(v, R.id.setAsAlarm));
		assertEquals(R.drawable.stanica, shown((ImageView) v.findViewById(R.id.ikonicaStanice)));
		assertEquals(R.drawable.btn_stop, shown((ImageView) v.findViewById(R.id.imageView4)));
	}

	@Test
	public void stopButtonStopsAndPlayButtonPlaysTheLastStationAgain() {
		View v = open(start(), 1).getView();
		prepare();
		ImageView button = v.findViewById(R.id.imageView4);
		button.performClick();
		ShadowLooper.idleMainLooper();
		assertFalse(SvcNotif.mojaKontrolnaPromenljivaDaLiImaZvuka);
		assertEquals("-----", text(v, R.id.setAsAlarm));
		assertEquals(R.drawable.btn_play, shown(button));
		// A second click on the same button now plays again, restarting station 1, the one last
		// played.
		button.performClick();
		assertEquals(View.VISIBLE, v.findViewById(R.id.preloaderlay).getVisibility());
		ShadowLooper.idleMainLooper(300, java.util.concurrent.TimeUnit.MILLISECONDS);
		prepare();
		assertTrue(SvcNotif.mojaKontrolnaPromenljivaDaLiImaZvuka);
		assertEquals("Bachata Romantica", text(v, R.id.setAsAlarm));
	}

	@Test
	public void stopOnTheSpinningLoaderOrAFailingStreamLeavesItSilentWithThePlayButton() {
		View v = open(start(), 1).getView();
		// ImageView02 is tapped while the stream still prepares; the flag stays false after the
		// full delay, so that stop released the pending player.
		v.findViewById(R.id.ImageView02).performClick();
		prepare();
		assertFalse(SvcNotif.mojaKontrolnaPromenljivaDaLiImaZvuka);
		assertEquals("-----", text(v, R.id.setAsAlarm));

		// Registers an IOException for station 3's URL, so setDataSource throws and
		// SvcNotif.greska runs at once, with no prepare needed.
		ShadowMediaPlayer.addException(DataSource.toDataSource(svc.stanice.get(3).url), new IOException("unreachable"));
		// A fresh activity opens station 3, and its screen must show the play button without any
		// wait.
		v = open(start(), 3).getView();
		assertFalse(SvcNotif.mojaKontrolnaPromenljivaDaLiImaZvuka);
		assertEquals(View.VISIBLE, v.findViewById(R.id.imageView4).getVisibility());
		assertEquals(R.drawable.btn_play, shown((ImageView) v.findViewById(R.id.imageView4)));
	}

	@Test
	public void favouriteRowFlipsTheFlagWhichOutlivesTheActivity() {
		FragmentChangeActivity activity = start();
		View v = open(activity, 1).getView();
		v.findViewById(R.id.addtofavwrap).performClick();
		assertEquals("Remove from favorites", text(v, R.id.textView3));
		assertEquals("Added to favorites", ShadowToast.getTextOfLatestToast());
		// A new activity sees the flag, because favourites live in the "favoriti"
		// SharedPreferences keyed by station name.
		assertTrue(start().daLijefavorit());
		v.findViewById(R.id.addtofavwrap).performClick();
		assertEquals("Add to favorites", text(v, R.id.textView3));
		assertEquals("Removed from favorites", ShadowToast.getTextOfLatestToast());
		assertFalse(activity.daLijefavorit());
	}

	@Test
	public void favouritesRowListsOnlyFavouritesAndTheOtherRowsAllStations() {
		FragmentChangeActivity activity = start();
		View v = open(activity, 2).getView();
		// Marks station 2, the one last tapped, as the only favourite before the favourites row
		// filters the list.
		activity.postaviFavoritNaVrednost(true);
		v.findViewById(R.id.favorites_stations_rl).performClick();
		ShadowLooper.idleMainLooper();
		ListAdapter list = ((ListView) activity.findViewById(R.id.lista_stanica)).getAdapter();
		assertEquals(1, list.getCount());
		assertEquals("Bachata Sensual", list.getItem(0));
		// After the favourites row the back stack is empty, so the list shows on its own.
		assertEquals(0, activity.getSupportFragmentManager().getBackStackEntryCount());
		open(activity, 0);
		// Row 0 of the filtered list maps through prikazane to station 2, so that station plays
		// again.
		assertEquals(2, SvcNotif.prethodnopustena);

		FragmentChangeActivity.fd.getView().findViewById(R.id.btn_back).performClick();
		ShadowLooper.idleMainLooper();
		// Back from the station screen shows all four stations again.
		assertEquals(4, ((ListView) activity.findViewById(R.id.lista_stanica)).getAdapter().getCount());
		Intent favoriti = new Intent("sveStanice_ili_favoriti").putExtra("favoriti", true);
		// An activity started with favoriti set to true filters at once in onCreate.
		activity = Robolectric.buildActivity(FragmentChangeActivity.class, favoriti).setup().get();
		assertEquals(1, ((ListView) activity.findViewById(R.id.lista_stanica)).getAdapter().getCount());
	}

	@Test
	public void moreAppsAsksThenOpensThePublishersStorePage() {
		FragmentChangeActivity activity = start();
		open(activity, 0).getView().findViewById(R.id.more_apps_rl).performClick();
		ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		ShadowLooper.idleMainLooper();
		// Only the dialog's positive button starts the store activity, whose data string is
		// compared as it stands.
		assertEquals("market://search?q=pub:PUBLISHER_ID", shadowOf(activity).getNextStartedActivity().getDataString());
	}

	@Test
	public void ourAppOpensItsStorePage() {
		Fragment_Desni fd = open(start(), 0);
		fd.pozoviOurApp();
		assertEquals(fd.getString(R.string.url_market1), shadowOf(fd.getActivity()).getNextStartedActivity().getDataString());
	}

	@Test
	public void infoOpensTheInfoDialogWhoseOkClosesIt() {
		FragmentChangeActivity activity = start();
		open(activity, 0).getView().findViewById(R.id.info_text_desni).performClick();
		// The info control starts AktivnostZaInfoDiajloge through this intent, and the activity is
		// built here from it, so its "staZove" extra decides whether the dialog shows.
		Intent intent = shadowOf(activity).getNextStartedActivity();
		AktivnostZaInfoDiajloge info = Robolectric.buildActivity(AktivnostZaInfoDiajloge.class, intent).setup().get();
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals(info.getString(R.string.info), shadowOf(dialog).getMessage().toString());
		dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		ShadowLooper.idleMainLooper();
		// OK dismisses the dialog, and the dismiss listener finishes the activity.
		assertTrue(info.isFinishing());
	}

	@Test
	public void bothSettingsViewsToggleTheMenu() {
		FragmentChangeActivity activity = start();
		View v = open(activity, 0).getView();
		v.findViewById(R.id.settings_text_desni).performClick();
		// Two clicks, one on each control, hide and then show sadrzaj, as toggle flips it.
		assertEquals(View.GONE, activity.findViewById(R.id.sadrzaj).getVisibility());
		v.findViewById(R.id.settings).performClick();
		assertEquals(View.VISIBLE, activity.findViewById(R.id.sadrzaj).getVisibility());
	}

	@Test
	public void onlineOnlyWithAConnectedAvailableWifiOrMobileNetwork() {
		Fragment_Desni fd = open(start(), 0);
		ShadowConnectivityManager cm = shadowOf((ConnectivityManager) fd.getActivity().getSystemService(Context.CONNECTIVITY_SERVICE));
		cm.setNetworkInfo(ConnectivityManager.TYPE_WIFI, network(ConnectivityManager.TYPE_WIFI, "WIFI", true, false));
		cm.setNetworkInfo(ConnectivityManager.TYPE_MOBILE, network(ConnectivityManager.TYPE_MOBILE, "MOBILE", false, true));
		cm.setNetworkInfo(ConnectivityManager.TYPE_ETHERNET, network(ConnectivityManager.TYPE_ETHERNET, "ETHERNET", true, true));
		// Wi-Fi is connected but not available, mobile is available but not connected, and
		// Ethernet is both but not counted, so the result is offline.
		assertFalse(fd.isOnline());
		// Mobile is now both connected and available, named "mobile" in lower case, so the result
		// is online.
		cm.setNetworkInfo(ConnectivityManager.TYPE_MOBILE, network(ConnectivityManager.TYPE_MOBILE, "mobile", true, true));
		assertTrue(fd.isOnline());
	}

	static NetworkInfo network(int type, String name, boolean connected, boolean available) {
		NetworkInfo info = ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED, type, 0, available, connected);
		// Sets the type name through reflection, because newInstance takes none.
		ReflectionHelpers.setField(info, "mTypeName", name);
		return info;
	}

	@Test
	public void streamTextIsShown() {
		Fragment_Desni fd = open(start(), 0);
		// Stream text goes straight into setAsAlarm.
		fd.updatujInformacijeOstreamu("Artist - Song");
		assertEquals("Artist - Song", text(fd.getView(), R.id.setAsAlarm));
	}
}
