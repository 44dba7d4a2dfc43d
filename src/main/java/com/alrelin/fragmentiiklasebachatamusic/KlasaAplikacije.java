package com.alrelin.fragmentiiklasebachatamusic;

import android.app.Application;
import android.util.Log;

public class KlasaAplikacije extends Application {
	public Analitika ga;

	@Override
	public void onCreate() {
		super.onCreate();
		ga = new Analitika();
	}

	/**
	 * Records the clicks that the app counts in the log: no analytics SDK is served.
	 */
	public static class Analitika {
		public void KliknutMoreRingtones() {
			Log.i("ga", "KliknutMoreRingtones");
		}
	}
}
