/*
 * Keeps Dual's option highlight in step with the radio group. On each change the checked option
 * gets its own background color and its header image shown, while the other two get a transparent
 * background and hidden images. At most one id is checked, so at most one block runs; with none
 * checked (-1) nothing changes.
 */
package com.bravivo.dubaiussdexecutor;

import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;

class SimChoiceListener implements RadioGroup.OnCheckedChangeListener {
	final Dual dual;

	/**
	 * The same group this listener is registered on in Dual.
	 */
	private final RadioGroup group;
	private final RadioButton rb1;
	private final RadioButton rb2;
	private final RadioButton rb3;
	private final ImageView iv1;
	private final ImageView iv2;
	private final ImageView iv3;

	SimChoiceListener(Dual dual, RadioGroup group, RadioButton rb1, RadioButton rb2, RadioButton rb3, ImageView iv1,ImageView iv2, ImageView iv3) {
		this.dual = dual;
		this.group = group;
		this.rb1 = rb1;
		this.rb2 = rb2;
		this.rb3 = rb3;
		this.iv1 = iv1;
		this.iv2 = iv2;
		this.iv3 = iv3;
	}

		@Override
		public void onCheckedChanged(RadioGroup radioGroup, int checkedId) {
			// Reads the group rather than checkedId, so the result is the same whichever id the
			// callback passes.
			int checkedRadioId = group.getCheckedRadioButtonId();
			if (R.id.RadioButton1 == checkedRadioId) {
				rb1.setBackgroundColor(dual.getResources().getColor(
						R.color.etisalat_color));
				rb2.setBackgroundColor(dual.getResources().getColor(R.color.trans));
				rb3.setBackgroundColor(dual.getResources().getColor(R.color.trans));
				// Image N pairs with button N; for example, checking button 2 shows only the
				// second header image.
				iv1.setVisibility(View.VISIBLE);
				iv2.setVisibility(View.GONE);
				iv3.setVisibility(View.GONE);
			}
			if (R.id.RadioButton2 == checkedRadioId) {
				rb1.setBackgroundColor(dual.getResources().getColor(R.color.trans));
				rb2.setBackgroundColor(dual.getResources().getColor(R.color.du_color));
				rb3.setBackgroundColor(dual.getResources().getColor(R.color.trans));
				iv1.setVisibility(View.GONE);
				iv2.setVisibility(View.VISIBLE);
				iv3.setVisibility(View.GONE);
			}
			// Example: moving from button 1 to button 3 clears button 1's color, colors button 3
			// and swaps the visible image to the third.
			if (R.id.RadioButton3 == checkedRadioId) {
				rb1.setBackgroundColor(dual.getResources().getColor(R.color.trans));
				rb2.setBackgroundColor(dual.getResources().getColor(R.color.trans));
				rb3.setBackgroundColor(dual.getResources().getColor(
						R.color.pageUnderLine));
				iv1.setVisibility(View.GONE);
				iv2.setVisibility(View.GONE);
				iv3.setVisibility(View.VISIBLE);
			}

		}
	}
