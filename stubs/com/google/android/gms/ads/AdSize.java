// Stand-in for the AdMob SDK, which no registry serves here: the members the app calls, no network.
package com.google.android.gms.ads;

public final class AdSize {
    public static final AdSize BANNER = new AdSize();
}
