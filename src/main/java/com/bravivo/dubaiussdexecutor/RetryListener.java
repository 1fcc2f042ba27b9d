/*
 * Retry button of the unsupported-SIM dialog: re-runs checkSimOperator, which may show the same
 * dialog again.
 */
package com.bravivo.dubaiussdexecutor;

import android.content.DialogInterface;

class RetryListener implements DialogInterface.OnClickListener {
	final MainActivity activity;

	RetryListener(MainActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(DialogInterface dialog, int id) {
		activity.checkSimOperator();

	}
}
