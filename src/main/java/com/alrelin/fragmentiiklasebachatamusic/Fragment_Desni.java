/*
 * Right-hand panel showing the current station, a play/stop control with a spinning loader, a
 * favorites toggle, navigation back to the station lists, links out and ad banners. It stays in
 * step with playback through static SvcNotif fields: the sound-on flag, the display text and the
 * last played station id. It talks to the player only through ACT_STOP_PLAYER and ACT_PLAY_URL
 * broadcasts. onCreateView binds every view and stores this fragment in FragmentChangeActivity.fd
 * before calling updateStanja, which needs those views and the host activity in instanca.
 */
package com.alrelin.fragmentiiklasebachatamusic;

import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Typeface;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.RotateAnimation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import com.admob.AdManager;
import com.google.android.gms.ads.AdView;
import com.rallavo.dancemusic.R;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

public class Fragment_Desni extends Fragment {
	RelativeLayout rlLoader;
	ImageView loader_stop_i_play;
	TextView imeStanice, kategorijaStanice, sajtStanice;
	ImageView slikaradiostanice, nowPlayingBtn, nasbanner, inidikator_favorite_img;
	TextView tekstZaFavorite;
	/**
	 * Stops pokreniAnimacijuZaLoader from starting a second rotation while one runs;
	 * zaustaviAnimacijuZaLoader clears it.
	 */
	boolean loaderAktivan = false;

	ImageView zmaj;
	TextView informacije_o_streamuTV;
	RelativeLayout more_apps_rl, add_to_favorites_wrap;
	RelativeLayout all_stations_rl, favorites_stations_rl;

	TextView info_desni, settings;
	RelativeLayout settings_rl;

	ImageView btn_next, btn_prev, btn_back;

	public Typeface tf;
	/**
	 * Host activity, set in onCreateView; updateStanja and the favorites click read station and
	 * favorite state from it.
	 */
	FragmentChangeActivity instanca;

	AdManager adManager;
	FrameLayout our_apps_rl;
	private AdView adView;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

		// Each recreated view replaces this static reference, so it points at the most recent
		// instance.
		FragmentChangeActivity.fd=this;
		adManager=AdManager.getInstance();
		AdManager.loadIronSource(getActivity());

		instanca = (FragmentChangeActivity) getActivity();

		// Arguments are data then file name: writes the text about_app into the private file
		// trenutno, replacing what it held.
		write("about_app","trenutno");

		// Inflated with no parent, so the XML root's layout parameters are not resolved against
		// the container.
		View v = inflater.inflate(R.layout.fragment_desni, null);




		rlLoader = v.findViewById(R.id.preloaderlay);
		imeStanice = v.findViewById(R.id.ime_stanice);
		kategorijaStanice = v.findViewById(R.id.tagovi);
		sajtStanice = v.findViewById(R.id.adWidget);
		// The font named by R.string.font_name is read from assets once here and applied to every
		// label below.
		Typeface tf = Typeface.createFromAsset(getActivity().getAssets(), getString(R.string.font_name));
		imeStanice.setTypeface(tf);
		kategorijaStanice.setTypeface(tf);
		sajtStanice.setTypeface(tf);
		slikaradiostanice = v.findViewById(R.id.ikonicaStanice);
		loader_stop_i_play = v.findViewById(R.id.imageView4);
		zmaj = v.findViewById(R.id.ImageView02);

