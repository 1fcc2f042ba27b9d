/*
 * Handles the deactivate button of the Dp dialog that DpOptionListener builds: it sends the single
 * text "C DP" to 1010 through SmsSender, then shows a short toast.
 */
package com.bravivo.dubaiussdexecutor.etisalat;

import android.content.DialogInterface;
import android.widget.Toast;

import com.bravivo.dubaiussdexecutor.SmsSender;

class DpDeactivateListener implements DialogInterface.OnClickListener {
    /**
     * Owning option listener, whose activity field gives the context for the toast.
     */
    final DpOptionListener option;

    DpDeactivateListener(final DpOptionListener option) {
        this.option = option;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        final String number = "1010";
        final SmsSender smsSender = new SmsSender();
        smsSender.sendSms(number, "C DP");
        // Shown as soon as sendSms returns; it reports no reply to the request.
        Toast.makeText(option.activity.getApplicationContext(), "SERVICE REQUEST SENT..", Toast.LENGTH_SHORT).show();
    }
}
