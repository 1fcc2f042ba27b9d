/*
 * Exit button of MainActivity's unsupported-SIM dialog; it simply finishes that activity.
 */
package com.bravivo.dubaiussdexecutor;

import android.content.DialogInterface;

class ExitListener implements DialogInterface.OnClickListener {
	final MainActivity activity;

	ExitListener(MainActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(DialogInterface dialog, int id) {
		activity.finish();

	}
}
