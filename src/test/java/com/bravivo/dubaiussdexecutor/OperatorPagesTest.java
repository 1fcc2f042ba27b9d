/*
 * Robolectric tests of the du and Etisalat pages and the data screens they open. They check each
 * button's exact dialled URI, the PIN length check, the internet settings dialog, and the SMS that
 * each pack or plan sends. The helpers click through Phone, then read the intent, toast or SMS
 * that the click left behind.
 */
package com.bravivo.dubaiussdexecutor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.telephony.SmsManager;
import android.widget.EditText;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowSmsManager;
import org.robolectric.shadows.ShadowToast;

import com.bravivo.dubaiussdexecutor.du.DuData;
import com.bravivo.dubaiussdexecutor.etisalat.EtisalatData;

/** The du and Etisalat pages: their USSD codes, settings, and the SMS packs and plans. */
@RunWith(RobolectricTestRunner.class)
public class OperatorPagesTest {

    /**
     * Clicks, takes the next started intent, requires a direct call and returns its URI; for
     * example, PIN 1234 on the du top-up gives tel:*135*1234%23.
     */
    private static String dialled(Activity page, int button) throws Exception {
        Phone.click(page, button);
        Intent call = Phone.started();
        assertEquals(Intent.ACTION_CALL, call.getAction());
        return call.getDataString();
    }

    /**
     * Presses a button of the latest alert dialog and returns the last SMS as "destination: text",
     * such as 1311: moredata50.
     */
    private static String sent(int button) throws Exception {
        ShadowAlertDialog.getLatestAlertDialog().getButton(button).performClick();
        Phone.settle();
        ShadowSmsManager.TextSmsParams sms = shadowOf(SmsManager.getDefault()).getLastSentTextMessageParams();
        return sms.getDestinationAddress() + ": " + sms.getText();
    }

    /**
     * A 12-digit PIN must start no call and must toast the given error.
     */
    private static void assertRejectsLongPin(Activity page, int pin, int button, int error) throws Exception {
        ((EditText) page.findViewById(pin)).setText("123456789012");
        Phone.click(page, button);
        assertNull(Phone.started());
        assertEquals(page.getString(error), ShadowToast.getTextOfLatestToast());
    }

    /**
     * Checks only that the settings dialog's message contains the APN line.
     */
    private static void assertSettings(Activity page, int button, String apn) throws Exception {
        Phone.click(page, button);
        assertTrue(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString().contains(apn));
    }

    @Test
    public void duPageDialsItsCodesAndOpensItsScreens() throws Exception {
        // du is the only operator here, and the PIN field feeds both top-up codes as *code*PIN%23.
        Myfragment page = Phone.menu("42403", null);
        ((EditText) page.findViewById(R.id.du_pin1)).setText("1234");
        assertEquals("tel:*135*1234%23", dialled(page, R.id.du_calltext_recharge));
        assertEquals("tel:*131*1234%23", dialled(page, R.id.du_data_recharge));
        assertEquals("tel:*135%23", dialled(page, R.id.du_query));
        assertEquals("tel:155", dialled(page, R.id.du_customer_care));
        assertRejectsLongPin(page, R.id.du_pin1, R.id.du_calltext_recharge, R.string.error_invalid_msisdn);
        assertRejectsLongPin(page, R.id.du_pin1, R.id.du_data_recharge, R.string.error_invalid_msisdn);
        assertSettings(page, R.id.du_internet, "APN: du");
        Phone.click(page, R.id.du_datarate);
        Phone.assertStarted(DuData.class);
    }

    @Test
    public void duPackSendsItsKeywordOnlyOnSubscribe() throws Exception {
        Phone.click(Phone.menu("42403", null), R.id.du_datarate);
        DuData packs = Phone.next(DuData.class);
        // Clearing first lets the null check prove that tapping the pack sends nothing until
        // Subscribe is pressed.
        shadowOf(SmsManager.getDefault()).clearLastSentTextMessageParams();
        Phone.click(packs, R.id.button2);
        assertNull(shadowOf(SmsManager.getDefault()).getLastSentTextMessageParams());
        assertEquals("1311: moredata50", sent(AlertDialog.BUTTON_POSITIVE));
    }

    @Test
    public void etisalatPageDialsItsCodesAndOpensItsScreens() throws Exception {
        Myfragment page = Phone.menu("42402", null);
        ((EditText) page.findViewById(R.id.etisalat_pin1)).setText("1234");
        assertEquals("tel:*120*1234%23", dialled(page, R.id.etisalat_recharge));
        // The international top-up inserts *10* after the PIN.
        assertEquals("tel:*120*1234*10*%23", dialled(page, R.id.etisalat_int_recharge));
        assertEquals("tel:*121%23", dialled(page, R.id.etisalat_query));
        assertEquals("tel:*140%23", dialled(page, R.id.etisalat_int_query));
        assertEquals("tel:*170%23", dialled(page, R.id.etisalat_dataUsage));
        assertRejectsLongPin(page, R.id.etisalat_pin1, R.id.etisalat_recharge, R.string.error_invalid_pin);
        assertRejectsLongPin(page, R.id.etisalat_pin1, R.id.etisalat_int_recharge, R.string.error_invalid_pin);
        assertSettings(page, R.id.etisalat_internet, "APN: etisalat.ae");
        Phone.click(page, R.id.etisalat_mobileData);
        Phone.assertStarted(EtisalatData.class);
    }

    @Test
    public void etisalatPlansSubscribeAndDeactivateBySms() throws Exception {
        // Each plan button opens a dialog whose positive and negative buttons send different texts
        // to 1010.
        Phone.click(Phone.menu("42402", null), R.id.etisalat_mobileData);
        EtisalatData plans = Phone.next(EtisalatData.class);
        Phone.click(plans, R.id.etdatabtn1);
        assertEquals("1010: C DP", sent(AlertDialog.BUTTON_POSITIVE));
        Phone.click(plans, R.id.etdatabtn1);
        // For plan 1 the negative button sends DP, while for plan 4 the positive button sends M1G;
        // the "C " prefix sits on the other button in each case.
        assertEquals("1010: DP", sent(AlertDialog.BUTTON_NEGATIVE));
        Phone.click(plans, R.id.etdatabtn4);
        assertEquals("1010: M1G", sent(AlertDialog.BUTTON_POSITIVE));
        Phone.click(plans, R.id.etdatabtn4);
        assertEquals("1010: C M1G", sent(AlertDialog.BUTTON_NEGATIVE));
    }
}
