package com.alrelin.fragmentiiklasebachatamusic;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.ListView;

import androidx.fragment.app.FragmentActivity;

import com.admob.AdManager;
import com.rallavo.dancemusic.R;

import java.util.ArrayList;
import java.util.List;

/**
 * The station list, with the station screen (Fragment_Desni) over it in the content pane.
 */
public class FragmentChangeActivity extends FragmentActivity {
	static Fragment_Desni fd;

	List<DatabaseElementStanica> stanice;
	/** The station numbers that the list shows, by row. */
	List<Integer> prikazane = new ArrayList<>();
	int trenutna = -1;
	ListView lista;
	View sadrzaj;

	private final BroadcastReceiver sveStaniceIliFavoriti = new BroadcastReceiver() {

		@Override
		public void onReceive(Context context, Intent intent) {
			prikaziStanice(intent.getBooleanExtra("favoriti", false));
		}
	};

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.fragment_change_activity);
		startService(new Intent(this, SvcNotif.class));
		stanice = DatabaseElementStanica.ucitajStanice(this);
		sadrzaj = findViewById(R.id.sadrzaj);
		lista = findViewById(R.id.lista_stanica);
		lista.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				trenutna = prikazane.get(position);
				sadrzaj.setVisibility(View.VISIBLE);
				// The fragment is made now, so the stop that it sends goes before this play.
				getSupportFragmentManager().beginTransaction().replace(R.id.sadrzaj, new Fragment_Desni())
						.addToBackStack(null).commit();
				getSupportFragmentManager().executePendingTransactions();
				Intent play = new Intent("com.example.balkanradiostations.ACT_PLAY_URL");
				play.putExtra("idStaniceZaPlay", trenutna);
				sendBroadcast(play);
			}
		});
		prikaziStanice(getIntent().getBooleanExtra("favoriti", false));
		registerReceiver(sveStaniceIliFavoriti, new IntentFilter("sveStanice_ili_favoriti"), RECEIVER_NOT_EXPORTED);
	}

	@Override
	protected void onDestroy() {
		unregisterReceiver(sveStaniceIliFavoriti);
		super.onDestroy();
	}

	/**
	 * favoriti is false for all stations and true for favourites only.
	 */
	void prikaziStanice(boolean favoriti) {
		prikazane.clear();
		List<String> imena = new ArrayList<>();
		for (int i = 0; i < stanice.size(); i++) {
			if (!favoriti || jeFavorit(stanice.get(i))) {
				prikazane.add(i);
				imena.add(stanice.get(i).IME);
			}
		}
		lista.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, imena));
	}

	/**
	 * The station last tapped; before any tap, the one SvcNotif played last.
	 */
	public DatabaseElementStanica vratiStanicu() {
		return stanice.get(trenutna >= 0 ? trenutna : SvcNotif.prethodnopustena);
	}

	SharedPreferences favoriti() {
		return getSharedPreferences("favoriti", MODE_PRIVATE);
	}

	boolean jeFavorit(DatabaseElementStanica s) {
		return favoriti().getBoolean(s.IME, false);
	}

	public boolean daLijefavorit() {
		return jeFavorit(vratiStanicu());
	}

	public void postaviFavoritNaVrednost(boolean vrednost) {
		favoriti().edit().putBoolean(vratiStanicu().IME, vrednost).apply();
	}

	/**
	 * Pulses the view until its animation is cleared.
	 */
	public void pokreniAnimaciju(ImageView iv) {
		AlphaAnimation anim = new AlphaAnimation(1.0f, 0.2f);
		anim.setDuration(500);
		anim.setRepeatMode(Animation.REVERSE);
		anim.setRepeatCount(Animation.INFINITE);
		iv.startAnimation(anim);
	}

	/**
	 * Opens or closes the menu, the station list behind the station screen.
	 */
	public void toggle() {
		sadrzaj.setVisibility(sadrzaj.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
	}

	public void btn_back(View v) {
		fd.btn_back(v);
	}

	/**
	 * A shown interstitial takes the back press first.
	 */
	@Override
	public void onBackPressed() {
		if (AdManager.interstitialHelper != null && AdManager.interstitialHelper.onBackPressed())
			return;
		super.onBackPressed();
	}
}
