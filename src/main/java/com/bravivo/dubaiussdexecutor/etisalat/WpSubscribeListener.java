/*
 * Handles the subscribe button of the Wp dialog: it sends the single text "WP" to 1010 through
 * SmsSender, then shows a short toast.
 */
package com.bravivo.dubaiussdexecutor.etisalat;

import android.content.DialogInterface;
import android.widget.Toast;

import com.bravivo.dubaiussdexecutor.SmsSender;

class WpSubscribeListener implements DialogInterface.OnClickListener {
    /**
     * Owning option listener, whose activity field gives the context for the toast.
     */
    final WpOptionListener option;

    WpSubscribeListener(final WpOptionListener option) {
        this.option = option;
    }

    @Override
    public void onClick(final DialogInterface dialog, final int which) {
        final String number = "1010";
        final SmsSender smsSender = new SmsSender();
        smsSender.sendSms(number, "WP");
        // Shown as soon as sendSms returns; it reports no reply to the request.
        Toast.makeText(option.activity.getApplicationContext(), "SERVICE REQUEST SENT..", Toast.LENGTH_SHORT).show();
    }
}
