/*
 * Activity for the mobile-data screen. It hides the title bar, inflates its layout, loads a banner
 * ad and gives each of five buttons the option listener for one data plan. Each listener keeps
 * this activity and uses it to build its subscribe or deactivate dialog. The ad view follows the
 * activity's resume, pause and destroy callbacks.
 */
package com.bravivo.dubaiussdexecutor.etisalat;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.Button;

import com.bravivo.dubaiussdexecutor.R;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

public class EtisalatData extends Activity {
    /**
     * Set in onCreate; the lifecycle methods below call it with no null check, so the layout must
     * contain the ad view.
     */
    private AdView adView;

    /** Called when the activity is first created. */
    @Override
    protected void onCreate(Bundle icicle) {
        super.onCreate(icicle);
        // Must run before setContentView, because Android rejects window features requested after
        // the content is set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.et_data);

        // Look up the AdView as a resource and load a request.
        adView = (AdView) this.findViewById(R.id.adView);
        adView.setVisibility(View.VISIBLE);

        // The emulator and one fixed device ID are registered as test devices, so they receive
        // test ads rather than live ones.
        final AdRequest adRequest = new AdRequest.Builder()
                .addTestDevice(AdRequest.DEVICE_ID_EMULATOR)
                .addTestDevice("47AC368D2328A166BE145CB6C1771DAC")
                .build();
        adView.loadAd(adRequest);

        final Button etDataBtn1 = (Button) findViewById(R.id.etdatabtn1);
        final Button etDataBtn2 = (Button) findViewById(R.id.etdatabtn2);
        final Button etDataBtn3 = (Button) findViewById(R.id.etdatabtn3);
        final Button etDataBtn4 = (Button) findViewById(R.id.etdatabtn4);
        final Button etDataBtn5 = (Button) findViewById(R.id.etdatabtn5);

        // Button n gets the listener for plan n: 1 Dp, 2 Wp, 3 M100M, 4 M1G, 5 M5G.
        etDataBtn1.setOnClickListener(new DpOptionListener(this));
        etDataBtn2.setOnClickListener(new WpOptionListener(this));
        etDataBtn3.setOnClickListener(new M100MOptionListener(this));
        etDataBtn4.setOnClickListener(new M1GOptionListener(this));
        etDataBtn5.setOnClickListener(new M5GOptionListener(this));

    }

    @Override
    protected void onResume() {
        super.onResume();
        adView.resume();
    }

    @Override
    protected void onPause() {
        // Pause and destroy reach the ad before the superclass call, while resume reaches it
        // after, so the ad runs only inside the activity's resumed span.
        adView.pause();
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        adView.destroy();
        super.onDestroy();
    }

}
