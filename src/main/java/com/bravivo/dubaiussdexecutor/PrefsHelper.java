/*
 * Keeps string preferences in a private SharedPreferences file. Values are AES-encrypted in CBC
 * mode, and when encryptKeys is set the key names are encrypted in ECB mode, so a name always maps
 * to the same stored name. The key is the SHA-256 of the password and the IV is built from a
 * constant, so instances with the same password can read each other's entries. setValue, getValue
 * and removeValue all pass the key through encodeKey, and results are stored as Base64 without
 * line breaks. Any crypto or encoding failure surfaces as CryptoException.
 */
package com.bravivo.dubaiussdexecutor;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Base64;

import java.io.UnsupportedEncodingException;
import java.security.GeneralSecurityException;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public class PrefsHelper {

    private final SharedPreferences prefs;

    /**
     * Each cipher is initialised once in initCiphers and reused on every call.
     */
    private final Cipher encryptCipher;
    private final Cipher decryptCipher;
    private final Cipher ecbCipher;
    private final boolean encryptKeys;

    public PrefsHelper(Context context, String prefsFilename, String password,
                       boolean encryptKeys) {
        try {

            this.encryptCipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
            this.decryptCipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
            this.ecbCipher = Cipher.getInstance("AES/ECB/PKCS5Padding");

            this.initCiphers(password);

            this.prefs = context.getSharedPreferences(prefsFilename,
                    Context.MODE_PRIVATE);
            this.encryptKeys = encryptKeys;

        } catch (GeneralSecurityException e) {
            throw new CryptoException(e);

        } catch (UnsupportedEncodingException e) {
            throw new CryptoException(e);
        }

    }

    /**
     * Every failure is wrapped as CryptoException, including bad padding from the wrong password
     * or altered data.
     */
    private static byte[] doCipher(Cipher c, byte[] toEncrypt) {
        try {
            return c.doFinal(toEncrypt);
        } catch (Exception e) {
            throw new CryptoException(e);
        }
    }

    private void putEncrypted(String skey, String svalue) {
        String encrypted = encryptString(svalue, encryptCipher);
        // commit writes synchronously, so the value is stored before setValue returns.
        prefs.edit().putString(skey, encrypted).commit();
    }

    private String encodeKey(String s) {
        if (encryptKeys) {
            // ECB takes no IV, so the same name gives the same output each time, which getValue
            // needs to find the entry again.
            return encryptString(s, ecbCipher);
        } else {
            return s;
        }
    }

    protected String encryptString(String input, Cipher c) {
        byte[] encryptedValue;
        try {
            encryptedValue = doCipher(c, input.getBytes("UTF-8"));
        } catch (UnsupportedEncodingException e) {
            throw new CryptoException(e);
        }

        return Base64.encodeToString(encryptedValue, Base64.NO_WRAP);
    }

    protected IvParameterSpec createIv() {
        // The AES block size is 16, so the first 16 bytes of the constant become the IV. The
        // constant must be at least one block long or arraycopy throws.
        byte[] ivBytes = new byte[encryptCipher.getBlockSize()];

        byte[] ivSource = "fldsjfodasjifudslfjdsaofshaufihadsf".getBytes();
        System.arraycopy(ivSource, 0, ivBytes, 0,
                encryptCipher.getBlockSize());
        return new IvParameterSpec(ivBytes);
    }

    protected void initCiphers(String secretKey)
            throws UnsupportedEncodingException,
            InvalidAlgorithmParameterException, InvalidKeyException,
            NoSuchAlgorithmException {
        IvParameterSpec ivParams = createIv();

        SecretKeySpec skey = deriveKey(secretKey);

        // Both CBC ciphers share the same key and IV, so decryptCipher can read whatever
        // encryptCipher writes.
        encryptCipher.init(Cipher.ENCRYPT_MODE, skey, ivParams);
        decryptCipher.init(Cipher.DECRYPT_MODE, skey, ivParams);

        ecbCipher.init(Cipher.ENCRYPT_MODE, skey);
    }

    public void setValue(String key, String value) {
        // A null value deletes the entry instead of storing it.
        if (value == null) {
            this.prefs.edit().remove(encodeKey(key)).commit();
        } else {
            putEncrypted(encodeKey(key), value);
        }
    }

    protected SecretKeySpec deriveKey(String password)
            throws UnsupportedEncodingException, NoSuchAlgorithmException {

        // The 32-byte SHA-256 digest becomes the AES key material.
        return new SecretKeySpec(sha256(password), "AES/CBC/PKCS5Padding");
    }

    public void clearAll() {
        prefs.edit().clear().commit();
    }

    protected byte[] sha256(String s) throws UnsupportedEncodingException,
            NoSuchAlgorithmException {

        final MessageDigest digest = MessageDigest.getInstance("SHA-256");
        digest.reset();
        return digest.digest(s.getBytes("UTF-8"));
    }

    public void removeValue(String key) {
        prefs.edit().remove(encodeKey(key)).commit();
    }

    public String getValue(String key) {
        String value = null;

        if (prefs.contains(encodeKey(key))) {
            // encodeKey returns the same string on both calls, and the "" default is never used
            // because contains was checked first.
            String encryptedvalue = prefs.getString(encodeKey(key), "");
            value = decryptString(encryptedvalue);

        }

        return value;
    }

    protected String decryptString(String encryptedvalue) {

        // Reverses encryptString: decode the Base64, decrypt in CBC and strip the padding, then
        // read the bytes as UTF-8.
        byte[] value = Base64.decode(encryptedvalue, Base64.NO_WRAP);
        byte[] decryptedValue = doCipher(decryptCipher, value);

        try {
            return new String(decryptedValue, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            throw new CryptoException(e);
        }
    }

}
