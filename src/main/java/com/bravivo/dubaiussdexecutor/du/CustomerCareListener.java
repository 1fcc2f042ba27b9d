/*
 * Click handler that starts a CALL intent for tel:155 through the owning DuFragment, so tapping
 * the button places the call with no confirmation step.
 */
package com.bravivo.dubaiussdexecutor.du;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

/**
 * Calls du's customer care line, 155.
 */
class CustomerCareListener implements View.OnClickListener {
	final DuFragment fragment;

	CustomerCareListener(DuFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onClick(View v) {
		Intent i1 = new Intent("android.intent.action.CALL");
		i1.setData(Uri.parse("tel:155"));
		fragment.startActivity(i1);
	}
}