		zmaj.setClickable(true);
		zmaj.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View arg0) {

				// stopALL has just set vrednostZaPrikaz to "-----", so the info line shows dashes
				// after a tap.
				stopALL(null);

				informacije_o_streamuTV.setText(SvcNotif.vrednostZaPrikaz);

			}
		});

		nowPlayingBtn = v.findViewById(R.id.nowPlayingBtn1);
		nasbanner = v.findViewById(R.id.ImageView131);
		inidikator_favorite_img = v.findViewById(R.id.indikator_favorita);
		tekstZaFavorite = v.findViewById(R.id.textView3);

		tekstZaFavorite.setTypeface(tf);

		((TextView) v.findViewById(R.id.nowPlayingTxt)).setTypeface(tf);

		((TextView) v.findViewById(R.id.TextView01)).setTypeface(tf);

		((TextView) v.findViewById(R.id.textView4)).setTypeface(tf);

		((TextView) v.findViewById(R.id.TextView12)).setTypeface(tf);

		((TextView) v.findViewById(R.id.share)).setTypeface(tf);

		((TextView) v.findViewById(R.id.TextView10)).setTypeface(tf);

		((TextView) v.findViewById(R.id.TextView09)).setTypeface(tf);

		informacije_o_streamuTV = v.findViewById(R.id.setAsAlarm);
		informacije_o_streamuTV.setTypeface(tf);

		all_stations_rl = v.findViewById(R.id.sve_stanice_rl);
		favorites_stations_rl = v.findViewById(R.id.favorites_stations_rl);

		all_stations_rl.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				// false opens all stations and true opens favorites, as in vratiNazad.
				vratiNazad(false);
			}
		});

		favorites_stations_rl.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				vratiNazad(true);
			}
		});

		add_to_favorites_wrap = v.findViewById(R.id.addtofavwrap);
		
		more_apps_rl = v.findViewById(R.id.more_apps_rl);
		
		our_apps_rl = v.findViewById(R.id.our_apps_rl);
		AdManager.loadAdmobBanner2(getActivity());


			FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT,
					Gravity.CENTER);

		// The banner is requested by loadAdmobBanner2 above and then added centred, wrapping its
		// own size.
		our_apps_rl.addView(adManager.getBanne2(),params);
		new Handler().postDelayed(new Runnable() {
			@Override
			public void run() {
			}
		}, 15000);
		
		more_apps_rl.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
		
				// A confirmation dialog appears before leaving for the store. Cancel only
				// dismisses it.
				AlertDialog.Builder builder=new AlertDialog.Builder(getActivity());
				builder.setMessage("Would you like to see more apps?");
				builder.setPositiveButton(R.string.ok, new DialogInterface.OnClickListener() {
					
					@Override
					public void onClick(DialogInterface dialog, int which) {
						
						pozoviMoreApps();
					}
				});

				builder.setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {

					@Override
					public void onClick(DialogInterface dialog, int which) {

					}
				});

				builder.create().show();
				
			}
		});
		
		
		RelativeLayout downloadWrap = v.findViewById(R.id.downloadWrap);
		downloadWrap.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// The click is recorded through the application's ga object, then an interstitial
				// is shown with no timer check.
				KlasaAplikacije app = (KlasaAplikacije) getActivity().getApplication();
				app.ga.KliknutMoreRingtones();


				AdManager.showInterstitialWithoutTimer(getActivity());

			}
		});


		info_desni = v.findViewById(R.id.info_text_desni);
		info_desni.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				Log.e("INFO DESNI","INFO");
				pokreniDijalogZaInfo();

			}
		});

		settings = v.findViewById(R.id.settings_text_desni);
		settings.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				toggle_uj();

			}
		});


		settings_rl = v.findViewById(R.id.settings);
		settings_rl.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				toggle_uj();

			}
		});

		final Handler handler = new Handler();
		handler.postDelayed(new Runnable() {

			@Override
			public void run() {
			}
		}, 2000);

		// Needs every view found above. It fills in the station details and sets the control to
		// stop or play depending on playback.
		updateStanja();

		// When nothing plays, updateStanja has stopped the loader, so it is started again here.
		// The spinner therefore shows until playback is reported.
		if (!SvcNotif.mojaKontrolnaPromenljivaDaLiImaZvuka) {
			pokreniAnimacijuZaLoader();

		}
		
		return v;
	}

	/**
	 * Stores the string's bytes in the platform default charset in app-private storage,
	 * overwriting the file. I/O errors are printed and otherwise ignored.
	 */
	public void write(String data, String filename) {
		try (FileOutputStream fos = getActivity().openFileOutput(filename, Context.MODE_PRIVATE)) {
			fos.write(data.getBytes());
		} catch (FileNotFoundException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	/**
	 * Returns true if any WIFI or MOBILE network is both connected and available, and false when
	 * there is no ConnectivityManager. For example, a connected WIFI network plus a disconnected
	 * MOBILE one gives true; a connected network of any other type alone gives false.
	 */
	public boolean isOnline() {

		ConnectivityManager cm = (ConnectivityManager) getActivity().getSystemService(Context.CONNECTIVITY_SERVICE);
		if (cm == null)
			return false;
		boolean jeDostupno = false;
		NetworkInfo[] sve_mreze = cm.getAllNetworkInfo();
		for (NetworkInfo mreza : sve_mreze) {
			if ((mreza.getTypeName().equalsIgnoreCase("WIFI") || mreza.getTypeName().equalsIgnoreCase("MOBILE"))) {
				if (mreza.isConnected() && mreza.isAvailable())
					jeDostupno = true;

			}
		}
		return jeDostupno;
	}

	/**
	 * Playing: starts the footer animation, hides the loader and makes the control a stop button.
	 * Not playing: stopALL turns it into a play button. Both cases then show the current station's
	 * name, tags, site, cached image and favorite state.
	 */
	public void updateStanja() {

		if (SvcNotif.mojaKontrolnaPromenljivaDaLiImaZvuka) {
			pokreniAnimacijuZaFooter();

			zaustaviAnimacijuZaLoader();

			informacije_o_streamuTV.setText(SvcNotif.vrednostZaPrikaz);

			loader_stop_i_play.setImageResource(R.drawable.btn_stop);
			loader_stop_i_play.setOnClickListener(new OnClickListener() {

				@Override
				public void onClick(View arg0) {
					stopALL(null);
					informacije_o_streamuTV.setText(SvcNotif.vrednostZaPrikaz);

				}
			});
		} else {
			stopALL(null);

			informacije_o_streamuTV.setText(SvcNotif.vrednostZaPrikaz);

			loader_stop_i_play.setClickable(true);
			zaustaviAnimacijuZaLoader();
		}

		Log.i("testiraj", "zove update stanja");
		DatabaseElementStanica s = instanca.vratiStanicu();

		imeStanice.setText(s.IME);
		kategorijaStanice.setText(s.tagovi);
		sajtStanice.setText(s.website);
		File internalStorageDir = this.getActivity().getFilesDir();
		File imagesDir = new File(internalStorageDir.getAbsolutePath() + "/" + getResources().getString(R.string.app_name));
		imagesDir.mkdirs(); // need this call because otherwise the dir is not created
		// The station image is looked up under filesDir/<app_name>/<adresaSlike>. If no such file
		// exists, the bundled placeholder is shown instead.
		File localFile = new File(imagesDir, s.adresaSlike);
		if (localFile.exists())
			slikaradiostanice.setImageURI(Uri.fromFile(localFile));
		else
			slikaradiostanice.setImageResource(R.drawable.stanica);

		if (instanca.daLijefavorit()) {

			inidikator_favorite_img.setImageResource(R.drawable.add_to_favorites_pressed);
			tekstZaFavorite.setText(instanca.getResources().getString(R.string.remove_from_favorites));

		}
		else {
			inidikator_favorite_img.setImageResource(R.drawable.add_to_favorites_normal);
			tekstZaFavorite.setText(instanca.getResources().getString(R.string.add_to_favorites));
		}

		// Favorite state is read again on each click, so repeated taps alternate between removing
		// and adding.
		add_to_favorites_wrap.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {

				if (instanca.daLijefavorit()) {

					instanca.postaviFavoritNaVrednost(false);
					inidikator_favorite_img.setImageResource(R.drawable.w_favorites_selector_gornji);
					Toast.makeText(instanca, instanca.getResources().getString(R.string.sklonjen_favorit), Toast.LENGTH_SHORT).show();
					tekstZaFavorite.setText(instanca.getResources().getString(R.string.add_to_favorites));

				}
				else {
					instanca.postaviFavoritNaVrednost(true);
					inidikator_favorite_img.setImageResource(R.drawable.add_to_favorites_pressed);
					Toast.makeText(instanca, instanca.getResources().getString(R.string.dodat_favorit), Toast.LENGTH_SHORT)
							.show();
					tekstZaFavorite.setText(instanca.getResources().getString(R.string.remove_from_favorites));
				}
			}
		});
	}

	/**
	 * Spins the image one full turn around its centre every 700 ms, forever. While it spins, the
	 * play/stop control is hidden and not clickable.
	 */
	public void pokreniAnimacijuZaLoader() {

		if (loaderAktivan)
			return;
		RotateAnimation anim = new RotateAnimation(0.0f, 360.0f, RotateAnimation.RELATIVE_TO_SELF, 0.5f,
				RotateAnimation.RELATIVE_TO_SELF, 0.5f);
		anim.setRepeatCount(Animation.INFINITE);
		anim.setDuration(700);

		loader_stop_i_play.setVisibility(View.GONE);
		rlLoader.setVisibility(View.VISIBLE);
		zmaj.setVisibility(View.VISIBLE);
		zmaj.startAnimation(anim);
		loader_stop_i_play.setVisibility(View.GONE);
		loader_stop_i_play.setClickable(false);
		loaderAktivan = true;
	}
	
	/**
	 * Opens the info screen by starting AktivnostZaInfoDiajloge with staZove set to info.
	 */
	public void pokreniDijalogZaInfo()
	{
		ukljuciInfoView();
	}
	
	
	public void ukljuciInfoView()
	{

		Intent i = new Intent(getActivity(),AktivnostZaInfoDiajloge.class);
		i.putExtra("staZove", "info");
		startActivity(i);
	}
	/**
	 * Undoes pokreniAnimacijuZaLoader. The info text is reset to dashes only when nothing plays,
	 * so stream info stays while sound is on.
	 */
	public void zaustaviAnimacijuZaLoader() {
		loaderAktivan = false;

		loader_stop_i_play.setVisibility(View.VISIBLE);
		loader_stop_i_play.setClickable(true);

		rlLoader.setVisibility(View.INVISIBLE);
		zmaj.setVisibility(View.GONE);
		zmaj.clearAnimation();
		zmaj.setAnimation(null);
		if (SvcNotif.mojaKontrolnaPromenljivaDaLiImaZvuka) {

		} else
			informacije_o_streamuTV.setText("-----");
		Log.i("beskonacno", "prolazi ovde");
	}

	@Override
	public void onResume() {

		super.onResume();
	}

	@Override
	public void onPause() {
		super.onPause();
	}

	/**
	 * Clears the shared display text, broadcasts a stop and turns the control into a play button.
	 * Callers here pass null for the view argument.
	 */
	public void stopALL(View btn) {
		SvcNotif.vrednostZaPrikaz = "-----";
		final Intent uni = new Intent();
		uni.setAction("com.example.balkanradiostations.ACT_STOP_PLAYER");
		getActivity().sendBroadcast(uni);

		nowPlayingBtn.clearAnimation();
		nowPlayingBtn.setAnimation(null);
		nowPlayingBtn.setImageResource(R.drawable.btn_now_playing_anim_4);

		loader_stop_i_play.setClickable(true);
		loader_stop_i_play.setImageResource(R.drawable.btn_play);
		loader_stop_i_play.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View arg0) {
				// Blocks further taps at once, so repeated clicks cannot queue several play
				// broadcasts.
				loader_stop_i_play.setClickable(false);
				try {
					Log.i("treciklik", "zove iz desnog fragmenta funkciju ZvekniReklamu");

				} catch (Exception e) {
				}
				try {
					pokreniAnimacijuZaLoader();

					Handler h = new Handler();
					// The loader is shown first. After 300 ms the play request is broadcast for
					// the last played station, SvcNotif.prethodnopustena.
					h.postDelayed(new Runnable() {

						@Override
						public void run() {

							final Intent playIntent = new Intent();
							playIntent.setAction("com.example.balkanradiostations.ACT_PLAY_URL");
							playIntent.putExtra("idStaniceZaPlay", SvcNotif.prethodnopustena);

							getActivity().sendBroadcast(playIntent);
						}
					}, 300);

				} catch (Exception e) {
				}
			}
		});

	}

	public void pokreniAnimacijuZaFooter() {
		((FragmentChangeActivity) getActivity()).pokreniAnimaciju(nowPlayingBtn);
	}

	/**
	 * Asks for the all-stations list (false) or the favorites list (true) by broadcast when the
	 * application's ga is set, otherwise by starting an activity with the same intent, then goes
	 * back. Any exception is swallowed, which also skips the back step.
	 */
	public void vratiNazad(boolean favoriti)
	{
		final Intent uni = new Intent();
		uni.setAction("sveStanice_ili_favoriti");
		uni.putExtra("favoriti", favoriti);//false je sve stanice true je favoriti
		try {
			KlasaAplikacije app = (KlasaAplikacije) getActivity().getApplication();
			if (app.ga != null)
				getActivity().sendBroadcast(uni);
			else
				getActivity().startActivity(uni);

			getActivity().onBackPressed();
		} catch (Exception e) {

		}

		
		
	}
	/**
	 * Opens a store search for the publisher id in R.string.publisher_id. If no app handles market
	 * links, it opens the Play Store developer web page instead.
	 */
	public void pozoviMoreApps()
	{
		String str = getActivity().getResources().getString(R.string.publisher_id);
		final Uri uri = Uri.parse("market://search?q=pub:" + str);
		final Intent intent = new Intent(Intent.ACTION_VIEW, uri);
		try {
			startActivity(intent);
		}

		catch (ActivityNotFoundException e) {

			final Uri uri2 = Uri.parse("https://play.google.com/store/apps/developer?id="+str);
			startActivity(new Intent(Intent.ACTION_VIEW, uri2));

		}
		
	}
	
	/**
	 * Same fallback pattern: opens url_market1, or url_market2 when no activity can handle the
	 * first link.
	 */
	public void pozoviOurApp()
	{
		final Uri uri = Uri.parse(getString(R.string.url_market1));
		final Intent intent = new Intent(Intent.ACTION_VIEW, uri);
		try {
			startActivity(intent);
		}

		catch (ActivityNotFoundException e) {

			final Uri uri2 = Uri.parse(getString(R.string.url_market2));
			startActivity(new Intent(Intent.ACTION_VIEW, uri2));

		}
		
	}

	/**
	 * Replaces the stream info line with the given text.
	 */
	public void updatujInformacijeOstreamu(String inf)
	{
		Log.i("informacije","iz fd-------------->"+inf);
		informacije_o_streamuTV.setText(inf);
	}

	/**
	 * Asks the host activity to toggle. Any failure, including a host that is not a
	 * FragmentChangeActivity, is ignored.
	 */
	public void toggle_uj()
	{
		try{
			((FragmentChangeActivity)getActivity()).toggle();
		}
		catch (Exception ex)
		{

		}
	}
	
	
	/**
	 * Same as tapping the all-stations entry.
	 */
	public void btn_back(View v)
	{
		vratiNazad(false);
	}

	public void btn_next(View v)
	{

	}

	public void btn_prev(View v)
	{

	}
}
