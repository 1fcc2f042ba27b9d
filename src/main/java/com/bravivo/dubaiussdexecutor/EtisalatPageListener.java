/*
 * Click handler that mirrors DuPageListener: it swaps the container to a new EtisalatFragment and
 * repaints the header in etisalat_color. It stores the new fragment and its transaction in the
 * FlashlightFragment's shared fields. The views it recolours are handed in by
 * FlashlightFragment.onCreateView.
 */
package com.bravivo.dubaiussdexecutor;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bravivo.dubaiussdexecutor.etisalat.EtisalatFragment;

class EtisalatPageListener implements View.OnClickListener {
	
	final FlashlightFragment fragment;
	private final TextView title;
	private final LinearLayout pageLayout;
	private final ImageView etisalatLogo;
	private final ImageView duLogo;
	
	EtisalatPageListener(FlashlightFragment fragment, TextView title, LinearLayout pageLayout, ImageView etisalatLogo, ImageView duLogo) {
		this.fragment = fragment;
		this.title = title;
		this.pageLayout = pageLayout;
		this.etisalatLogo = etisalatLogo;
		this.duLogo = duLogo;
	}
	
	@Override
	public void onClick(View v) {
		fragment.currentFragment = new EtisalatFragment();
		fragment.transaction = fragment.getFragmentManager().beginTransaction()
				.replace(R.id.container, fragment.currentFragment);
		title.setText(fragment.getString(R.string.etisalat_page));
		pageLayout.setBackgroundColor(fragment.getResources().getColor(
				R.color.etisalat_color));
		etisalatLogo.setBackgroundColor(fragment.getResources().getColor(
				R.color.etisalat_color));
		// The Du logo drops to dualbg while the Etisalat logo takes the page colour, marking it as
		// the selected tab.
		duLogo.setBackgroundColor(fragment.getResources().getColor(
				R.color.dualbg));
		// Commit runs last, after the header is repainted, and the fragment manager carries out
		// the swap asynchronously.
		fragment.transaction.commit();
	}

}
