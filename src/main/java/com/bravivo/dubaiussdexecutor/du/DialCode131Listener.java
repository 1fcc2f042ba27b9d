/*
 * Click handler that builds a dial string from the shared EditText and starts a CALL intent
 * through DuFragment. The string is *131*, then the field's text, then MainActivity.encodedHash.
 */
package com.bravivo.dubaiussdexecutor.du;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import com.bravivo.dubaiussdexecutor.MainActivity;
import com.bravivo.dubaiussdexecutor.R;

class DialCode131Listener implements View.OnClickListener {
	final DuFragment fragment;

	private final EditText target;

	DialCode131Listener(DuFragment fragment, EditText target) {
		this.fragment = fragment;
		this.target = target;
	}

	@Override
	public void onClick(View v) {
		String number = target.getText().toString();
		// Input of 11 characters or fewer is dialed, so an empty field still dials *131* plus the
		// suffix. Input of 12 or more, such as a 12-digit number, shows the invalid-number toast
		// instead.
		if (number.length() < 12) {
			Intent i1 = new Intent("android.intent.action.CALL");
			i1.setData(Uri.parse("tel:*131*" + target.getText()
					+ MainActivity.encodedHash));
			fragment.startActivity(i1);
		} else {
			Toast.makeText(fragment.getActivity(), R.string.error_invalid_msisdn,
					Toast.LENGTH_SHORT).show();
		}
	}
}
