/*
 * Shows a dialog for the M100M plan of EtisalatData that cannot be cancelled. Its positive button
 * subscribes through M100MSubscribeListener and its negative button deactivates through
 * M100MDeactivateListener, and each sends one SMS.
 */
package com.bravivo.dubaiussdexecutor.etisalat;

import android.app.AlertDialog;
import android.view.View;

import com.bravivo.dubaiussdexecutor.R;

class M100MOptionListener implements View.OnClickListener {
    /**
     * Host activity, used as the dialog context and read by both button listeners through this
     * listener.
     */
    final EtisalatData activity;

    M100MOptionListener(final EtisalatData activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(final View v) {

        final AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        builder.setMessage(R.string.subscribeNotice);
        builder.setPositiveButton(R.string.subscribebtn, new M100MSubscribeListener(this));
        builder.setNegativeButton(R.string.btn_deact, new M100MDeactivateListener(this));
        // The back key and outside touches do not close the dialog, so only one of its two buttons
        // dismisses it.
        builder.setCancelable(false);
        builder.create().show();
    }
}
