/*
 * Robolectric tests of PrefsHelper over a preferences file named "store". A value survives into a
 * fresh helper, neither the key nor the value is kept as plain text, null or removal deletes the
 * entry, and reading under a different password fails.
 */
package com.bravivo.dubaiussdexecutor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Map;

/** The encrypted operator store. */
@RunWith(RobolectricTestRunner.class)
public class PrefsHelperTest {

    private static PrefsHelper helper(String password, boolean encryptKeys) {
        return new PrefsHelper(Phone.app(), "store", password, encryptKeys);
    }

    @Test
    public void valueComesBackThroughANewHelperAndIsStoredEncrypted() {
        helper("secret", true).setValue("op", "42402");
        assertEquals("42402", helper("secret", true).getValue("op"));
        // A key that was never set reads back as null.
        assertNull(helper("secret", true).getValue("secOpr"));

        // Reads the raw file, which must hold one entry whose name and value hide "op" and
        // "42402".
        Map<String, ?> raw = Phone.app().getSharedPreferences("store", 0).getAll();
        assertEquals(1, raw.size());
        String key = raw.keySet().iterator().next();
        assertFalse(key.contains("op"));
        assertFalse(raw.get(key).toString().contains("42402"));
    }

    @Test
    public void nullValueAndRemoveValueRemoveTheEntry() {
        PrefsHelper store = helper("secret", true);
        store.setValue("op", "42402");
        store.setValue("op", null);
        assertNull(store.getValue("op"));
        store.setValue("secOpr", "42403");
        store.removeValue("secOpr");
        assertNull(store.getValue("secOpr"));
        // Both entries are gone from the file itself.
        assertEquals(0, Phone.app().getSharedPreferences("store", 0).getAll().size());
    }

    @Test(expected = CryptoException.class)
    public void wrongPasswordThrows() {
        // Key encryption is off for both helpers, and reading under another password must throw
        // CryptoException.
        helper("secret", false).setValue("op", "42402");
        helper("other", false).getValue("op");
    }
}
