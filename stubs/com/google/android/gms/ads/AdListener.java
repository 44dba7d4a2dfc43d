// Stand-in for the AdMob SDK, which no registry here serves: only the members this app calls; it goes to no network.
package com.google.android.gms.ads;

public abstract class AdListener {
    public void onAdFailedToLoad(LoadAdError error) {
    }
}
