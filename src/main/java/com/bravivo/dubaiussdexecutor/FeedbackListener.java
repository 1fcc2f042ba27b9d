/*
 * Click handler inside a dialog that opens an email client with a feedback address and subject
 * filled in, then closes the dialog. The send intent is wrapped in a chooser, so the user picks a
 * client each time.
 */
package com.bravivo.dubaiussdexecutor;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;

class FeedbackListener implements View.OnClickListener{

	final Myfragment activity;
	private final Dialog dialog;
	
	FeedbackListener(Myfragment activity, Dialog dialog) {
		this.activity = activity;
		this.dialog = dialog;
	}

	@Override
	public void onClick(View v) {
		Intent email = new Intent(Intent.ACTION_SEND);
		  email.setType("text/html");
		  email.putExtra(Intent.EXTRA_EMAIL, new String[]{ "feedback@mail.example"});
		  email.putExtra(Intent.EXTRA_SUBJECT, "Feedback for Dubai Sim Tool");
		  email.putExtra(Intent.EXTRA_TEXT, "");
		  activity.startActivity(Intent.createChooser(email, "Choose Email Client:"));
		  dialog.dismiss();
	}

}
