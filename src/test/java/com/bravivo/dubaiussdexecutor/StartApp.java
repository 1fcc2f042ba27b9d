/*
 * Runs the app under Robolectric as a scripted session and prints each screen as text. The system
 * property sim sets the SIM, start names the first activity in this package, and taps lists
 * comma-separated steps. After the opening and after each step, follow opens every activity the
 * app started, drops finished ones, and prints the top screen, any showing dialog, and any new
 * toast or SMS. Steps name views by the id names that print shows in brackets.
 */
package com.bravivo.dubaiussdexecutor;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Intent;
import android.telephony.SmsManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSmsManager;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayDeque;
import java.util.Deque;

/**
 * The start: runs the app with Robolectric as the phone and prints each screen.
 * mvn -q test -Dtest=StartApp -Dsim=42402 -Dstart=MainActivity -Dtaps=RadioButton1,con
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {
    /**
     * Open activities, with the newest at the head; peek gives the screen that steps act on.
     */
    private final Deque<Activity> screens = new ArrayDeque<Activity>();
    /**
     * The toast and SMS already printed, compared by reference so that each one prints once.
     */
    private Toast shownToast;
    private ShadowSmsManager.TextSmsParams shownSms;

    @Test
    public void run() throws Exception {
        Phone.sim(System.getProperty("sim", "42402"));
        // Flash, switch sounds and network are all on, so the torch and store paths can run.
        Phone.flash(true);
        Phone.clips();
        Phone.network(true);
        String start = getClass().getPackage().getName() + "." + System.getProperty("start", "MainActivity");
        open(new Intent(Phone.app(), Class.forName(start)));
        follow();
        // Blank steps are skipped, so an empty taps property runs only the opening.
        for (String step : System.getProperty("taps", "").split(",")) {
            if (!step.trim().isEmpty()) {
                System.out.println("> " + step.trim());
                tap(step.trim());
                follow();
            }
        }
    }

    /**
     * Builds and fully starts the activity named by the intent's component, passing that intent,
     * then settles its posted work.
     */
    private void open(Intent intent) throws Exception {
        screens.push(Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName())
                .asSubclass(Activity.class), intent).setup().get());
        Phone.settle();
    }

    /** Opens each activity that the app starts, as the phone would, then prints the screen. */
    private void follow() throws Exception {
        Phone.settle();
        Intent next;
        // Started intents are drained one by one: those for this package open as screens, and the
        // others, such as calls or store links, are only printed.
        while ((next = Phone.started()) != null) {
            ComponentName component = next.getComponent();
            if (component != null && component.getPackageName().equals(Phone.app().getPackageName())) {
                open(next);
            } else {
                System.out.println("intent for another app: " + next.getAction() + " " + next.getData());
            }
        }
        // Finished activities leave the stack before the top one is chosen, so a closed app prints
        // as such.
        screens.removeIf(Activity::isFinishing);
        Activity activity = screens.peek();
        System.out.println("== " + (activity == null ? "(the app has closed)" : activity.getClass().getSimpleName()));
        if (activity != null) {
            print(activity.getWindow().getDecorView(), "  ");
        }
        Dialog dialog = showingDialog();
        if (dialog != null) {
            System.out.println("  dialog:");
            print(dialog.getWindow().getDecorView(), "    ");
        }
        // A toast prints only if a new one has appeared since the last print.
        if (ShadowToast.getLatestToast() != shownToast) {
            shownToast = ShadowToast.getLatestToast();
            System.out.println("toast: " + ShadowToast.getTextOfLatestToast());
        }
        ShadowSmsManager.TextSmsParams sms = shadowOf(SmsManager.getDefault()).getLastSentTextMessageParams();
        if (sms != shownSms) {
            shownSms = sms;
            System.out.println("SMS to " + sms.getDestinationAddress() + ": " + sms.getText());
        }
    }

    /** Prints the visible texts, with the id name of each view that can be tapped. */
    private void print(View view, String indent) {
        // isShown is false when the view or any ancestor is hidden, so hidden subtrees are skipped
        // whole.
        if (!view.isShown()) {
            return;
        }
        // Only ids from the app's package get a name, since tap looks names up in that package.
        String id = view.getId() > 0 && view.getResources().getResourcePackageName(view.getId())
                .equals(Phone.app().getPackageName()) ? view.getResources().getResourceEntryName(view.getId()) : null;
        // Dialog buttons use the framework ids button1 to button3 and are labelled
        // dialog:positive, negative or neutral, the form that tap accepts.
        int button = java.util.Arrays.asList(android.R.id.button1, android.R.id.button2, android.R.id.button3)
                .indexOf(view.getId());
        id = button < 0 ? id : "dialog:" + new String[] {"positive", "negative", "neutral"}[button];
        CharSequence text = view instanceof TextView ? ((TextView) view).getText() : "";
        // An empty text field shows its hint in parentheses.
        if (text.length() == 0 && view instanceof TextView && ((TextView) view).getHint() != null) {
            text = "(" + ((TextView) view).getHint() + ")";
        }
        // A view prints when it has text, or when it is clickable with a named id; multi-line text
        // keeps the indent.
        if (text.length() > 0 || (id != null && view.isClickable())) {
            System.out.println(indent + text.toString().replace("\n", "\n" + indent) + (id != null ? " [" + id + "]" : ""));
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i), indent);
            }
        }
    }

    private static Dialog showingDialog() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        return dialog != null && dialog.isShowing() ? dialog : null;
    }

    /**
     * Steps are back (sent to a showing dialog, otherwise to the activity), launch, menu:<id>,
     * dialog:<positive|negative|neutral>, <id>=<text> to type, or <id> to click, with ids searched
     * in the showing dialog first.
     */
    private void tap(String step) throws Exception {
        Activity activity = screens.peek();
        Dialog dialog = showingDialog();
        if (step.equals("back")) {
            if (dialog != null) {
                dialog.onBackPressed();
            } else {
                activity.onBackPressed();
            }
        } else if (step.equals("launch")) {
            open(new Intent(Phone.app(), MainActivity.class));
        } else if (step.startsWith("menu:")) {
            shadowOf(activity).clickMenuItem(id(step.substring(5)));
        } else if (step.startsWith("dialog:")) {
            String which = step.substring(7);
            ((AlertDialog) dialog).getButton(which.equals("positive") ? AlertDialog.BUTTON_POSITIVE
                    : which.equals("negative") ? AlertDialog.BUTTON_NEGATIVE : AlertDialog.BUTTON_NEUTRAL)
                    .performClick();
        } else {
            String[] field = step.split("=", 2);
            View view = dialog != null ? dialog.findViewById(id(field[0])) : null;
            view = view != null ? view : activity.findViewById(id(field[0]));
            if (field.length == 2) {
                ((TextView) view).setText(field[1]);
            } else {
                view.performClick();
            }
        }
    }

    /**
     * getIdentifier returns 0 for an unknown name.
     */
    private static int id(String name) {
        return Phone.app().getResources().getIdentifier(name, "id", Phone.app().getPackageName());
    }
}
