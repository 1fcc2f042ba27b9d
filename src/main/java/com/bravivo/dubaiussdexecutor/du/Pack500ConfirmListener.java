/*
 * Click handler for one DuData button: it shows a non-cancelable subscribeNotice dialog whose
 * positive button hands off to Pack500SendListener. It passes itself so the sender can reach the
 * activity.
 */
package com.bravivo.dubaiussdexecutor.du;

import android.app.AlertDialog;
import android.view.View;

import com.bravivo.dubaiussdexecutor.R;

class Pack500ConfirmListener implements View.OnClickListener {
	final DuData activity;

	Pack500ConfirmListener(DuData activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		AlertDialog.Builder b1 = new AlertDialog.Builder(activity);
		b1.setMessage(R.string.subscribeNotice);
		b1.setPositiveButton(R.string.subscribebtn, new Pack500SendListener(
				this));
		b1.setCancelable(false);
		b1.create().show();
	}
}
