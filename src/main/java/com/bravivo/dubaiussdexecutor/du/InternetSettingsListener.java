/*
 * Click handler that shows a cancelable dialog with fixed access point settings and centers the
 * message text.
 */
package com.bravivo.dubaiussdexecutor.du;

import android.app.AlertDialog;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

class InternetSettingsListener implements View.OnClickListener {
	final DuFragment fragment;

	InternetSettingsListener(DuFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onClick(View v) {
		AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(fragment.getActivity());
		dialogBuilder
				.setMessage(
						"Internet Settings\n\nName: du\nAPN: du\nUser Name: du\nPassword: du\nPort: 8800")
				.setCancelable(true);

		// show() both builds and displays the dialog. The message TextView is looked up only
		// afterwards, since the dialog's content views exist once it is shown.
		AlertDialog dialog = dialogBuilder.show();
		TextView messageText = (TextView) dialog
				.findViewById(android.R.id.message);
		messageText.setGravity(Gravity.CENTER);
	}
}
