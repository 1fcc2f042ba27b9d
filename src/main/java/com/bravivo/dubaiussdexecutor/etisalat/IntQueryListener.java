package com.bravivo.dubaiussdexecutor.etisalat;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.bravivo.dubaiussdexecutor.MainActivity;

/**
 * Dials the remaining minutes (international and flexible) code *140# using ACTION_CALL, which
 * places the call directly.
 */
class IntQueryListener implements View.OnClickListener {
    final EtisalatFragment fragment;

    IntQueryListener(final EtisalatFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(final View v) {
        final Intent intent = new Intent(Intent.ACTION_CALL);
        // Gives "tel:*140%23" as the tests expect; the suffix stands for the closing hash of the
        // USSD code.
        intent.setData(Uri.parse("tel:*140" + MainActivity.encodedHash));
        fragment.startActivity(intent);
    }
}
