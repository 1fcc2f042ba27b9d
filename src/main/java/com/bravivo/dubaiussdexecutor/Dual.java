/*
 * Shows the SIM choice screen: a radio group with three options, a header image per option and a
 * Continue button. onCreate opens the preference stores that ContinueClickListener writes to and
 * hides all three images. It then wires SimChoiceListener to highlight the chosen option and
 * ContinueClickListener to save it and move on. The static keys and prefStore are read by other
 * classes.
 */
package com.bravivo.dubaiussdexecutor;

import android.app.Activity;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.Menu;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;

public class Dual extends Activity {
	/**
	 * Second-operator key, set by the first two choices and removed by the third.
	 */
	public static String secOprKey = "secOpr";
	public static String opKey = "op";
	/**
	 * Static and replaced on every onCreate; null until Dual has been created once.
	 */
	public static PrefsHelper prefStore;
	SharedPreferences prefs;
	/**
	 * Value stored under this key is a long timestamp.
	 */
	static String installDateKey="installDate" ;

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		getMenuInflater().inflate(R.menu.main, menu);
		return true;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.dual);

		final RadioGroup group = (RadioGroup) findViewById(R.id.rg1);
		final RadioButton rb1 = (RadioButton) findViewById(R.id.RadioButton1);
		final RadioButton rb2 = (RadioButton) findViewById(R.id.RadioButton2);
		final RadioButton rb3 = (RadioButton) findViewById(R.id.RadioButton3);
		final ImageView iv1 = (ImageView) findViewById(R.id.topetisalat);
		final ImageView iv2 = (ImageView) findViewById(R.id.topdu);
		final ImageView iv3 = (ImageView) findViewById(R.id.topsingle);
		final Button con = (Button) findViewById(R.id.con);

		// Must be assigned before any click, because ContinueClickListener writes through it.
		prefStore = new PrefsHelper(getBaseContext(),
				"com.example.dubaiussdexecutor", "com.example.dubaiussdexecutor", true);
		prefs = getSharedPreferences(
				"com.example.dubaiussdexecutor",
				MODE_PRIVATE);

		// All header images start hidden; SimChoiceListener shows one once an option is checked.
		iv1.setVisibility(View.GONE);
		iv2.setVisibility(View.GONE);
		iv3.setVisibility(View.GONE);

		group.setOnCheckedChangeListener(new SimChoiceListener(this, group, rb1, rb2, rb3, iv1, iv2, iv3));

		con.setOnClickListener(new ContinueClickListener(this, group));

	}

	/**
	 * Empty override: Back is ignored, so the user has to pick an option and press Continue.
	 */
	@Override
	public void onBackPressed() {
	}
}
