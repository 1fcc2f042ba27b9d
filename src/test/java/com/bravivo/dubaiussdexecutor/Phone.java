package com.bravivo.dubaiussdexecutor;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.telephony.TelephonyManager;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.util.DataSource;

import java.io.IOException;

import playstore.StoreServer;

/**
 * The phone's part, played by Robolectric for the start and the tests: the SIM, the camera flash,
 * the media player's clips, the network with the store stand-in, and the wait for background work;
 * then the steps that the tests share.
 */
final class Phone {

    static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    /**
     * Sets the SIM operator code the launcher and Dual read.
     */
    static void sim(String operator) {
        shadowOf((TelephonyManager) app().getSystemService(Context.TELEPHONY_SERVICE))
                .setSimOperator(operator);
    }

    static void flash(boolean present) {
        shadowOf(app().getPackageManager())
                .setSystemFeature(PackageManager.FEATURE_CAMERA_FLASH, present);
    }

    /**
     * Each sound needs media info for its resource URI before MediaPlayer can prepare it; 150 is
     * the clip's duration in milliseconds.
     */
    static void clips() {
        for (int clip : new int[] {R.raw.light_switch_on, R.raw.light_switch_off}) {
            ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource("android.resource://"
                    + app().getPackageName() + "/" + clip), new ShadowMediaPlayer.MediaInfo(150, 0));
        }
    }

    /** Connects or disconnects the network, and points the app at the store stand-in. */
    static void network(boolean connected) throws IOException {
        // The store URL is set even when offline, so every store intent in the tests carries this
        // server's address.
        MainActivity.storeUrl = StoreServer.url();
        shadowOf((ConnectivityManager) app().getSystemService(Context.CONNECTIVITY_SERVICE))
                .setActiveNetworkInfo(connected ? ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                        ConnectivityManager.TYPE_MOBILE, 0, true, NetworkInfo.State.CONNECTED) : null);
    }

    /** Runs what the app posted, waiting while a progress dialog tells of background work. */
    static void settle() throws InterruptedException {
        // The loop runs at most 500 times at 20 ms, so it waits about ten seconds for a progress
        // dialog to close.
        ShadowLooper looper = shadowOf(Looper.getMainLooper());
        looper.idle();
        for (int i = 0; i < 500 && busy(); i++) {
            Thread.sleep(20);
            looper.idle();
        }
    }

    private static boolean busy() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        return dialog instanceof ProgressDialog && dialog.isShowing();
    }

    /** Checks that the next activity the app started is of the given type, and returns its intent. */
    static Intent assertStarted(Class<? extends Activity> type) {
        Intent intent = started();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return intent;
    }

    /** Opens the next activity that the app started, as the phone would. */
    static <T extends Activity> T next(Class<T> type) throws InterruptedException {
        Intent intent = assertStarted(type);
        // Built with the started intent so its extras reach the new activity.
        T activity = Robolectric.buildActivity(type, intent).setup().get();
        settle();
        return activity;
    }

    /** The operator store that Dual writes and the main menu reads. */
    static PrefsHelper store() {
        // The name, password and key encryption must match the app's own store, or its entries
        // cannot be read.
        return new PrefsHelper(app(), "com.example.dubaiussdexecutor", "com.example.dubaiussdexecutor", true);
    }

    /** Opens the main menu as set up with the given operators. */
    static Myfragment menu(String operator, String secondOperator) throws InterruptedException {
        // A null second operator removes that entry instead of saving one.
        store().setValue(Dual.opKey, operator);
        store().setValue(Dual.secOprKey, secondOperator);
        Myfragment menu = Robolectric.buildActivity(Myfragment.class).setup().get();
        settle();
        return menu;
    }

    static void click(Activity activity, int id) throws InterruptedException {
        activity.findViewById(id).performClick();
        settle();
    }

    /**
     * Each call takes the next started intent off the queue and returns null once none are left.
     */
    static Intent started() {
        return shadowOf(app()).getNextStartedActivity();
    }
}
