/*
 * Turns an alarm intent into player broadcasts. It reads the station number from the BR_ZVUKA
 * extra. If the shared SvcNotif flag shows sound is already on, it broadcasts a stop request
 * first. Then it broadcasts a play request carrying that station number.
 */
package com.alrelin.fragmentiiklasebachatamusic;

import android.content.Context;
import android.content.Intent;
import android.util.Log;

public class AlarmService extends WakeIntentService {
	Context mContext;
	int idStanice=0;

	public AlarmService() {
		super("AlarmService");

	}

	@Override
	void doReminderWork(Intent intent) {

		mContext = this.getApplicationContext();
		// A missing extra falls back to station 0.
		idStanice=intent.getIntExtra("BR_ZVUKA",0);

		Log.i("pomocna_za_glavni_alarm", "U AlarmServisu-u broj zvuka: "+Integer.toString(idStanice));

		if(SvcNotif.mojaKontrolnaPromenljivaDaLiImaZvuka)
		{

			final Intent uni = new Intent();
			uni.setAction("com.example.balkanradiostations.ACT_STOP_PLAYER");
			mContext.sendBroadcast(uni);
		}



		Log.i("testiranje", "prolazi u Alarm service ");

		Log.i("testiranje", "pozvao play servisa iz alarm Service");
		final Intent playIntent = new Intent();
		playIntent.setAction("com.example.balkanradiostations.ACT_PLAY_URL");
		playIntent.putExtra("idStaniceZaPlay", idStanice);
		// The pusten_iz_alarma extra with value 5 is sent together with the station id.
		playIntent.putExtra("pusten_iz_alarma", 5);
		getApplicationContext().sendBroadcast(playIntent);

	}
}
