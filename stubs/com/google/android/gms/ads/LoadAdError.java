// Stand-in for the AdMob SDK, which no registry here serves: only the members this app calls; it goes to no network.
package com.google.android.gms.ads;

public class LoadAdError {
}
