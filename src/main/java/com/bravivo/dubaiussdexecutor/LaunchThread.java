/*
 * Background thread that waits one second while MainActivity shows a spinner. It then posts
 * LaunchRunnable to the UI thread and dismisses the dialog. If the sleep is interrupted or
 * anything throws, it logs and does the same, so navigation happens either way.
 */
package com.bravivo.dubaiussdexecutor;

import android.app.ProgressDialog;
import android.util.Log;

class LaunchThread extends Thread {
	final MainActivity activity;
	private final ProgressDialog dialog;
	private final String storedOp;

	LaunchThread(MainActivity activity, ProgressDialog dialog, String storedOp) {
		this.activity = activity;
        this.dialog = dialog;
        this.storedOp = storedOp;
	}

	@Override
	public void run() {
		try {
			sleep(1000);

			activity.runOnUiThread(new LaunchRunnable(this,storedOp));
			dialog.dismiss();

		} catch (Exception e) {
			Log.e("tag", "Launch wait failed", e);
			activity.runOnUiThread(new LaunchRunnable(this,storedOp));
			dialog.dismiss();
		}

	}
}
