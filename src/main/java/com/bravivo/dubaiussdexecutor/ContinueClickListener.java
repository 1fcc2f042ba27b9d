/*
 * Handles the Continue button on the SIM choice screen. It reads which of the three radio buttons
 * is checked and records the current SIM operator and the current time. The first two choices also
 * store a fixed second-operator value, and the third removes it. Each of these branches then opens
 * Myfragment and finishes Dual; with nothing checked the click does nothing. Writes go through
 * Dual's static prefStore and its prefs field, so Dual.onCreate must have run before a click.
 */
package com.bravivo.dubaiussdexecutor;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.telephony.TelephonyManager;
import android.view.View;
import android.widget.RadioGroup;

class ContinueClickListener implements View.OnClickListener {
	/**
	 * Owning activity, used for system services, its preferences field and navigation.
	 */
	final Dual dual;
	private final RadioGroup group;

	ContinueClickListener(Dual dual, RadioGroup group) {
		this.dual = dual;
		this.group = group;
	}

	@Override
	public void onClick(View v) {
		// -1 when nothing is checked, which matches no branch below.
		int checkedRadio = group.getCheckedRadioButtonId();

		// Get Operator information for later verification of correct
		// sim operator
		TelephonyManager tm = (TelephonyManager) dual
				.getSystemService(Context.TELEPHONY_SERVICE);
		String operator = tm.getSimOperator();
		// Epoch milliseconds, stored as a long under installDateKey in Dual's preferences file.
		Long tsLong = System.currentTimeMillis();

		if (R.id.RadioButton1 == checkedRadio) {
			// Store the string secOpr which is 42402 and save

			Dual.prefStore.setValue(Dual.secOprKey,
					"42402");
			// MainActivity reads opKey back as storedOp on later launches, and LaunchRunnable
			// opens Myfragment only when it equals "42402" or "42403".
			Dual.prefStore.setValue(Dual.opKey, operator);

			// Store current time in milliseconds
			SharedPreferences.Editor editor = dual.prefs.edit();
			editor.putLong(Dual.installDateKey, tsLong);
			// commit writes synchronously, so the value is on disk before the activity finishes.
			editor.commit();

			Intent i = new Intent(dual.getApplicationContext(),
					Myfragment.class);
			dual.startActivity(i);
			// Finishing removes Dual from the back stack, so Back from Myfragment cannot return to
			// this choice screen.
			dual.finish();
		} else if (R.id.RadioButton2 == checkedRadio) {
			Dual.prefStore.setValue(Dual.secOprKey,
					"42403");
			Dual.prefStore.setValue(Dual.opKey, operator);

			// Store current time in milliseconds
			SharedPreferences.Editor editor = dual.prefs.edit();
			editor.putLong(Dual.installDateKey, tsLong);
			editor.commit();

			Intent i = new Intent(dual.getApplicationContext(),
					Myfragment.class);
			dual.startActivity(i);
			dual.finish();
		} else if (R.id.RadioButton3 == checkedRadio) {
			// Third choice stores no second-operator value; any earlier one is removed below.
			Dual.prefStore.setValue(Dual.opKey, operator);

			// Store current time in milliseconds
			SharedPreferences.Editor editor = dual.prefs.edit();
			editor.putLong(Dual.installDateKey, tsLong);
			editor.commit();

			new PrefsHelper(dual.getBaseContext(),
							"com.example.dubaiussdexecutor",
							"com.example.dubaiussdexecutor", true)
					.removeValue(Dual.secOprKey); // Remove the stored second operator for single
									// sim
			Intent i = new Intent(dual.getApplicationContext(),
					Myfragment.class);
			dual.startActivity(i);
			dual.finish();
		}

	}
}
