package com.alrelin.fragmentiiklasebachatamusic;

import android.content.Context;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;

/**
 * One station of assets/stanice.txt. A station's number (idStaniceZaPlay, BR_ZVUKA) is its place
 * in that file.
 */
public class DatabaseElementStanica {
	public String IME, tagovi, website, adresaSlike, url;

	/**
	 * Reads the stations, one a line: name|tags|website|image file|stream address.
	 */
	public static List<DatabaseElementStanica> ucitajStanice(Context context) {
		List<DatabaseElementStanica> stanice = new ArrayList<>();
		try (BufferedReader citac = new BufferedReader(new InputStreamReader(context.getAssets().open("stanice.txt"), "UTF-8"))) {
			String red;
			while ((red = citac.readLine()) != null) {
				String[] delovi = red.split("\\|");
				DatabaseElementStanica s = new DatabaseElementStanica();
				s.IME = delovi[0];
				s.tagovi = delovi[1];
				s.website = delovi[2];
				s.adresaSlike = delovi[3];
				s.url = delovi[4];
				stanice.add(s);
			}
		} catch (IOException e) {
			throw new IllegalStateException(e);
		}
		return stanice;
	}
}
