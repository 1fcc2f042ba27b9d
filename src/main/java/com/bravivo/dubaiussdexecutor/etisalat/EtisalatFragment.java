/*
 * Main fragment: it inflates its layout, loads a banner ad and wires seven buttons. Two dial
 * recharge codes built from the PIN field, and the balance and international query buttons go to
 * their own listeners. Another opens EtisalatData, one shows the internet settings, and one goes
 * to the data-usage listener. Both recharge listeners share the one PIN field and read it only
 * when clicked. The ad view is kept in a field so that resume, pause and destroy can forward to
 * it.
 */
package com.bravivo.dubaiussdexecutor.etisalat;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;

import com.bravivo.dubaiussdexecutor.R;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

public class EtisalatFragment extends Fragment {
    /**
     * Null until onCreateView runs, which is why each lifecycle method checks it before use.
     */
    private AdView adView;

    @Override
    public View onCreateView(
            final LayoutInflater inflater,
            final ViewGroup container,
            final Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        final View v = inflater.inflate(R.layout.etisalat, container, false);

        // Look up the AdView as a resource and load a request.
        adView = (AdView) v.findViewById(R.id.adView);
        adView.setVisibility(View.VISIBLE);

        // The emulator and one fixed device ID are registered as test devices, so they receive
        // test ads rather than live ones.
        final AdRequest adRequest = new AdRequest.Builder()
                .addTestDevice(AdRequest.DEVICE_ID_EMULATOR)
                .addTestDevice("47AC368D2328A166BE145CB6C1771DAC")
                .build();
        adView.loadAd(adRequest);


        // Passed by reference, so each recharge click reads the text as it stands at the moment of
        // the click.
        final EditText pinText = (EditText) v.findViewById(R.id.etisalat_pin1);
        final Button pinRecharge = (Button) v.findViewById(R.id.etisalat_recharge);
        final Button pinIntRecharge = (Button) v.findViewById(R.id.etisalat_int_recharge);
        final Button query = (Button) v.findViewById(R.id.etisalat_query);
        final Button intQuery = (Button) v.findViewById(R.id.etisalat_int_query);
        final Button mobileData = (Button) v.findViewById(R.id.etisalat_mobileData);
        final Button internetSettings = (Button) v.findViewById(R.id.etisalat_internet);
        final Button dataUsage = (Button) v.findViewById(R.id.etisalat_dataUsage);

        // Both recharge buttons use the same PIN field; they differ only in the code they dial.
        pinRecharge.setOnClickListener(new PinRechargeListener(this, pinText));
        pinIntRecharge.setOnClickListener(new PinIntRechargeListener(this, pinText));
        query.setOnClickListener(new BalanceQueryListener(this));
        intQuery.setOnClickListener(new IntQueryListener(this));
        mobileData.setOnClickListener(new MobileDataListener(this));
        internetSettings.setOnClickListener(new InternetSettingsListener(this));
        dataUsage.setOnClickListener(new DataUsageListener(this));

        return v;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Skipped when no view was created, so a fragment without a view can still pass through
        // its lifecycle.
        if (adView != null) {
            adView.resume();
        }
    }

    @Override
    public void onPause() {
        // Ad is paused before the superclass call, the reverse of resume.
        if (adView != null) {
            adView.pause();
        }
        super.onPause();
    }

    @Override
    public void onDestroy() {
        // Destroying the ad here releases it along with the fragment.
        if (adView != null) {
            adView.destroy();
        }
        super.onDestroy();
    }
}
