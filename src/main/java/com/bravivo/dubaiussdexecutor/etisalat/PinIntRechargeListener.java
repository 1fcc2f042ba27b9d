/*
 * Dials a recharge code made of the entered PIN, an extra "*10*" segment and
 * MainActivity.encodedHash for the fragment's second recharge button. An entry of 12 or more
 * characters gets an error toast instead.
 */
package com.bravivo.dubaiussdexecutor.etisalat;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import com.bravivo.dubaiussdexecutor.MainActivity;
import com.bravivo.dubaiussdexecutor.R;

class PinIntRechargeListener implements View.OnClickListener {
    final EtisalatFragment fragment;
    /**
     * The shared PIN field of EtisalatFragment, read at click time.
     */
    private final EditText pinText;

    PinIntRechargeListener(final EtisalatFragment fragment, final EditText pinText) {
        this.fragment = fragment;
        this.pinText = pinText;
    }

    @Override
    public void onClick(final View v) {
        // Any text shorter than 12 characters is dialed, even an empty one. For example "12345"
        // gives "tel:*120*12345*10*" followed by MainActivity.encodedHash, while a 12-digit entry
        // only shows the toast.
        if (pinText.getText().toString().length() < 12) {
            final Intent intent = new Intent(Intent.ACTION_CALL);
            intent.setData(Uri.parse("tel:*120*" + pinText.getText()
                    + "*10*" + MainActivity.encodedHash));
            // ACTION_CALL places the call without asking the user and needs the CALL_PHONE
            // permission.
            fragment.startActivity(intent);

        } else
            Toast.makeText(fragment.getActivity(), R.string.error_invalid_pin, Toast.LENGTH_SHORT).show();
    }
}
