/*
 * Shows a dialog for the Wp plan of EtisalatData that cannot be cancelled. Its positive button
 * subscribes through WpSubscribeListener and its negative button deactivates through
 * WpDeactivateListener, and each sends one SMS.
 */
package com.bravivo.dubaiussdexecutor.etisalat;

import android.app.AlertDialog;
import android.view.View;

import com.bravivo.dubaiussdexecutor.R;

class WpOptionListener implements View.OnClickListener {
    /**
     * Host activity, used as the dialog context and read by both button listeners through this
     * listener.
     */
    final EtisalatData activity;

    WpOptionListener(final EtisalatData activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(final View v) {

        final AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        builder.setMessage(R.string.subscribeNotice);
        builder.setPositiveButton(R.string.subscribebtn, new WpSubscribeListener(this));
        builder.setNegativeButton(R.string.btn_deact, new WpDeactivateListener(this));
        // The back key and outside touches do not close the dialog, so only one of its two buttons
        // dismisses it.
        builder.setCancelable(false);
        builder.create().show();
    }

}
