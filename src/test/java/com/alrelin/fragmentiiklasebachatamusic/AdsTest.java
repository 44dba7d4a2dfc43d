/*
 * Robolectric tests of the ads on the station screen. The banner sits in the our-apps row. On the
 * more-ringtones row, the first tap logs the click and starts the interstitial load, and the next
 * tap shows the interstitial. The close button or the back key hides it before a further back
 * leaves the station.
 */
package com.alrelin.fragmentiiklasebachatamusic;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.FrameLayout;

import com.admob.AdManager;
import com.helper.interstitial.AdMobNativeFullScreenInterstitial;
import com.rallavo.dancemusic.R;

import org.junit.Test;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;

public class AdsTest extends RadioTestBase {

	@Test
	public void bannerSitsInOurAppsRow() {
		FrameLayout row = open(start(), 0).getView().findViewById(R.id.our_apps_rl);
		assertSame(AdManager.getInstance().getBanne2(), row.getChildAt(0));
	}

	FragmentChangeActivity activity;
	View row;
	AdMobNativeFullScreenInterstitial ad;

	void openStationAndTapMoreRingtones() {
		activity = start();
		row = open(activity, 0).getView().findViewById(R.id.downloadWrap);
		ad = activity.findViewById(R.id.native_fullscreen_interstitial);
		tap();
	}

	void tap() {
		row.performClick();
		// Runs the posted native-ad load, so after the first tap the ad is loaded but not yet
		// shown.
		ShadowLooper.idleMainLooper();
	}

	@Test
	public void moreRingtonesLogsTheClickLoadsTheInterstitialThenShowsIt() {
		openStationAndTapMoreRingtones();
		assertEquals("KliknutMoreRingtones", ShadowLog.getLogsForTag("ga").get(0).msg);
		assertFalse(ad.isVisible());
		tap();
		assertTrue(ad.isVisible());
	}

	@Test
	public void closeControlOrBackKeyHidesTheInterstitialBeforeBackLeavesTheStation() {
		openStationAndTapMoreRingtones();
		tap();
		ad.getChildAt(1).performClick();
		assertFalse(ad.isVisible());
		tap();
		tap();
		assertTrue(ad.isVisible());
		activity.onBackPressed();
		assertFalse(ad.isVisible());
		// The first back press went to the interstitial, so the station screen's back-stack entry
		// is still there.
		assertEquals(1, activity.getSupportFragmentManager().getBackStackEntryCount());
		activity.onBackPressed();
		ShadowLooper.idleMainLooper();
		assertEquals(0, activity.getSupportFragmentManager().getBackStackEntryCount());
	}
}
