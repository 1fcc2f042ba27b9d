/*
 * Main fragment: it inflates the du layout, loads a banner ad and wires six buttons to listeners
 * that each keep this fragment for startActivity and getActivity. Both dial listeners read the
 * same du_pin1 EditText when clicked, so its current text decides the dial string. The ad view is
 * held in a field and paused, resumed and destroyed along with the fragment lifecycle.
 */
package com.bravivo.dubaiussdexecutor.du;

import android.annotation.SuppressLint;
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

public class DuFragment extends Fragment {
	private AdView adView;

	@Override
	@SuppressLint("NewApi")
	public View onCreateView(LayoutInflater inflater,
			ViewGroup container, Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.du, container, false);
		adView = (AdView) view.findViewById(R.id.adView);
		adView.setVisibility(View.VISIBLE);

		// Ads are always requested for the emulator and one test device
		AdRequest.Builder adRequestBuilder = new AdRequest.Builder();
		adRequestBuilder = adRequestBuilder.addTestDevice(AdRequest.DEVICE_ID_EMULATOR).addTestDevice(
				"47A3EC2DDCFB42A0249F4B44B8D23810");
		AdRequest adRequest = adRequestBuilder.build();
		adView.loadAd(adRequest);

		// One EditText feeds both recharge listeners. They read its text when clicked, not here,
		// so later edits are picked up.
		final EditText target = (EditText) view.findViewById(R.id.du_pin1);

		Button recharge = (Button) view.findViewById(R.id.du_calltext_recharge);
		Button datarecharge = (Button) view.findViewById(R.id.du_data_recharge);
		Button currbal = (Button) view.findViewById(R.id.du_query);
		Button datarate = (Button) view.findViewById(R.id.du_datarate);
		Button internet = (Button) view.findViewById(R.id.du_internet);
		Button customerCare = (Button) view
				.findViewById(R.id.du_customer_care);

		recharge.setOnClickListener(new DialCode135Listener(this, target));
		datarecharge.setOnClickListener(new DialCode131Listener(this, target));
		currbal.setOnClickListener(new BalanceQueryListener(this));
		datarate.setOnClickListener(new OpenDuDataListener(this));
		customerCare.setOnClickListener(new CustomerCareListener(this));
		internet.setOnClickListener(new InternetSettingsListener(this));

		return view;
	}

	@Override
	public void onResume() {
		super.onResume();
		// adView is set only in onCreateView, so these null checks cover lifecycle callbacks that
		// run before any view was created.
		if (adView != null) {
			adView.resume();
		}
	}

	@Override
	public void onPause() {
		if (adView != null) {
			adView.pause();
		}
		super.onPause();
	}

	@Override
	public void onDestroy() {
		if (adView != null) {
			adView.destroy();
		}
		super.onDestroy();
	}
}
