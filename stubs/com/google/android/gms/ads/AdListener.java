// Stand-in for the AdMob SDK, which no registry serves here: the members the app calls, no network.
package com.google.android.gms.ads;

public abstract class AdListener {
    public void onAdFailedToLoad(LoadAdError error) {
    }
}
