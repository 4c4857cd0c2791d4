/*
 * Encrypts strings with AES in ECB mode with PKCS5 padding and returns Base64 text, and reverses
 * it. Each call builds a fresh Cipher through getCipher, so no cipher state is shared between
 * calls. Any exception, whether from null input, bad Base64 or a wrong key, is printed and becomes
 * a null result.
 */
package com.telrirex.liyiutils.encrypt.aes;

import android.util.Base64;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

public class Aes {

    private static String TRANSFORMATION = "AES/ECB/PKCS5Padding";

    /** 加密字符串,密钥为keyStr的MD5 */
    public static String encrypt(String target, String keyStr) {
        try {
            // Example: "hello world" is 11 UTF-8 bytes, padded to one 16-byte block, which encodes
            // to 24 Base64 characters on one line.
            byte[] result = getCipher(Cipher.ENCRYPT_MODE, keyStr).doFinal(target.getBytes(StandardCharsets.UTF_8));
            return Base64.encodeToString(result, Base64.NO_WRAP);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /** 解密字符串 */
    public static String decrypt(String encry, String keyStr) {
        try {
            byte[] result = getCipher(Cipher.DECRYPT_MODE, keyStr).doFinal(Base64.decode(encry, Base64.NO_WRAP));
            return new String(result, StandardCharsets.UTF_8);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    private static Cipher getCipher(int mode, String keyStr) throws Exception {
        // An MD5 digest is always 16 bytes, so every key string yields an AES-128 key.
        byte[] key = MessageDigest.getInstance("MD5").digest(keyStr.getBytes(StandardCharsets.UTF_8));
        Cipher cipher = Cipher.getInstance(TRANSFORMATION);
        cipher.init(mode, new SecretKeySpec(key, "AES"));
        return cipher;
    }
}
