/*
 * Shows a cancellable dialog giving the access point name and APN to enter for mobile internet,
 * with the message text centered.
 */
package com.bravivo.dubaiussdexecutor.etisalat;

import android.app.AlertDialog;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

class InternetSettingsListener implements View.OnClickListener {
    final EtisalatFragment fragment;

    InternetSettingsListener(final EtisalatFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        final AlertDialog.Builder dialog = new AlertDialog.Builder(fragment.getActivity());
        dialog.setMessage("Internet Settings" +
                "\n" +
                "\n" + "Name: etisalat" +
                "\n" + "APN: etisalat.ae").setCancelable(true);
        // The message view exists only after show() has built the dialog, so this lookup must
        // follow show(); before that it would find nothing.
        AlertDialog alert = dialog.show();
        final TextView messageText = (TextView) alert.findViewById(android.R.id.message);
        messageText.setGravity(Gravity.CENTER);
    }
}
