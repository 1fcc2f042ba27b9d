/*
 * Sends a text to the given number through the default SmsManager, with no sent or delivery
 * intents.
 */
package com.bravivo.dubaiussdexecutor;

import android.telephony.SmsManager;

public class SmsSender {

	String SENT = "SMS_SENT";
	String DELIVERED = "SMS_DELIVERED";

	public void sendSms(String number, String msg) {

		SmsManager smsManager = SmsManager.getDefault();
		smsManager.sendTextMessage(number, null, msg, null, null);

	}

}
