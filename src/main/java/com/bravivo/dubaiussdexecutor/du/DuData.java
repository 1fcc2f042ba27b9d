/*
 * Activity for the data packs: it inflates du_data, loads a banner ad and attaches a confirm
 * listener to each of five buttons. Each listener holds this activity and opens a dialog whose
 * positive button sends the matching pack request. The ad view is kept in a field so the lifecycle
 * callbacks can resume, pause and destroy it.
 */
package com.bravivo.dubaiussdexecutor.du;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.Button;

import com.bravivo.dubaiussdexecutor.R;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

public class DuData extends Activity {
	private AdView adView;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.requestWindowFeature(Window.FEATURE_NO_TITLE);
		this.setContentView(R.layout.du_data);

		adView = (AdView) this.findViewById(R.id.adView);
		adView.setVisibility(View.VISIBLE);

		// Ads are always requested for the emulator and one test device
		AdRequest.Builder adRequestBuilder = new AdRequest.Builder();
		adRequestBuilder = adRequestBuilder.addTestDevice(AdRequest.DEVICE_ID_EMULATOR).addTestDevice(
				"47A3EC2DDCFB42A0249F4B44B8D23810");
		AdRequest adRequest = adRequestBuilder.build();
		adView.loadAd(adRequest);

		// button1 to button5 map in order to the 20, 50, 100, 200 and 500 confirm listeners, so a
		// layout change must keep these ids.
		Button packet20 = (Button) this.findViewById(R.id.button1);
		Button packet50 = (Button) this.findViewById(R.id.button2);
		Button packet100 = (Button) this.findViewById(R.id.button3);
		Button packet200 = (Button) this.findViewById(R.id.button4);
		Button packet500 = (Button) this.findViewById(R.id.button5);

		packet20.setOnClickListener(new Pack20ConfirmListener(this));
		packet50.setOnClickListener(new Pack50ConfirmListener(this));
		packet100.setOnClickListener(new Pack100ConfirmListener(this));
		packet200.setOnClickListener(new Pack200ConfirmListener(this));
		packet500.setOnClickListener(new Pack500ConfirmListener(this));
	}

	@Override
	protected void onResume() {
		super.onResume();
		adView.resume();
	}

	@Override
	protected void onPause() {
		// The ad is paused before super.onPause and destroyed before super.onDestroy. This mirrors
		// onResume, which resumes it only after super.
		adView.pause();
		super.onPause();
	}

	@Override
	protected void onDestroy() {
		adView.destroy();
		super.onDestroy();
	}
}
