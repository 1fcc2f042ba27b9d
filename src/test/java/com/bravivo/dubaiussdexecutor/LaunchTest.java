package com.bravivo.dubaiussdexecutor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Intent;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

/** MainActivity: the operator gate, the launch flow and the update check. */
@RunWith(RobolectricTestRunner.class)
public class LaunchTest {

    @Before
    public void offline() throws Exception {
        Phone.network(false);
    }

    /**
     * setup() runs create, start and resume, and settle then runs posted work and waits out any
     * progress dialog, so the asserts see the final state.
     */
    private static MainActivity launch() throws InterruptedException {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        Phone.settle();
        return activity;
    }

    @Test
    public void foreignSimGetsStarterDialogWhoseRetryShowsItAgainAndExitCloses() throws Exception {
        // 20801 serves as an unsupported SIM, so the launcher shows the starter dialog instead of
        // starting a screen.
        Phone.sim("20801");
        MainActivity activity = launch();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(activity.getString(R.string.starterTitle), shadowOf(dialog).getTitle());

        // Retry builds a fresh dialog instead of reshowing the old one, hence assertNotSame, and
        // the activity stays open.
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        Phone.settle();
        AlertDialog again = ShadowAlertDialog.getLatestAlertDialog();
        assertNotSame(dialog, again);
        assertEquals(activity.getString(R.string.starterMsg), shadowOf(again).getMessage());
        assertFalse(activity.isFinishing());

        // Exit finishes the launcher and starts no other activity.
        again.getButton(AlertDialog.BUTTON_NEUTRAL).performClick();
        Phone.settle();
        assertTrue(activity.isFinishing());
        assertEquals(null, Phone.started());
    }

    @Test
    public void firstLaunchOpensDualAndLaterLaunchesOpenTheMenuWhileTheVersionStays() throws Exception {
        // With nothing saved, the accepted SIM 42403 leads to Dual, and choosing the second radio
        // there starts the menu.
        Phone.sim("42403");
        launch();
        Dual dual = Phone.next(Dual.class);
        Phone.click(dual, R.id.RadioButton2);
        Phone.click(dual, R.id.con);
        Phone.assertStarted(Myfragment.class);

        // This launch is built without settle, so the progress dialog can be caught while it still
        // shows, before the menu starts.
        MainActivity later = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertTrue(ShadowDialog.getLatestDialog() instanceof ProgressDialog);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        Phone.settle();
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        Phone.assertStarted(Myfragment.class);
        assertTrue(later.isFinishing());

        // A version other than the one first installed goes back to the setup.
        MainActivity.prefs.edit().putString(MainActivity.installedVersionKey, "0.9").commit();
        launch();
        Phone.assertStarted(Dual.class);

        // So does an install date with no saved operator.
        MainActivity.prefs.edit().putString(MainActivity.installedVersionKey, "1.0")
                .putString(Dual.installDateKey, "1").commit();
        // The version was set back to 1.0 above, so the cleared store alone decides this case.
        Phone.store().clearAll();
        launch();
        Phone.assertStarted(Dual.class);
    }

    @Test
    public void storeVersionShowsUpdateDialogOnNextLaunchWhoseButtonsGoOnOrOpenTheStore() throws Exception {
        Phone.sim("42402");
        Phone.network(true);
        launch();
        Phone.assertStarted(Dual.class);

        MainActivity second = launch();
        AlertDialog update = ShadowAlertDialog.getLatestAlertDialog();
        // The title is updateTitle plus " v" and the store's version, and the message lists the
        // change notes one per line.
        assertEquals(second.getString(R.string.updateTitle) + " v2.0", shadowOf(update).getTitle());
        assertEquals("Nepali texts on every screen\nBalance and data usage codes",
                shadowOf(update).getMessage().toString());
        // Neutral carries on the normal route, which is still Dual because setup was never
        // finished.
        update.getButton(AlertDialog.BUTTON_NEUTRAL).performClick();
        Phone.settle();
        Phone.assertStarted(Dual.class);

        MainActivity third = launch();
        // Positive views storeUrl and finishes the launcher.
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        Phone.settle();
        Intent store = Phone.started();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals(MainActivity.storeUrl, store.getDataString());
        assertTrue(third.isFinishing());
    }
}
