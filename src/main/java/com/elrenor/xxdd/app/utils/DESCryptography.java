package com.elrenor.xxdd.app.utils;

import android.util.Base64;

import com.elrenor.xxdd.R;
import com.elrenor.xxdd.app.myapp.MyApplication;

import java.nio.charset.Charset;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * Decodes the media URLs the server sends DES-encrypted: Base64 of DES/CBC/PKCS5Padding
 * ciphertext, key = the 8 ASCII bytes of R.string.des_key, IV = the key bytes.
 */
public class DESCryptography {

    private static final Charset UTF_8 = Charset.forName("UTF-8");

    /**
     * The plain URL, or null when the value is empty or does not decode.
     */
    public static String decryptDES(String encrypted) {
        if (encrypted == null || encrypted.length() == 0) {
            return null;
        }
        try {
            byte[] key = MyApplication.getStrings(R.string.des_key).getBytes(UTF_8);
            Cipher cipher = Cipher.getInstance("DES/CBC/PKCS5Padding");
            cipher.init(Cipher.DECRYPT_MODE, new SecretKeySpec(key, "DES"), new IvParameterSpec(key));
            byte[] plain = cipher.doFinal(Base64.decode(encrypted, Base64.DEFAULT));
            return new String(plain, UTF_8);
        } catch (Exception e) {
            return null;
        }
    }
}
