/*
 * Robolectric tests of the Dual SIM setup and the Language picker. A checked radio shows its
 * banner and colour, and Continue needs a choice. Each choice saves the SIM operator with its
 * second operator and opens the menu. The Nepali choice is saved and used by the launcher, and
 * Back on the picker only reminds.
 */
package com.bravivo.dubaiussdexecutor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.graphics.drawable.ColorDrawable;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

/** The SIM setup (Dual) and the language picker. */
@RunWith(RobolectricTestRunner.class)
public class SetupTest {

    /**
     * The radios have ColorDrawable backgrounds, and any other background would fail the cast.
     */
    private static int colour(Dual dual, int id) {
        return ((ColorDrawable) dual.findViewById(id).getBackground()).getColor();
    }

    @Test
    public void checkingRadioShowsItsImageAndColour() throws Exception {
        Dual dual = Robolectric.buildActivity(Dual.class).setup().get();
        // Before any choice, the du banner is hidden.
        assertEquals(View.GONE, dual.findViewById(R.id.topdu).getVisibility());

        Phone.click(dual, R.id.RadioButton2);
        assertEquals(View.VISIBLE, dual.findViewById(R.id.topdu).getVisibility());
        assertEquals(View.GONE, dual.findViewById(R.id.topetisalat).getVisibility());
        assertEquals(dual.getResources().getColor(R.color.du_color), colour(dual, R.id.RadioButton2));

        // Checking another radio moves the highlight: the new radio takes pageUnderLine, the old
        // one returns to trans, and its banner hides.
        Phone.click(dual, R.id.RadioButton3);
        assertEquals(View.VISIBLE, dual.findViewById(R.id.topsingle).getVisibility());
        assertEquals(View.GONE, dual.findViewById(R.id.topdu).getVisibility());
        assertEquals(dual.getResources().getColor(R.color.pageUnderLine), colour(dual, R.id.RadioButton3));
        assertEquals(dual.getResources().getColor(R.color.trans), colour(dual, R.id.RadioButton2));
    }

    @Test
    public void continueWithNothingCheckedDoesNothing() throws Exception {
        Dual dual = Robolectric.buildActivity(Dual.class).setup().get();
        // With no radio checked, Continue starts nothing, keeps Dual open and saves no operator.
        Phone.click(dual, R.id.con);
        assertNull(Phone.started());
        assertFalse(dual.isFinishing());
        assertNull(Phone.store().getValue(Dual.opKey));
    }

    @Test
    public void eachChoiceSavesTheOperatorsAndOpensTheMenu() throws Exception {
        Phone.sim("42403");
        int[] radios = {R.id.RadioButton1, R.id.RadioButton2, R.id.RadioButton3};
        // The first operator is always the SIM's, 42403, and the radio sets the second:
        // RadioButton1 saves 42402, RadioButton2 repeats 42403, and RadioButton3 saves none.
        String[] second = {"42402", "42403", null};
        for (int i = 0; i < radios.length; i++) {
            Dual dual = Robolectric.buildActivity(Dual.class).setup().get();
            Phone.click(dual, radios[i]);
            Phone.click(dual, R.id.con);
            assertEquals("42403", Phone.store().getValue(Dual.opKey));
            assertEquals(second[i], Phone.store().getValue(Dual.secOprKey));
            Phone.assertStarted(Myfragment.class);
            assertTrue(dual.isFinishing());
        }
    }

    @Test
    public void nepaliIsSavedAndTheLauncherThenSpeaksIt() throws Exception {
        // Choosing Nepali writes np under languageKey in the about file and closes the picker.
        Language language = Robolectric.buildActivity(Language.class).setup().get();
        Phone.click(language, R.id.button_np);
        assertEquals("np", Phone.app().getSharedPreferences("com.example.dubaiussdexecutor.about", 0)
                .getString(Language.languageKey, null));
        assertTrue(language.isFinishing());

        Phone.sim("20801");
        Phone.network(false);
        // Phone.next asserts that the picker started MainActivity and opens it; the foreign SIM
        // then brings the starter dialog, shown in Nepali.
        Phone.next(MainActivity.class);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("सिम समर्थित छैन", shadowOf(dialog).getTitle());
        assertEquals("फेरि प्रयास गर्नुहोस्", dialog.getButton(AlertDialog.BUTTON_POSITIVE).getText());
    }

    @Test
    public void backOnTheLanguagePickerOnlyReminds() {
        Language language = Robolectric.buildActivity(Language.class).setup().get();
        language.onBackPressed();
        assertEquals(language.getString(R.string.chooselanguage), ShadowToast.getTextOfLatestToast());
        assertFalse(language.isFinishing());
    }
}
