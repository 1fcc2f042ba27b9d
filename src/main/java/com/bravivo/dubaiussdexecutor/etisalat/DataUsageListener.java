/*
 * Data usage button on the Etisalat page: like the balance button, it keeps only the owning
 * fragment and starts the call through it.
 */
package com.bravivo.dubaiussdexecutor.etisalat;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.bravivo.dubaiussdexecutor.MainActivity;

/**
 * Dials the data usage code *170# using ACTION_CALL, which places the call directly.
 */
class DataUsageListener implements View.OnClickListener {
    final EtisalatFragment fragment;

    DataUsageListener(final EtisalatFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(final View v) {
        final Intent intent = new Intent(Intent.ACTION_CALL);
        // This yields tel:*170%23, the exact string that OperatorPagesTest checks for this button.
        intent.setData(Uri.parse("tel:*170" + MainActivity.encodedHash));
        fragment.startActivity(intent);
    }
}
