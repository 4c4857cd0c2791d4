/*
 * Encrypts and decrypts strings with Triple DES in ECB mode, using one fixed key held in the
 * class, with Base64 text as the ciphertext form. Failures of any kind are printed and returned as
 * null rather than thrown.
 */
package com.telrirex.liyiutils.encrypt.des;

import android.util.Base64;

import java.nio.charset.StandardCharsets;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

public class Des3 {

    private static String TRANSFORMATION = "DESede/ECB/PKCS5Padding";
    // 三重DES的24字节密钥
    private static byte[] KEY = "telrirex.liyiutils.des3!".getBytes(StandardCharsets.UTF_8);

    /** 加密字符串 */
    public static String encode(String plainText) {
        try {
            // DESede works on 8-byte blocks: the 11 bytes of "hello world" pad to 16, giving 24
            // Base64 characters.
            byte[] result = getCipher(Cipher.ENCRYPT_MODE).doFinal(plainText.getBytes(StandardCharsets.UTF_8));
            return Base64.encodeToString(result, Base64.NO_WRAP);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /** 解密字符串 */
    public static String decode(String encryptText) {
        try {
            byte[] result = getCipher(Cipher.DECRYPT_MODE).doFinal(Base64.decode(encryptText, Base64.NO_WRAP));
            return new String(result, StandardCharsets.UTF_8);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    private static Cipher getCipher(int mode) throws Exception {
        Cipher cipher = Cipher.getInstance(TRANSFORMATION);
        cipher.init(mode, new SecretKeySpec(KEY, "DESede"));
        return cipher;
    }
}
