/*
 * Update-later button: skips updating and continues to the SIM-based routing in checkSimOperator.
 */
package com.bravivo.dubaiussdexecutor;

import android.content.DialogInterface;

class UpdateLaterListener implements DialogInterface.OnClickListener {
	final MainActivity activity;

	UpdateLaterListener(MainActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(DialogInterface dialog, int id) {
		activity.checkSimOperator();

	}
}
