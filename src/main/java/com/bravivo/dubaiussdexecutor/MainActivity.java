/*
 * Entry activity that prepares shared state and then routes. onCreate opens both preference stores
 * into static fields, records the running version name and, when none is stored yet, the installed
 * version. It applies the saved language, then starts VersionCheckTask when a network is connected
 * or calls checkSimOperator directly. VersionCheckTask ends in showUpdateDialog or
 * checkSimOperator, and the retry and update-later buttons also lead back to checkSimOperator. The
 * static fields are read by LaunchRunnable and VersionCheckTask, so onCreate must run first.
 */
package com.bravivo.dubaiussdexecutor;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Bundle;
import android.telephony.TelephonyManager;
import android.view.Menu;
import android.view.Window;
import android.widget.TextView;

import java.util.Locale;

/*
 * This is the entry Activity for this app.
 *
 * Stores the installed version name, checks the Play Store for a newer version when a network
 * is available and then, depending on the SIM operator and the stored settings, opens Dual or Myfragment.
 */
public class MainActivity extends Activity {

    // versionKey holds the installed versionName, sversionKey the versionName found on the Play Store
    public static String versionKey = "version";
    /**
     * Written only while absent, so it keeps the first recorded version until the "about" file is
     * cleared.
     */
    public static String installedVersionKey = "installedversion";
    public static String sversionKey = "sversion";
    /**
     * Recent-changes text stored by VersionCheckTask; showUpdateDialog turns each "-" into a line
     * break.
     */
    public static String whatsNewKey = "whatsnewin";
    public static SharedPreferences prefs;
    /**
     * Snapshots read in onCreate before this launch's writes, so savedVersion is the previous
     * launch's version name (null on a first launch).
     */
    public static String savedVersion, savedInstalledVersion;
    public static String savedSversion;
    /**
     * Created and shown by VersionCheckTask.onPreExecute and dismissed in its onPostExecute.
     */
    ProgressDialog progressDialog;
    public static Locale currentLocale;
    public static PrefsHelper prefStore;
    public static String opKey = "op";

    // Url for this application to load the latest version of this app using
    // jsoup jar
    static String storeUrl =
            "https://play.google.com/store/apps/details?id=com.example.dubaiussdexecutor";

    public static String encodedHash = Uri.encode("#");

    @SuppressWarnings("deprecation")
    public void showUpdateDialog() {

        String message = prefs.getString(whatsNewKey, null);
        String sversion = prefs.getString(sversionKey, null);
        // Example: "-Fix A-Fix B" becomes "\nFix A\nFix B".
        message = message.replace("-", "\n");
        String updateText = getString(R.string.updateTitle);
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        // Title is the update string, " v" and the store version, for example "... v1.3".
        builder.setTitle(updateText + " v" + sversion);

        builder.setIcon(R.drawable.ic_launcher);

        // Not cancelable, so the user must pick a button; the later button continues to
        // checkSimOperator.
        builder.setMessage(message).setCancelable(false)
                .setPositiveButton(R.string.updateNow, new UpdateNowListener(this));

        builder.setNeutralButton(R.string.updateLater, new UpdateLaterListener(this));
        AlertDialog alert = builder.show();

        // The message view exists only after show(); setTextSize(12) uses scaled pixels.
        TextView messageText = (TextView) alert.findViewById(android.R.id.message);
        messageText.setTextSize(12);

    }

    public void setLocale(String lang) {

        // An empty code leaves the current locale and the stored value untouched.
        if (!lang.equalsIgnoreCase("")) {
            currentLocale = new Locale(lang);
            saveLanguage(lang);

            Locale.setDefault(currentLocale);
            Configuration config = new Configuration();
            config.locale = currentLocale;
            // Updates this context's resources so later getString calls return the chosen
            // language.
            getBaseContext().getResources().updateConfiguration(config,
                    getBaseContext().getResources().getDisplayMetrics());

        }
    }

    /**
     * Load the saved language from the preferences file
     */
    public void loadLanguage() {
        // Same key and "about" file the Language screen writes to; defaults to "en" when unset.
        String language = prefs.getString(Language.languageKey, "en");

        setLocale(language);
    }

