/*
 * Shared set-up for the app's Robolectric tests. Each test resets the statics that SvcNotif,
 * FragmentChangeActivity and AdManager keep between tests, and registers every station URL with
 * ShadowMediaPlayer so it prepares after 10 s. It also creates SvcNotif so its receiver hears play
 * and stop broadcasts. The helpers start the activity, tap a list row and read shown drawables and
 * texts.
 */
package com.alrelin.fragmentiiklasebachatamusic;

import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.admob.AdManager;
import com.rallavo.dancemusic.R;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

/** Every station's stream prepares in 10 s; SvcNotif runs; the app's statics start anew. */
@RunWith(RobolectricTestRunner.class)
public abstract class RadioTestBase {
	SvcNotif svc;

	@Before
	public void startPlayer() {
		SvcNotif.mojaKontrolnaPromenljivaDaLiImaZvuka = false;
		SvcNotif.vrednostZaPrikaz = "-----";
		SvcNotif.prethodnopustena = 0;
		FragmentChangeActivity.fd = null;
		AdManager.interstitialHelper = null;
		for (DatabaseElementStanica s : DatabaseElementStanica.ucitajStanice(RuntimeEnvironment.getApplication()))
			ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(s.url), new ShadowMediaPlayer.MediaInfo(600000, 10000));
		svc = Robolectric.buildService(SvcNotif.class).create().get();
	}

	static int shown(ImageView view) {
		return shadowOf(view.getDrawable()).getCreatedFromResId();
	}

	static String text(View screen, int id) {
		return ((TextView) screen.findViewById(id)).getText().toString();
	}

	static void prepare() {
		// Advances the main looper's clock by the whole preparation delay, so a started player's
		// onPrepared runs.
		ShadowLooper.idleMainLooper(10000, java.util.concurrent.TimeUnit.MILLISECONDS);
	}

	static FragmentChangeActivity start() {
		return Robolectric.buildActivity(FragmentChangeActivity.class).setup().get();
	}

	/** Taps the list's row and returns the station screen, its stream not yet prepared. */
	static Fragment_Desni open(FragmentChangeActivity activity, int row) {
		ListView lista = activity.findViewById(R.id.lista_stanica);
		shadowOf(lista).performItemClick(row);
		// Delivers the tap's play broadcast to SvcNotif, which begins preparing.
		ShadowLooper.idleMainLooper();
		return FragmentChangeActivity.fd;
	}
}
