/*
 * Balance button on the du page: the click builds a call intent and starts it through the owning
 * DuFragment, keeping no other state.
 */
package com.bravivo.dubaiussdexecutor.du;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.bravivo.dubaiussdexecutor.MainActivity;

/**
 * Dials the *135# balance code.
 */
class BalanceQueryListener implements View.OnClickListener {
	final DuFragment fragment;

	BalanceQueryListener(DuFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onClick(View v) {
		Intent i1 = new Intent("android.intent.action.CALL");
		// This gives tel:*135%23, because a raw # would be read as the start of a URI fragment.
		i1.setData(Uri.parse("tel:*135" + MainActivity.encodedHash));
		fragment.startActivity(i1);
	}
}
