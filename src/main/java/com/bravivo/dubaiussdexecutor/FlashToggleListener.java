/*
 * Click handler for the torch button. Without a flash it only shows a notice; otherwise it flips
 * the torch based on the fragment's shared flashOn flag.
 */
package com.bravivo.dubaiussdexecutor;

import android.app.AlertDialog;
import android.view.View;

class FlashToggleListener implements View.OnClickListener {
	final FlashlightFragment fragment;
	
	FlashToggleListener(FlashlightFragment fragment) {
		this.fragment = fragment;
	}
	
	@Override
	public void onClick(View v) {

		if (!fragment.hasFlash) {
			AlertDialog.Builder alert = new AlertDialog.Builder(fragment.getActivity());

			
			alert.setMessage(R.string.lightNotice);
			
			AlertDialog alertDialog = alert.create();
			alertDialog.show();
			return;
		}

		if (fragment.flashOn) {
			fragment.turnOffFlash();
		} else {
			// The camera must be opened first, because turnOnFlash returns without effect while
			// camera or its parameters are null.
			fragment.openCamera(); 
			fragment.turnOnFlash();
		}

	}
}
