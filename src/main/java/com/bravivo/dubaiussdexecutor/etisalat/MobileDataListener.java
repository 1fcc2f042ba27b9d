/*
 * Opens the EtisalatData activity, which lists the data plans, when the fragment's mobile-data
 * button is tapped.
 */
package com.bravivo.dubaiussdexecutor.etisalat;

import android.content.Intent;
import android.view.View;

class MobileDataListener implements View.OnClickListener {
    final EtisalatFragment fragment;

    MobileDataListener(final EtisalatFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(final View v) {
        // The fragment's host activity supplies the context; getActivity() returns null while the
        // fragment is detached.
        final Intent etMobileData = new Intent(fragment.getActivity(), EtisalatData.class);
        fragment.startActivity(etMobileData);
    }
}
