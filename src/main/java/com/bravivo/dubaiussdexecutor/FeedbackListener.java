package com.bravivo.dubaiussdexecutor;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;

class FeedbackListener implements View.OnClickListener{

	final Myfragment settingsFragment;
	private final Dialog dialog;
	
	FeedbackListener(Myfragment settingsFragment, Dialog dialog) {
		this.settingsFragment = settingsFragment;
		this.dialog = dialog;
	}

	@Override
	public void onClick(View v) {
		// Opens an email chooser with a preset recipient and subject, then closes the dialog that
		// hosts the button.
		Intent Email = new Intent(Intent.ACTION_SEND);
		  Email.setType("text/html");
		  Email.putExtra(Intent.EXTRA_EMAIL, new String[]{ "feedback@mail.example"});
		  Email.putExtra(Intent.EXTRA_SUBJECT, "Feedback for Dubai Sim Tool");
		  Email.putExtra(Intent.EXTRA_TEXT, "");
		  settingsFragment.startActivity(Intent.createChooser(Email, "Choose Email Client:"));
		  // The chooser runs as its own activity, so the dialog can be dismissed straight away.
		  dialog.dismiss();
	}

}
