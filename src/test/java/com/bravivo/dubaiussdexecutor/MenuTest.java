/*
 * Robolectric tests of the main menu activity, each opened through Phone.menu with two saved
 * operators. They cover clearing data, the About dialog and its buttons, the torch with and
 * without a flash, and how the saved operators choose the start page and visible tabs. Pages are
 * detected by whether their query button exists.
 */
package com.bravivo.dubaiussdexecutor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.hardware.Camera;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageButton;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Field;

/** The main menu: its options, the torch and the operator pages. */
@RunWith(RobolectricTestRunner.class)
public class MenuTest {

    @Test
    public void clearDataEmptiesTheOperatorStoreAndTheAboutFile() throws Exception {
        // The about file gets a language entry so that the clear has something to empty there.
        Myfragment menu = Phone.menu("42402", "42402");
        SharedPreferences about = menu.getSharedPreferences("com.example.dubaiussdexecutor.about", 0);
        about.edit().putString(Language.languageKey, "np").commit();
        // clearData removes both operator keys from the encrypted store and every entry of the
        // about file.
        shadowOf(menu).clickMenuItem(R.id.action_clearData);
        assertNull(Phone.store().getValue(Dual.opKey));
        assertNull(Phone.store().getValue(Dual.secOprKey));
        assertTrue(about.getAll().isEmpty());

        // The menu made again after clearing, as on rotation, opens no operator page.
        Myfragment again = Robolectric.buildActivity(Myfragment.class).setup().get();
        // etisalat_query exists only while the Etisalat page is loaded, so null shows that no page
        // was opened.
        assertNull(again.findViewById(R.id.etisalat_query));
    }

    @Test
    public void aboutShowsTheSavedVersionAndItsButtonsRateAndSendFeedback() throws Exception {
        Phone.sim("42402");
        Phone.network(false);
        // One offline launch saves the installed version, which the About text then shows as v
        // 1.0.
        Robolectric.buildActivity(MainActivity.class).setup();
        Myfragment menu = Phone.menu("42402", "42402");

        shadowOf(menu).clickMenuItem(R.id.About_Apps);
        Dialog about = ShadowDialog.getLatestDialog();
        assertTrue(((TextView) about.findViewById(R.id.dnotice)).getText().toString().startsWith("DUBAI SIM TOOL v 1.0\n"));
        // dsend is the rate button: it views storeUrl and dismisses the dialog.
        about.findViewById(R.id.dsend).performClick();
        Intent rate = Phone.started();
        assertEquals(Intent.ACTION_VIEW, rate.getAction());
        assertEquals(MainActivity.storeUrl, rate.getDataString());
        assertFalse(about.isShowing());

        shadowOf(menu).clickMenuItem(R.id.About_Apps);
        about = ShadowDialog.getLatestDialog();
        // dneutral sends feedback through a chooser that wraps an ACTION_SEND intent, and it also
        // dismisses the dialog.
        about.findViewById(R.id.dneutral).performClick();
        Intent chooser = Phone.started();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent email = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, email.getAction());
        assertFalse(about.isShowing());
    }

    @Test
    public void torchWithoutFlashShowsTheNotice() throws Exception {
        // With no camera-flash feature reported, a tap shows the lightNotice dialog.
        Phone.flash(false);
        Myfragment menu = Phone.menu("42402", "42402");
        Phone.click(menu, R.id.btnSwitch);
        assertEquals(menu.getString(R.string.lightNotice), shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage());
    }

    @Test
    public void torchClicksLightItAndPutItOut() throws Exception {
        Phone.flash(true);
        // Registers the two switch sounds with ShadowMediaPlayer so that the player can play them
        // under Robolectric.
        Phone.clips();
        Myfragment menu = Phone.menu("42402", "42402");
        ImageButton toggle = (ImageButton) menu.findViewById(R.id.btnSwitch);
        Phone.click(menu, R.id.btnSwitch);
        // Reflection reads the private camera field of the fragment hosted in menuContainer.
        Field field = FlashlightFragment.class.getDeclaredField("camera");
        field.setAccessible(true);
        Camera camera = (Camera) field.get(menu.getSupportFragmentManager().findFragmentById(R.id.menuContainer));
        assertEquals(Camera.Parameters.FLASH_MODE_TORCH, camera.getParameters().getFlashMode());
        assertTrue(shadowOf(camera).isPreviewing());
        assertEquals(R.drawable.bulbon, shadowOf(toggle.getDrawable()).getCreatedFromResId());
        // Masking with the flag tests that bit alone: while lit the window keeps the screen on,
        // and once put out the bit is 0.
        int keepOn = WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON;
        assertEquals(keepOn, menu.getWindow().getAttributes().flags & keepOn);

        // A second tap reverts all four effects.
        Phone.click(menu, R.id.btnSwitch);
        assertEquals(Camera.Parameters.FLASH_MODE_OFF, camera.getParameters().getFlashMode());
        assertFalse(shadowOf(camera).isPreviewing());
        assertEquals(R.drawable.bulb_selector, shadowOf(toggle.getDrawable()).getCreatedFromResId());
        assertEquals(0, menu.getWindow().getAttributes().flags & keepOn);
    }

    /**
     * Checks the title, that only the named page's query button exists, and the visibility of each
     * operator tab.
     */
    private static void assertPage(Myfragment menu, int title, boolean etisalatTab, boolean duTab) {
        assertEquals(menu.getString(title), ((TextView) menu.findViewById(R.id.pageTitle)).getText());
        assertEquals(title == R.string.etisalat_page, menu.findViewById(R.id.etisalat_query) != null);
        assertEquals(title == R.string.du_page, menu.findViewById(R.id.du_query) != null);
        assertEquals(etisalatTab ? View.VISIBLE : View.GONE, menu.findViewById(R.id.topetisalat).getVisibility());
        assertEquals(duTab ? View.VISIBLE : View.GONE, menu.findViewById(R.id.topdu).getVisibility());
    }

    @Test
    public void savedOperatorsPickTheStartPageAndTabs() throws Exception {
        // The first saved operator picks the start page: 42402 opens Etisalat and 42403 opens du.
        assertPage(Phone.menu("42402", "42402"), R.string.etisalat_page, true, false);
        // A tab shows for each distinct operator among the two saved values, so a repeated or null
        // second operator leaves a single tab.
        assertPage(Phone.menu("42402", "42403"), R.string.etisalat_page, true, true);
        assertPage(Phone.menu("42403", null), R.string.du_page, false, true);
        Myfragment both = Phone.menu("42403", "42402");
        assertPage(both, R.string.du_page, true, true);

        // Each tab swaps the loaded page while both tabs stay visible.
        Phone.click(both, R.id.topetisalat);
        assertPage(both, R.string.etisalat_page, true, true);
        Phone.click(both, R.id.topdu);
        assertPage(both, R.string.du_page, true, true);
    }
}
