package com.bravivo.dubaiussdexecutor;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

/**
 * The "update now" button opens the store page and closes the launcher.
 */
class UpdateNowListener implements DialogInterface.OnClickListener {
	final MainActivity activity;

	UpdateNowListener(MainActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(DialogInterface dialog, int id) {
		activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(MainActivity.storeUrl)));
		// Finishing the launcher leaves the store page on top; LaunchTest checks isFinishing right
		// after this button.
		activity.finish();

	}
}
