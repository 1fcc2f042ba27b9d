/*
 * Click handler that replaces the page in the container with a new DuFragment and repaints the
 * header to match. It writes currentFragment and transaction straight into the shared
 * FlashlightFragment fields. The title, header layout and both logo views come from
 * FlashlightFragment.onCreateView.
 */
package com.bravivo.dubaiussdexecutor;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bravivo.dubaiussdexecutor.du.DuFragment;

class DuPageListener implements View.OnClickListener {

	final FlashlightFragment fragment;
	private final TextView title;
	private final LinearLayout pageLayout;
	private final ImageView etisalatLogo;
	private final ImageView duLogo;

	DuPageListener(FlashlightFragment fragment, TextView title, LinearLayout pageLayout, ImageView etisalatLogo, ImageView duLogo) {
		this.fragment = fragment;
		this.title = title;
		this.pageLayout = pageLayout;
		this.etisalatLogo = etisalatLogo;
		this.duLogo = duLogo;
	}

	@Override
	public void onClick(View v) {
		// replace drops whichever page is in the container, so repeated clicks never stack pages.
		fragment.currentFragment = new DuFragment();
		fragment.transaction = fragment.getFragmentManager().beginTransaction()
				.replace(R.id.container, fragment.currentFragment);
		title.setText(fragment.getString(R.string.du_page));
		pageLayout.setBackgroundColor(fragment.getResources().getColor(R.color.du_color));
		// The chosen logo takes the page colour and the other falls back to dualbg, so the two
		// logos act as a two-tab switch.
		etisalatLogo.setBackgroundColor(fragment.getResources().getColor(R.color.dualbg));
		duLogo.setBackgroundColor(fragment.getResources().getColor(R.color.du_color));
		fragment.transaction.commit();
	}

}
