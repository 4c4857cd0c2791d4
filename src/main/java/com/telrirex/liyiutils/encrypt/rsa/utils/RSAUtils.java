/*
 * Generates RSA key pairs and encrypts or decrypts byte arrays of any length with PKCS1 padding by
 * splitting them into blocks. Each public method parses encoded key bytes into a Key (X.509 for
 * public, PKCS#8 for private) and passes it to doFinalForSpilt, which sizes the blocks from that
 * key's modulus. Output of an encrypt method is undone by the decrypt method given the other key
 * of the same pair.
 */
package com.telrirex.liyiutils.encrypt.rsa.utils;

import java.io.ByteArrayOutputStream;
import java.security.Key;
import java.security.KeyFactory;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.interfaces.RSAKey;
import java.security.spec.PKCS8EncodedKeySpec;
import java.security.spec.X509EncodedKeySpec;

import javax.crypto.Cipher;

public class RSAUtils {

    private static String ALGORITHM = "RSA";
    private static String TRANSFORMATION = "RSA/ECB/PKCS1Padding";
    // PKCS1填充占用的字节数
    private static int PADDING_LENGTH = 11;

    /** 随机生成RSA密钥对 */
    public static KeyPair generateRSAKeyPair(int keyLength) {
        try {
            KeyPairGenerator generator = KeyPairGenerator.getInstance(ALGORITHM);
            // An unsupported key length throws here, so the method returns null instead of a pair.
            generator.initialize(keyLength);
            return generator.generateKeyPair();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /** 用公钥分段加密 */
    public static byte[] encryptByPublicKeyForSpilt(byte[] data, byte[] publicKey) throws Exception {
        return doFinalForSpilt(Cipher.ENCRYPT_MODE, data, getPublicKey(publicKey));
    }

    /** 用私钥分段加密 */
    public static byte[] encryptByPrivateKeyForSpilt(byte[] data, byte[] privateKey) throws Exception {
        return doFinalForSpilt(Cipher.ENCRYPT_MODE, data, getPrivateKey(privateKey));
    }

    /** 用私钥分段解密 */
    public static byte[] decryptByPrivateKeyForSpilt(byte[] encrypted, byte[] privateKey) throws Exception {
        return doFinalForSpilt(Cipher.DECRYPT_MODE, encrypted, getPrivateKey(privateKey));
    }

    /** 用公钥分段解密 */
    public static byte[] decryptByPublicKeyForSpilt(byte[] encrypted, byte[] publicKey) throws Exception {
        return doFinalForSpilt(Cipher.DECRYPT_MODE, encrypted, getPublicKey(publicKey));
    }

    private static Key getPublicKey(byte[] publicKey) throws Exception {
        return KeyFactory.getInstance(ALGORITHM).generatePublic(new X509EncodedKeySpec(publicKey));
    }

    private static Key getPrivateKey(byte[] privateKey) throws Exception {
        return KeyFactory.getInstance(ALGORITHM).generatePrivate(new PKCS8EncodedKeySpec(privateKey));
    }

    // 按块加密或解密:加密每块(模长-11)字节,解密每块模长字节
    private static byte[] doFinalForSpilt(int mode, byte[] data, Key key) throws Exception {
        // Rounds the modulus bits up to whole bytes: 2048 bits gives 256, so encryption reads
        // 245-byte blocks and decryption 256-byte blocks.
        int modulusLength = (((RSAKey) key).getModulus().bitLength() + 7) / 8;
        int blockLength = mode == Cipher.ENCRYPT_MODE ? modulusLength - PADDING_LENGTH : modulusLength;
        Cipher cipher = Cipher.getInstance(TRANSFORMATION);
        // doFinal returns the cipher to its initialised state, so this one init serves every
        // block.
        cipher.init(mode, key);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // Each encrypted block is exactly modulus-length, so 600 bytes split as 245, 245 and 110
        // become 768 bytes, which decryption splits back on 256-byte boundaries; empty input gives
        // an empty array.
        for (int offset = 0; offset < data.length; offset += blockLength) {
            out.write(cipher.doFinal(data, offset, Math.min(blockLength, data.length - offset)));
        }
        return out.toByteArray();
    }
}
