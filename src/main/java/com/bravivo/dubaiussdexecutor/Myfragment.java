/*
 * Beyond hosting the fragment, the clear-data action wipes the PrefsHelper store and the "about"
 * preferences file. After that, MainActivity's next start treats the app as newly installed for
 * version and language. The About dialog reuses the custom layout with its input fields hidden and
 * its two buttons relabelled for rating and feedback.
 */
package com.bravivo.dubaiussdexecutor;

import android.app.Dialog;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentTransaction;
import android.text.Html;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

/**
 * Main menu screen. It hosts FlashlightFragment and offers clearing data and an About dialog.
 */
public class Myfragment extends FragmentActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.fragment);
        FlashlightFragment flashlightFragment = new FlashlightFragment();
        FragmentTransaction ft;
        ft = getSupportFragmentManager().beginTransaction();
        ft.add(R.id.menuContainer, flashlightFragment);

        // Add it to the activity and show the result
        ft.commit();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.main, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle item selection
        switch (item.getItemId()) {
            case R.id.action_clearData:
                // Same store names that MainActivity and Dual use, so it clears the same store.
                PrefsHelper prefStore = new PrefsHelper(getBaseContext(), "com.example.dubaiussdexecutor", "com.example.dubaiussdexecutor",true);
                SharedPreferences prefs = getSharedPreferences("com.example.dubaiussdexecutor.about", MODE_PRIVATE);

                prefStore.clearAll();

                // Clearing the "about" file removes the version, installed-version, language and
                // update keys. The next MainActivity start therefore rewrites the installed
                // version and falls back to "en".
                prefs.edit().clear().commit();
                Toast.makeText(getApplicationContext(), "Data Cleared Sucessfully..", Toast.LENGTH_SHORT).show();
                return true;
            case R.id.About_Apps:

                Dialog dialog = new Dialog(this);
                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);

                dialog.setContentView(R.layout.custom);

                // These input fields of the shared custom layout are hidden so only the notice and
                // the two buttons show.
                EditText dccid = (EditText) dialog.findViewById(R.id.dccid);
                EditText dhpin = (EditText) dialog.findViewById(R.id.dhpin);
                EditText camt = (EditText) dialog.findViewById(R.id.camt);
                EditText csec = (EditText) dialog.findViewById(R.id.csec);
                TextView dnotice = (TextView) dialog.findViewById(R.id.dnotice);

                dccid.setVisibility(View.GONE);
                dhpin.setVisibility(View.GONE);
                camt.setVisibility(View.GONE);
                csec.setVisibility(View.GONE);

                Button dsend = (Button) dialog.findViewById(R.id.dsend);
                Button dneutral = (Button) dialog.findViewById(R.id.dneutral);
                dsend.setText("Rate Apps");
                dneutral.setText("Feedback");
                dnotice.setGravity(Gravity.CENTER);
                // Icons go on the left side (left, top, right, bottom order).
                dsend.setCompoundDrawablesWithIntrinsicBounds(R.drawable.rating, 0, 0, 0);
                dneutral.setCompoundDrawablesWithIntrinsicBounds(R.drawable.mail, 0, 0, 0);

                SharedPreferences sp = getSharedPreferences("com.example.dubaiussdexecutor.about", MODE_PRIVATE);
                // Written by MainActivity.onCreate; after clearing data it is null and the text
                // reads "v null".
                String versionName = sp.getString(MainActivity.versionKey, null);

                // TextUtils.concat keeps the underline span from Html.fromHtml, which plain String
                // joining would drop.
                dnotice.setText(TextUtils.concat("DUBAI SIM TOOL v " + versionName + "\n\nThis Application is only useful for U.A.E. and it only works under Etisalat and Du SIM."+"\n", Html.fromHtml("<u>--- Developed by: ---</u>"), "\nAlex Morgan"));

                dsend.setOnClickListener(new RateClickListener(this, dialog));

                dneutral.setOnClickListener(new FeedbackListener(this, dialog));

                // Touches outside do not close it; only its buttons or Back do.
                dialog.setCanceledOnTouchOutside(false);

                dialog.show();

                return true;
            default:
                // Other items get the default handling.
                return super.onOptionsItemSelected(item);
        }
    }

}
