/*
 * Hosts a torch toggle and a container that shows EtisalatFragment or DuFragment. The first page
 * is chosen at view creation from decrypted preferences, and the logo click listeners switch pages
 * afterwards. The torch path is openCamera, then turnOnFlash or turnOffFlash. Each of these plays
 * a click sound, sets torch or off flash mode, updates flashOn and the keep-screen-on flag, and
 * swaps the button image. onResume relights the torch when the camera is held, onPause turns it
 * off and onStop releases the camera.
 */
package com.bravivo.dubaiussdexecutor;

import android.content.pm.PackageManager;
import android.hardware.Camera;
import android.hardware.Camera.Parameters;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bravivo.dubaiussdexecutor.du.DuFragment;
import com.bravivo.dubaiussdexecutor.etisalat.EtisalatFragment;

public class FlashlightFragment extends Fragment {

	

	/**
	 * Held from openCamera until onStop; while null, turnOnFlash and turnOffFlash do nothing.
	 */
	private Camera camera;
	boolean hasFlash;
	/**
	 * Shared with FlashToggleListener and read by playToggleSound before it changes.
	 */
	boolean flashOn;

	private ImageButton toggleButton;
	private MediaPlayer player;

	private Camera.Parameters cameraParams;
	Fragment currentFragment;
	FragmentTransaction transaction;
	
