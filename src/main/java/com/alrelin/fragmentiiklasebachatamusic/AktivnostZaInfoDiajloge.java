/*
 * Shows the app's info text in an alert dialog and finishes the activity once the dialog goes
 * away, by its OK button or any other dismissal.
 */
package com.alrelin.fragmentiiklasebachatamusic;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;

import com.rallavo.dancemusic.R;

/**
 * Shows the dialog that the extra "staZove" names ("info"); closing it closes the activity.
 */
public class AktivnostZaInfoDiajloge extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Any other or missing extra finishes at once with no dialog; calling equals on the
		// literal keeps a null extra from throwing.
		if (!"info".equals(getIntent().getStringExtra("staZove"))) {
			finish();
			return;
		}
		AlertDialog dijalog = new AlertDialog.Builder(this).setTitle(R.string.app_name).setMessage(R.string.info)
				.setPositiveButton(R.string.ok, null).create();
		dijalog.setOnDismissListener(new DialogInterface.OnDismissListener() {

			@Override
			public void onDismiss(DialogInterface dialog) {
				finish();
			}
		});
		dijalog.show();
	}
}
