package com.alrelin.fragmentiiklasebachatamusic;

import android.app.IntentService;
import android.content.Intent;
import android.os.PowerManager;

/**
 * Runs doReminderWork for each intent under a partial wake lock, so the device stays awake for it.
 */
public abstract class WakeIntentService extends IntentService {

	public WakeIntentService(String name) {
		super(name);
	}

	abstract void doReminderWork(Intent intent);

	@Override
	protected void onHandleIntent(Intent intent) {
		PowerManager pm = (PowerManager) getSystemService(POWER_SERVICE);
		PowerManager.WakeLock lock = pm.newWakeLock(PowerManager.PARTIAL_WAKE_LOCK, "balkanradiostations:" + getClass().getSimpleName());
		lock.acquire();
		try {
			doReminderWork(intent);
		} finally {
			lock.release();
		}
	}
}
