/*
 * A black full-screen layer with an "Ad" text filling it and a "Close" button at its top end; it
 * loads a native ad through AdLoader and reports each step through AdMobNativeFullScreenInterface.
 * That interface must be set before any load or click, as every callback calls it without a null
 * check. Loading only stores the ad; ShowInterstitial makes the layer visible, and
 * CloseInterstititial hides it and destroys the ad.
 */
package com.helper.interstitial;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.nativead.NativeAd;

/**
 * A native ad shown over the whole screen, hidden until ShowInterstitial.
 */
public class AdMobNativeFullScreenInterstitial extends FrameLayout {
	public interface AdMobNativeFullScreenInterface {
		void onInterstitialLoaded();
		void onInterstitalShown();
		void onInterstitialFailedToLoad();
		void onInterstitialClosed();
		void OnNativeOpened();
	}

	AdMobNativeFullScreenInterface adMobNativeFullScreenInterface;
	NativeAd nativeAd;

	public AdMobNativeFullScreenInterstitial(Context context, AttributeSet attrs) {
		super(context, attrs);
		setBackgroundColor(Color.BLACK);
		// Clickable, so taps on the layer's background stop here instead of reaching the views
		// underneath.
		setClickable(true);
		TextView oglas = new TextView(context);
		oglas.setText("Ad");
		oglas.setTextColor(Color.WHITE);
		oglas.setGravity(Gravity.CENTER);
		oglas.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				adMobNativeFullScreenInterface.OnNativeOpened();
			}
		});
		addView(oglas, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
		Button zatvori = new Button(context);
		zatvori.setText("Close");
		zatvori.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				adMobNativeFullScreenInterface.onInterstitialClosed();
			}
		});
		// Added second, so it is child 1 and drawn over the text; the tests click it as
		// getChildAt(1).
		addView(zatvori, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.END));
	}

	public void setAdMobNativeFullScreenInterface(AdMobNativeFullScreenInterface adMobNativeFullScreenInterface) {
		this.adMobNativeFullScreenInterface = adMobNativeFullScreenInterface;
	}

	public void LoadNativeAd(Activity activity, String adUnitId) {
		new AdLoader.Builder(activity, adUnitId).forNativeAd(new NativeAd.OnNativeAdLoadedListener() {

			@Override
			public void onNativeAdLoaded(NativeAd ad) {
				// Kept until CloseInterstititial, so isNativeAdLoaded stays true after the layer
				// is shown.
				nativeAd = ad;
				adMobNativeFullScreenInterface.onInterstitialLoaded();
			}
		}).withAdListener(new AdListener() {

			@Override
			public void onAdFailedToLoad(LoadAdError error) {
				adMobNativeFullScreenInterface.onInterstitialFailedToLoad();
			}
		}).build().loadAd(new AdRequest.Builder().build());
	}

	public boolean isNativeAdLoaded() {
		return nativeAd != null;
	}

	public void ShowInterstitial() {
		setVisibility(VISIBLE);
		adMobNativeFullScreenInterface.onInterstitalShown();
	}

	/**
	 * Hides the view and drops the ad. It does not call onInterstitialClosed, which calls this.
	 */
	public void CloseInterstititial() {
		setVisibility(GONE);
		// The null check lets a second close, or a close before any load, pass without failing.
		if (nativeAd != null) {
			nativeAd.destroy();
			nativeAd = null;
		}
	}

	/**
	 * Only VISIBLE counts; INVISIBLE and GONE both read as hidden.
	 */
	public boolean isVisible() {
		return getVisibility() == VISIBLE;
	}
}