    /**
     * Saves the given language in the preferences file.
     */
    public void saveLanguage(String language) {
        SharedPreferences.Editor editor = prefs.edit();
        editor.putString(Language.languageKey, language);
        editor.commit();
    }

    /**
     * Routes by the current SIM operator: first-time setup opens Dual, a known operator with
     * stored data goes through the one-second LaunchThread path, and any other operator shows a
     * retry/exit dialog.
     */
    public void checkSimOperator()
    {

        TelephonyManager tm = (TelephonyManager) getSystemService(Context.TELEPHONY_SERVICE);
        String operator = tm.getSimOperator();
        String storedOp = prefStore.getValue(opKey);
        String installDate = prefs.getString(Dual.installDateKey, null);

        // Any other value, including an empty one when no SIM is readable, falls to the dialog
        // below.
        if (operator.equals("42402") || operator.equals("42403")) {
        	
        	// Neither an operator nor an install date is stored, so setup has not run: open Dual
        	// immediately.
        	if(storedOp==null && installDate==null){
            Intent i = new Intent(getApplicationContext(), Dual.class);
            startActivity(i);
            finish();

        	} else {
                final ProgressDialog dialog = new ProgressDialog(MainActivity.this);
                dialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
                dialog.setMessage(getResources().getString(R.string.def_progress));
                dialog.setIcon(R.drawable.ic_launcher);
                // Not cancelable, so the spinner stays until LaunchThread dismisses it.
                dialog.setCancelable(false);
                dialog.show();

                new LaunchThread(this, dialog, storedOp).start();

            }

        } else {
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setTitle(R.string.starterTitle);

            builder.setIcon(R.drawable.ic_launcher);

            builder.setMessage(R.string.starterMsg)
                    .setCancelable(false)
                    .setPositiveButton(R.string.starterRetry, new RetryListener(this));

            // Retry calls this method again and re-reads the operator; Exit finishes the activity.
            builder.setNeutralButton(R.string.starterExit, new ExitListener(this));
            builder.show();

        }

    }

    /**
     * Back is ignored while the startup routing is in progress.
     */
    @Override
    public void onBackPressed() {
    }

    @Override
    public void onConfigurationChanged(Configuration newC) {
        super.onConfigurationChanged(newC);
        // Reapplies the chosen locale after a configuration change, which would otherwise bring
        // back the system locale.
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
        setContentView(R.layout.activity_main);

        // Must be set before checkSimOperator, which reads prefStore.
        prefStore = new PrefsHelper(getBaseContext(), "com.example.dubaiussdexecutor", "com.example.dubaiussdexecutor",true);

        prefs = getSharedPreferences("com.example.dubaiussdexecutor.about", MODE_PRIVATE);
        // Read before the writes below, so these hold the values from earlier launches.
        savedVersion = prefs.getString(versionKey, null);
        savedSversion = prefs.getString(sversionKey, null);
        savedInstalledVersion = prefs.getString(installedVersionKey, null);

        String versionName = null;
        try {
            // If NameNotFoundException is thrown, versionName stays null and null is stored.
            versionName = getPackageManager().getPackageInfo(getPackageName(), 0).versionName;

        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }

        SharedPreferences.Editor editor = prefs.edit();
        editor.putString(versionKey, versionName);
        editor.commit();

        String versionName2 = null;
        // True on a first launch or after the "about" file was cleared.
        if(savedInstalledVersion==null){
            try {
                versionName2 = getPackageManager().getPackageInfo(getPackageName(), 0).versionName;
            } catch (PackageManager.NameNotFoundException e) {
                e.printStackTrace();
            }
            SharedPreferences.Editor editor2 = prefs.edit();
            editor2.putString(installedVersionKey, versionName2);
            editor2.commit();

        }

        // Applied before any dialog is built, so dialog texts use the chosen language.
        loadLanguage();
        ConnectivityManager cm = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        // getActiveNetworkInfo returns null when no network is active.
        NetworkInfo activeNetwork = cm.getActiveNetworkInfo();

        // if network then go for update check
        if (activeNetwork != null && activeNetwork.isConnected()) {
            // Check for the latest version of the app available on the
            // playstore
           VersionCheckTask task = new VersionCheckTask(this);
            task.execute();
        } else {
            checkSimOperator();

        }

    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.main, menu);
        return true;
    }

}
