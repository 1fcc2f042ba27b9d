/*
 * Runs on the UI thread after LaunchThread's delay and picks the next screen. Myfragment opens
 * when the stored version equals the stored installed version and the saved operator is one of two
 * fixed values; otherwise Dual opens. Either way MainActivity finishes.
 */
package com.bravivo.dubaiussdexecutor;

import android.content.Intent;

class LaunchRunnable implements Runnable {
	private final String operator;
	private final LaunchThread thread;
    LaunchRunnable(LaunchThread thread,String operator) {
        this.thread = thread;
        this.operator = operator;
	}

    @Override
    public void run() {
		Intent i;
		// operator is the one saved at setup and may be null; a null operator opens Dual.
		if (MainActivity.savedVersion.equals(MainActivity.savedInstalledVersion)
				&& ("42402".equals(this.operator) || "42403"
						.equals(this.operator))) {
			// Example: versions "1.2" and "1.2" with operator "42403" come here; "1.2" and "1.3"
			// go to Dual even with a matching operator.
			i = new Intent(thread.activity.getApplicationContext(),
					Myfragment.class);
            thread.activity.startActivity(i);
            thread.activity.finish();
		} else {

			i = new Intent(thread.activity.getApplicationContext(),
					Dual.class);
            thread.activity.startActivity(i);

            thread.activity.finish();
		}

	}

}
