/*
 * Fetches the app's store page with Jsoup in the background and reads the latest version and
 * recent-change text. Both are saved into MainActivity.prefs when a version was found.
 * onPreExecute shows MainActivity's progress dialog; onPostExecute dismisses it and chooses
 * between the update dialog and checkSimOperator. That choice compares savedSversion, read in
 * onCreate before this task ran, so a version fetched now is compared on the next launch.
 */
package com.bravivo.dubaiussdexecutor;

import android.app.ProgressDialog;
import android.content.SharedPreferences;
import android.os.AsyncTask;

import java.io.IOException;

import org.jsoup.nodes.Element;
import org.jsoup.select.Elements;

class VersionCheckTask extends AsyncTask<Void, Void, Void> {
	final MainActivity activity;
    String latestVersion, recentChanges;

    VersionCheckTask(MainActivity activity) {
        this.activity = activity;
	}

    @Override
	protected Void doInBackground(Void... params) {
		try {

            org.jsoup.nodes.Document doc = org.jsoup.Jsoup.connect(MainActivity.storeUrl).get();

            Elements list = doc.getElementsByAttributeValueContaining("itemprop", "softwareVersion");
			// Keeps the text of the last matching element; with no match latestVersion stays null
			// and nothing is saved.
			for (Element element : list)
                this.latestVersion = element.text();

            // Text of every matching div joined with spaces; empty when none match.
            this.recentChanges = doc.select("div.recent-change").text();

            //Edit the shared preferences file for the later use of latest version
            if (this.latestVersion != null) {
                SharedPreferences.Editor editor = MainActivity.prefs.edit();
                editor.putString(MainActivity.sversionKey, this.latestVersion);
                editor.putString(MainActivity.whatsNewKey, this.recentChanges);
                editor.commit();
			}

		} catch (IOException e) {
			// A network failure is only printed; onPostExecute still runs and continues the normal
			// flow.
			e.printStackTrace();
		}
		return null;
	}

    @Override
	protected void onPostExecute(Void result) {

		// Example: saved store version "1.3" and saved version "1.2" show the update dialog; equal
		// values or no store version continue to checkSimOperator.
		if (MainActivity.savedSversion != null) {

			if (MainActivity.savedSversion.equals(MainActivity.savedVersion)) {
                activity.progressDialog.dismiss();
                activity.checkSimOperator();
			} else {
                activity.progressDialog.dismiss();
                activity.showUpdateDialog();

			}

		} else {
            activity.progressDialog.dismiss();
            activity.checkSimOperator();
		}
	}

    @Override
	protected void onPreExecute() {
		super.onPreExecute();
		// Code to show progress dialog of the activity

        activity.progressDialog = new ProgressDialog(activity);
        activity.progressDialog.setMessage(activity.getString(R.string.updateCheckPD));
        activity.progressDialog.setIndeterminate(true);
        activity.progressDialog.setCancelable(false);
        // Shown on the UI thread before doInBackground starts.
        activity.progressDialog.show();
	}

}
