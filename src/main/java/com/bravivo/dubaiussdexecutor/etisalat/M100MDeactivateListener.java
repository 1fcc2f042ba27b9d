/*
 * Handles the deactivate button of the M100M dialog: it sends the single text "C M100M" to 1010
 * through SmsSender, then shows a short toast.
 */
package com.bravivo.dubaiussdexecutor.etisalat;

import android.content.DialogInterface;
import android.widget.Toast;

import com.bravivo.dubaiussdexecutor.SmsSender;

class M100MDeactivateListener implements DialogInterface.OnClickListener {
    /**
     * Owning option listener, whose activity field gives the context for the toast.
     */
    final M100MOptionListener option;

    M100MDeactivateListener(M100MOptionListener option) {
        this.option = option;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        final String number = "1010";
        SmsSender smsSender = new SmsSender();
        smsSender.sendSms(number, "C M100M");
        // Shown as soon as sendSms returns; it reports no reply to the request.
        Toast.makeText(option.activity.getApplicationContext(), "SERVICE REQUEST SENT..", Toast.LENGTH_SHORT).show();
    }
}
