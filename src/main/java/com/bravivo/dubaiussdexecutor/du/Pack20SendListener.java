/*
 * Positive-button handler that passes 1311 and moredata20 to a new SmsSender's sendSms, then shows
 * a toast on the application context. The toast follows the call without checking any result.
 */
package com.bravivo.dubaiussdexecutor.du;

import android.content.DialogInterface;
import android.widget.Toast;

import com.bravivo.dubaiussdexecutor.SmsSender;

class Pack20SendListener implements DialogInterface.OnClickListener {
	final Pack20ConfirmListener confirmListener;

	Pack20SendListener(Pack20ConfirmListener confirmListener) {
		this.confirmListener = confirmListener;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		SmsSender smsSender = new SmsSender();
		smsSender.sendSms("1311", "moredata20");
		Toast.makeText(confirmListener.activity.getApplicationContext(),
				"SERVICE REQUEST SENT..", Toast.LENGTH_SHORT).show();
	}
}
