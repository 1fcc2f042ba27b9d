package com.bravivo.dubaiussdexecutor;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.Menu;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import java.util.Locale;

/**
 * Language picker. The chosen code is saved under languageKey in the "about" preferences file,
 * which MainActivity also reads.
 */
public class Language extends Activity implements View.OnClickListener {
	public static String languageKey = "Language";
	public static Locale currentLocale;

	private TextView noticeText;
	private TextView enButton;
	private TextView npButton;
	SharedPreferences prefs;

	/**
	 * Reloads the texts shown in the Activity to reflect the current Locale
	 */

	private void updateTexts() {
		noticeText.setText(R.string.chooselanguage);
		enButton.setText(R.string.btn_en);
		npButton.setText(R.string.btn_np);
	}

	/**
	 * Load the saved language from the preferences file
	 * 
	 */
	public void loadSavedLanguage() {
		// An empty default means nothing is applied when no language has been saved yet.
		String language = prefs.getString(languageKey, "");

		applyLanguage(language);

	}

	/**
	 * Saves the given language in the preferences file.
	 * 
	 * @param language
	 */
	public void saveLanguage(String language) {
		SharedPreferences.Editor editor = prefs.edit();
		editor.putString(languageKey, language);
		editor.commit();
	}

	/**
	 * connects the parameter(language shortcode) to the Locale object.
	 * 
	 * - Sets the Locale to default - Retrieve the current configuration and set
	 * to the current Locale. - update the texts shown to the user.
	 * 
	 * @param language
	 */
	public void applyLanguage(String language) {

		// Empty input changes nothing and is not saved.
		if (!language.equalsIgnoreCase("")) {
			currentLocale = new Locale(language);
			saveLanguage(language);

			Locale.setDefault(currentLocale);
			Configuration config = new Configuration();
			config.locale = currentLocale;
			getBaseContext().getResources().updateConfiguration(config,
					getBaseContext().getResources().getDisplayMetrics());
			updateTexts();
		}
	}

	@Override
	public void onBackPressed() {
		// Back only shows a reminder, so the screen stays until a language is picked.
		Toast.makeText(getApplicationContext(),
				getString(R.string.chooselanguage), Toast.LENGTH_SHORT).show();
	}

	@Override
	public void onClick(View v) {
		// This default covers only clicks from views other than the two buttons.
		String language = "en";
		switch (v.getId()) {
		case R.id.button_en:
			language = "en";
			// MainActivity is started before applyLanguage runs. The locale and the saved value
			// are set in the same call, before the new activity draws.
			Intent i = new Intent(Language.this,MainActivity.class);
			startActivity(i);
			finish();

			break;

		case R.id.button_np:
			language = "np";
			 i = new Intent(Language.this,MainActivity.class);
			startActivity(i);
			finish();
			break;
		}
		applyLanguage(language);
	}

	/**
	 * Puts the chosen locale back after a configuration change, since the system would otherwise
	 * restore its own locale.
	 */
	@Override
	public void onConfigurationChanged(Configuration newC) {
		super.onConfigurationChanged(newC);
		if (currentLocale != null) {
			newC.locale = currentLocale;
			Locale.setDefault(currentLocale);
			getBaseContext().getResources().updateConfiguration(newC,
					getBaseContext().getResources().getDisplayMetrics());
		}

	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.language);

		this.noticeText = (TextView) this.findViewById(R.id.clNotice);
		this.enButton = (Button) this.findViewById(R.id.button_en);
		this.npButton = (Button) this.findViewById(R.id.button_np);

		this.enButton.setOnClickListener(this);
		this.npButton.setOnClickListener(this);
		
		prefs = getSharedPreferences(
				"com.example.dubaiussdexecutor.about", MODE_PRIVATE);
		
		loadSavedLanguage();

	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.main, menu);
		return true;
	}
	
	/**
	 * Finishing on pause means this screen is never left in the back stack.
	 */
	@Override
	protected void onPause(){
        super.onPause();
        finish();
    }
}
