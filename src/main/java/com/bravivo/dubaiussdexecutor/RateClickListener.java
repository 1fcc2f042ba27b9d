package com.bravivo.dubaiussdexecutor;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

/**
 * Rate button inside the about dialog; the dialog is kept so the click can close it after opening
 * the store.
 */
class RateClickListener implements View.OnClickListener{

	final Myfragment activity;
	private final Dialog dialog;
	
	RateClickListener(Myfragment activity, Dialog dialog) {
		this.activity = activity;
		this.dialog = dialog;
	}

	@Override
	public void onClick(View v) {
		// Opens the store page to rate the app, then closes the dialog that hosts the button.
		activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(MainActivity.storeUrl)));
		dialog.dismiss();
	}

}
