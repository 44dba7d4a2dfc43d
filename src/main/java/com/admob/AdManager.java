package com.admob;

import android.app.Activity;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.helper.interstitial.InterstitialHelperNativeAdOnly;
import com.ironsource.mediationsdk.IronSource;
import com.rallavo.dancemusic.BuildConfig;

/**
 * The app's ads: ironSource, the AdMob banner and the native full-screen interstitial.
 */
public class AdManager {
	private static AdManager instance;
	private static AdView banner2;
	/** The helper of the activity that last asked for an interstitial. */
	public static InterstitialHelperNativeAdOnly interstitialHelper;

	public static AdManager getInstance() {
		if (instance == null)
			instance = new AdManager();
		return instance;
	}

	public static void loadIronSource(Activity activity) {
		IronSource.init(activity, BuildConfig.ironSource_appKEY);
	}

	/**
	 * Makes a new banner each time, as the caller adds it to a new layout.
	 */
	public static void loadAdmobBanner2(Activity activity) {
		banner2 = new AdView(activity);
		banner2.setAdSize(AdSize.BANNER);
		banner2.setAdUnitId(BuildConfig.AdMob_Banner);
		banner2.loadAd(new AdRequest.Builder().build());
	}

	public AdView getBanne2() {
		return banner2;
	}

	/**
	 * The first call starts the native ad's load, a later one shows it.
	 */
	public static void showInterstitialWithoutTimer(Activity activity) {
		if (interstitialHelper == null || interstitialHelper.activityInstance != activity) {
			interstitialHelper = new InterstitialHelperNativeAdOnly(activity);
			// Set before use: the helper calls it when the native ad opens.
			interstitialHelper.setInterstitialHelperInterface(new InterstitialHelperNativeAdOnly.InterstitialHelperInterface() {

				@Override
				public void InterstitialClosed() {
				}

				@Override
				public void ImageUseInterstitialFinished() {
				}

				@Override
				public void OnNativeOpened() {
				}
			});
		}
		interstitialHelper.CallInterstitial(activity, "native");
	}
}
