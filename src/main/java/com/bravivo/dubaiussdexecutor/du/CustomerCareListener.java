package com.bravivo.dubaiussdexecutor.du;

import android.view.View;

/**
 * Click handler kept for the customer care button; clicks currently do nothing.
 */
class CustomerCareListener implements View.OnClickListener {
	final DuFragment fragment;

	CustomerCareListener(DuFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onClick(View v) {}
}
