/*
 * Handles the subscribe button of the M5G dialog: it sends the single text "M5G" to 1010 through
 * SmsSender, then shows a short toast.
 */
package com.bravivo.dubaiussdexecutor.etisalat;

import android.content.DialogInterface;
import android.widget.Toast;

import com.bravivo.dubaiussdexecutor.SmsSender;

class M5GSubscribeListener implements DialogInterface.OnClickListener {
    /**
     * Owning option listener, whose activity field gives the context for the toast.
     */
    final M5GOptionListener option;

    M5GSubscribeListener(final M5GOptionListener option) {
        this.option = option;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        String number = "1010";
        final SmsSender smsSender = new SmsSender();
        smsSender.sendSms(number, "M5G");
        // Shown as soon as sendSms returns; it reports no reply to the request.
        Toast.makeText(option.activity.getApplicationContext(), "SERVICE REQUEST SENT..", Toast.LENGTH_SHORT).show();
    }
}
