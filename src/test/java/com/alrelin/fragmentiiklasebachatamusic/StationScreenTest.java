package com.alrelin.fragmentiiklasebachatamusic;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.rallavo.dancemusic.R;

import org.junit.Test;

public class StationScreenTest extends RadioTestBase {

	@Test
	public void tapOnARowPlaysThatStationOnItsScreen() {
		FragmentChangeActivity activity = start();
		Fragment_Desni fd = open(activity, 2);
		View v = fd.getView();
		assertEquals("Bachata Sensual", ((TextView) v.findViewById(R.id.ime_stanice)).getText().toString());
		assertEquals(View.VISIBLE, v.findViewById(R.id.preloaderlay).getVisibility());
		prepare();
		assertTrue(SvcNotif.mojaKontrolnaPromenljivaDaLiImaZvuka);
		assertEquals(2, SvcNotif.prethodnopustena);
		assertEquals("Bachata Sensual", ((TextView) v.findViewById(R.id.setAsAlarm)).getText().toString());
		ImageView button = v.findViewById(R.id.imageView4);
		assertEquals(View.VISIBLE, button.getVisibility());
		assertEquals(R.drawable.btn_stop, shadowOf(button.getDrawable()).getCreatedFromResId());
	}
}
