/*
 * Plays one station stream at a time on command from the app's broadcasts: a play releases any
 * current player, records the station number and prepares its URL asynchronously, and only the
 * prepare callback starts sound, sets the shared static flags and refreshes the station screen.
 * The statics are read by the screen, the list and the tests without binding, since onBind returns
 * null.
 */
package com.alrelin.fragmentiiklasebachatamusic;

import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.media.MediaPlayer;
import android.os.IBinder;

import java.io.IOException;
import java.util.List;

/**
 * Plays the stations' streams: ACT_PLAY_URL (extra idStaniceZaPlay) plays that station, ACT_STOP_PLAYER
 * stops it.
 */
public class SvcNotif extends Service {
	public static boolean mojaKontrolnaPromenljivaDaLiImaZvuka = false;
	public static String vrednostZaPrikaz = "-----";
	public static int prethodnopustena = 0;

	List<DatabaseElementStanica> stanice;
	MediaPlayer plejer;

	private final BroadcastReceiver komande = new BroadcastReceiver() {

		@Override
		public void onReceive(Context context, Intent intent) {
			// Any action not ending in ACT_PLAY_URL can only be ACT_STOP_PLAYER under this filter,
			// so it stops; a play that carries no station number replays prethodnopustena.
			if (intent.getAction().endsWith("ACT_PLAY_URL"))
				pusti(intent.getIntExtra("idStaniceZaPlay", prethodnopustena));
			else
				zaustavi();
		}
	};

	@Override
	public void onCreate() {
		super.onCreate();
		stanice = DatabaseElementStanica.ucitajStanice(this);
		IntentFilter filter = new IntentFilter("com.example.balkanradiostations.ACT_PLAY_URL");
		filter.addAction("com.example.balkanradiostations.ACT_STOP_PLAYER");
		registerReceiver(komande, filter, RECEIVER_NOT_EXPORTED);
	}

	/**
	 * Stops what plays and prepares the station's stream; it starts, and the screen follows, once
	 * prepared.
	 */
	void pusti(int id) {
		zaustavi();
		// Set before preparing, so it names the requested station even when the stream later
		// fails; vratiStanicu falls back to it before any list tap.
		prethodnopustena = id;
		final DatabaseElementStanica stanica = stanice.get(id);
		plejer = new MediaPlayer();
		plejer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {

			@Override
			public void onPrepared(MediaPlayer mp) {
				mp.start();
				mojaKontrolnaPromenljivaDaLiImaZvuka = true;
				vrednostZaPrikaz = stanica.IME;
				osveziFragment();
			}
		});
		plejer.setOnErrorListener(new MediaPlayer.OnErrorListener() {

			@Override
			public boolean onError(MediaPlayer mp, int what, int extra) {
				greska();
				// Returning true marks the error handled, so MediaPlayer does not go on to report
				// a completion.
				return true;
			}
		});
		try {
			plejer.setDataSource(stanica.url);
			plejer.prepareAsync();
		} catch (IOException e) {
			greska();
		}
	}

	/**
	 * Does not call Fragment_Desni: its stopALL sends the stop and has already updated the screen.
	 */
	void zaustavi() {
		if (plejer != null) {
			plejer.release();
			plejer = null;
		}
		mojaKontrolnaPromenljivaDaLiImaZvuka = false;
		vrednostZaPrikaz = "-----";
	}

	void greska() {
		zaustavi();
		osveziFragment();
	}

	/**
	 * Static so the player's callbacks reach the screen through FragmentChangeActivity.fd; the
	 * update is skipped while no screen is resumed.
	 */
	static void osveziFragment() {
		Fragment_Desni fd = FragmentChangeActivity.fd;
		if (fd != null && fd.isResumed())
			fd.updateStanja();
	}

	@Override
	public void onDestroy() {
		zaustavi();
		unregisterReceiver(komande);
		super.onDestroy();
	}

	@Override
	public IBinder onBind(Intent intent) {
		return null;
	}
}
