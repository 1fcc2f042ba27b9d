/*
 * Shows a dialog for the Dp plan of EtisalatData that cannot be cancelled. Its positive button
 * goes to DpDeactivateListener and its negative button to DpSubscribeListener, and each of those
 * sends one SMS.
 */
package com.bravivo.dubaiussdexecutor.etisalat;

import android.app.AlertDialog;
import android.view.View;

import com.bravivo.dubaiussdexecutor.R;

class DpOptionListener implements View.OnClickListener {
    /**
     * Host activity, used as the dialog context and read by both button listeners through this
     * listener.
     */
    final EtisalatData activity;

    DpOptionListener(final EtisalatData activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(final View v) {

        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        builder.setMessage(R.string.subscribeNotice);
        // Here the positive button deactivates, the reverse of the Wp, M100M, M1G and M5G dialogs,
        // where positive subscribes.
        builder.setPositiveButton(R.string.btn_deact, new DpDeactivateListener(this));
        builder.setNegativeButton(R.string.subscribebtn, new DpSubscribeListener(this));
        // The back key and outside touches do not close the dialog, so only one of its two buttons
        // dismisses it.
        builder.setCancelable(false);
        builder.create().show();
    }
}
