/*
 * Click handler that opens the DuData activity with an explicit intent built from the fragment's
 * host activity and started through the fragment.
 */
package com.bravivo.dubaiussdexecutor.du;

import android.content.Intent;
import android.view.View;

class OpenDuDataListener implements View.OnClickListener {
	final DuFragment fragment;

	OpenDuDataListener(DuFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onClick(View v) {
		Intent intent = new Intent(fragment.getActivity(), DuData.class);
		fragment.startActivity(intent);
	}
}
