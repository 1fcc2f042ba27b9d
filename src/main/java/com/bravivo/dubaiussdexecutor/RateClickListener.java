package com.bravivo.dubaiussdexecutor;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

class RateClickListener implements View.OnClickListener{

	final Myfragment settingsFragment;
	private final Dialog dialog;
	
	RateClickListener(Myfragment settingsFragment, Dialog dialog) {
		this.settingsFragment = settingsFragment;
		this.dialog = dialog;
	}

	@Override
	public void onClick(View v) {
		// Opens the store page to rate the app, then closes the dialog that hosts the button.
		settingsFragment.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(MainActivity.storeUrl)));
		dialog.dismiss();
	}

}
