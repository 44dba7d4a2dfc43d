// Stand-in for ironSource's SDK, which no registry here serves: init only logs; it goes to no network.
package com.ironsource.mediationsdk;

import android.app.Activity;
import android.util.Log;

public class IronSource {
    public static void init(Activity activity, String appKey) {
        Log.i("IronSource", "init " + appKey);
    }
}