	/**
	 * Opens only once. A failure is logged and leaves camera null, so the following turnOnFlash
	 * does nothing.
	 */
	final void openCamera() {
		if (camera == null) {
			try {
				camera = Camera.open();
				cameraParams = camera.getParameters();
			} catch (RuntimeException e) {
				Log.e("Camera Error. Failed to Open. Error: ", e.getMessage());
			}
		}
	}
	
	
	final void turnOnFlash() {
		if (!flashOn) {
			if (camera == null || cameraParams == null) {
				return;
			}
			// The sound plays before flashOn flips, so playToggleSound picks the switch-on clip
			// here.
			playToggleSound();
			cameraParams = camera.getParameters();
			cameraParams.setFlashMode(Parameters.FLASH_MODE_TORCH);

			camera.setParameters(cameraParams);
			camera.startPreview();
			flashOn = true;
			getActivity().getWindow().addFlags(
									WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
		
			updateToggleImage();

		}

	}
	
	
	final void turnOffFlash() {

		if (flashOn) {
			if (camera == null || cameraParams == null) {
				return;
			}
			
			playToggleSound();
			cameraParams = camera.getParameters();
			cameraParams.setFlashMode(Parameters.FLASH_MODE_OFF);
			camera.setParameters(cameraParams);
			camera.stopPreview();
			flashOn = false;
			getActivity().getWindow().clearFlags(
				WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
		
			updateToggleImage();

		}
	}
	
	/**
	 * Picks the clip from flashOn before the caller changes it: the off sound while lit, the on
	 * sound otherwise. Each call creates a new player, which PlaybackCompletionListener releases
	 * when it finishes.
	 */
	private void playToggleSound() {

		if (flashOn) {
			player = MediaPlayer.create(getActivity(),
					R.raw.light_switch_off);
		
		} else {
			player = MediaPlayer.create(getActivity(),
					R.raw.light_switch_on);
			
		}
		
		player.setOnCompletionListener(new PlaybackCompletionListener(this));
	
		player.start();
	}
	
	private void updateToggleImage() {
		if (flashOn) {
			toggleButton.setImageResource(R.drawable.bulbon);
	
		} else {
			toggleButton.setImageResource(R.drawable.bulb_selector);
	
		}
	}
	

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View rootView = inflater.inflate(R.layout.menufrag, container, false);
		ImageView etisalatLogo = (ImageView) rootView.findViewById(R.id.topetisalat);
		ImageView duLogo = (ImageView) rootView.findViewById(R.id.topdu);
		TextView title = (TextView) rootView.findViewById(R.id.pageTitle);
		LinearLayout pageLayout = (LinearLayout) rootView
				.findViewById(R.id.pgtitle);

		toggleButton = (ImageButton) rootView.findViewById(R.id.btnSwitch);
	
		// Values can only be read back if they were written by a PrefsHelper built with the same
		// file name and password.
		PrefsHelper prefStore = new PrefsHelper(getActivity(),
				"com.example.dubaiussdexecutor", "com.example.dubaiussdexecutor", true);
		// getValue returns null for a key never saved or since cleared; then no branch below matches.
		String operator = prefStore.getValue(Dual.opKey);
		String secondOperator = prefStore.getValue(Dual.secOprKey);
		hasFlash = getActivity().getPackageManager()
				.hasSystemFeature(PackageManager.FEATURE_CAMERA_FLASH);
		
		toggleButton.setOnClickListener(new FlashToggleListener(this));

		// Start page follows the primary operator; the other operator's tab is hidden on single-operator setups
		if ("42402".equals(operator) && (secondOperator == null || secondOperator.equals("42402"))) {

			EtisalatFragment etisalatfragment = new EtisalatFragment();

			transaction = getFragmentManager().beginTransaction()
					.add(R.id.container, etisalatfragment);
			title.setText(getString(R.string.etisalat_page));
			etisalatLogo.setBackgroundColor(getResources().getColor(R.color.etisalat_color));
			pageLayout.setBackgroundColor(getResources()
					.getColor(R.color.etisalat_color));
			// With only 42402 stored, hiding the Du logo leaves no way to switch pages.
			duLogo.setVisibility(View.GONE);
			transaction.commit();

		} else if ("42402".equals(operator) && secondOperator.equals("42403")) {
			// This branch is reached only when secondOperator is non-null, because a null second
			// value already matched the first branch. Both logos stay visible.
			EtisalatFragment etisalatfragment = new EtisalatFragment();
			transaction = getFragmentManager().beginTransaction().add(
					R.id.container, etisalatfragment);
			title.setText(getString(R.string.etisalat_page));
			etisalatLogo.setBackgroundColor(getResources().getColor(R.color.etisalat_color));
			pageLayout.setBackgroundColor(getResources()
					.getColor(R.color.etisalat_color));
			transaction.commit();

		} else if ("42403".equals(operator) && (secondOperator == null || secondOperator.equals("42403"))) {

			DuFragment dufragment = new DuFragment();
			transaction = getFragmentManager().beginTransaction().add(
					R.id.container, dufragment);
			title.setText(getString(R.string.du_page));
			duLogo.setBackgroundColor(getResources().getColor(R.color.du_color));
			pageLayout.setBackgroundColor(getResources().getColor(R.color.du_color));
			etisalatLogo.setVisibility(View.GONE);
			transaction.commit();

		} else if ("42403".equals(operator) && secondOperator.equals("42402")) {

			DuFragment dufragment = new DuFragment();
			transaction = getFragmentManager().beginTransaction().add(
					R.id.container, dufragment);
			title.setText(getString(R.string.du_page));
			duLogo.setBackgroundColor(getResources().getColor(R.color.du_color));
			pageLayout.setBackgroundColor(getResources().getColor(R.color.du_color));
			transaction.commit();

		}

		// These listeners are attached in every case, including when no branch matched and the
		// container is still empty.
		etisalatLogo.setOnClickListener(new EtisalatPageListener(this, title, pageLayout, etisalatLogo, duLogo));
		duLogo.setOnClickListener(new DuPageListener(this, title, pageLayout, etisalatLogo, duLogo));
		return rootView;
	}

	@Override
	public void onStart() {
		super.onStart();

	}

	@Override
	public void onResume() {
		super.onResume();
		// The torch relights only if the camera is still held, as after a pause without a stop;
		// after onStop it takes a toggle click.
		if (hasFlash)
			turnOnFlash();

	}

	@Override
	public void onPause() {
		super.onPause();
		// The camera stays held after this until onStop.
		turnOffFlash();

	}

	@Override
	public void onStop() {
		super.onStop();
		// flashOn is already false here because onPause ran first. Nulling the camera lets a later
		// openCamera reopen it.
		if (camera != null) {
			camera.release();
			camera = null;
		}

	}
}
