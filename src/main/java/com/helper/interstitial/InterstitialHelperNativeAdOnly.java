/*
 * Manages a native full-screen interstitial view that lives in the host activity's layout.
 * LoadAllInterstititalsOnStart finds the view, attaches a listener and starts loading.
 * CallInterstitial shows the ad only if it is already loaded, and otherwise starts another load.
 * Closing the ad drops the view reference, so the next load looks the view up again and attaches a
 * new listener. onBackPressed closes a visible ad.
 */
package com.helper.interstitial;

import android.app.Activity;

import com.rallavo.dancemusic.BuildConfig;
import com.rallavo.dancemusic.R;

public class InterstitialHelperNativeAdOnly{
    public Activity activityInstance = null;
    InterstitialHelperInterface interstitialHelperInterface;
    public interface InterstitialHelperInterface{
        void InterstitialClosed();
        void ImageUseInterstitialFinished();
        void OnNativeOpened();
    }

    AdMobNativeFullScreenInterstitial adMobNativeFullScreenInterstitial;

    public void setInterstitialHelperInterface(InterstitialHelperInterface interstitialHelperInterface) {
        this.interstitialHelperInterface = interstitialHelperInterface;
    }

    public InterstitialHelperNativeAdOnly(Activity activityInstance){
        this.activityInstance = activityInstance;

    }

    public void LoadAllInterstititalsOnStart(){

        loadNativeFullScreenInterstitial();
    }


    /**
     * Both arguments are ignored. Returns true only when a loaded ad was shown by this call.
     */
    public boolean CallInterstitial(Activity activity, String addType){
        if(CustomNativeInterstitialReadyAnPlayed()){
            return true;
        }

        return false;
    }


    private void loadNativeFullScreenInterstitial(){
        if(activityInstance!=null) {
            if (adMobNativeFullScreenInterstitial == null) {
                // Needs the activity's layout to contain native_fullscreen_interstitial. The
                // listener is attached only when the reference is empty.
                adMobNativeFullScreenInterstitial = activityInstance.findViewById(R.id.native_fullscreen_interstitial);
                adMobNativeFullScreenInterstitial.setAdMobNativeFullScreenInterface(new AdMobNativeFullScreenInterstitial.AdMobNativeFullScreenInterface() {
                    @Override
                    public void onInterstitialLoaded() {

                    }

                    @Override
                    public void onInterstitalShown() {

                    }

                    @Override
                    public void onInterstitialFailedToLoad() {

                    }

                    @Override
                    public void onInterstitialClosed() {
                        adMobNativeFullScreenInterstitial.CloseInterstititial();
                        // Clearing the reference means CallInterstitial reports not ready until a
                        // fresh load has found the view again.
                        adMobNativeFullScreenInterstitial = null;
                    }

                    @Override
                    public void OnNativeOpened() {
                        // setInterstitialHelperInterface must have been called before the ad
                        // opens, since this calls the stored listener directly.
                        interstitialHelperInterface.OnNativeOpened();
                    }
                });
            }

            // A load is started on every call, even when the view was already found.
            adMobNativeFullScreenInterstitial.LoadNativeAd(activityInstance, BuildConfig.AdMob_Native_unified);
        }
    }

    private boolean CustomNativeInterstitialReadyAnPlayed(){
        if(adMobNativeFullScreenInterstitial!=null && adMobNativeFullScreenInterstitial.isNativeAdLoaded()){
            adMobNativeFullScreenInterstitial.ShowInterstitial();
            return true;
        }else{
            loadNativeFullScreenInterstitial();
        }

        return false;
    }

    /**
     * Returns true when it consumed the back press by closing a visible ad.
     */
    public boolean onBackPressed(){
        if(adMobNativeFullScreenInterstitial!=null && adMobNativeFullScreenInterstitial.isVisible()) {
            adMobNativeFullScreenInterstitial.CloseInterstititial();
            return true;
        }
        return false;
    }

}
