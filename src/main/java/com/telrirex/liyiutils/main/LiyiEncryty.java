/*
 * Static helpers wrap the Aes and Des3 string ciphers and an RSA scheme built on RSAUtils. For
 * RSA, getKeyPair makes a 2048-bit pair and returns both keys as Base64 text; the four
 * encode/decode methods turn that text back into key objects with getPublicKey or getPrivateKey,
 * give the keys' encoded bytes to RSAUtils, and carry ciphertext as Base64 text from BASE64Encoder
 * and BASE64Decoder. Every RSA method catches its own exceptions, prints them and returns null
 * instead of throwing.
 */
package com.telrirex.liyiutils.main;

import android.util.Base64;

import com.telrirex.liyiutils.encrypt.aes.Aes;
import com.telrirex.liyiutils.encrypt.des.Des3;
import com.telrirex.liyiutils.encrypt.rsa.utils.KeyPairString;
import com.telrirex.liyiutils.encrypt.rsa.utils.RSAUtils;
import com.telrirex.liyiutils.sun.BASE64Decoder;
import com.telrirex.liyiutils.sun.BASE64Encoder;

import java.security.KeyFactory;
import java.security.KeyPair;
import java.security.interfaces.RSAPrivateKey;
import java.security.interfaces.RSAPublicKey;
import java.security.spec.PKCS8EncodedKeySpec;
import java.security.spec.X509EncodedKeySpec;

public class LiyiEncryty {

    /**
     * Key size in bits; only getKeyPair reads it.
     */
    private static int RSA_LENGTH = 2048;
    private static String ALGORITHM = "RSA";
    /**
     * Used both to write key text in getKeyPair and to read it back in getPublicKey and
     * getPrivateKey, so key strings round-trip through one encoding.
     */
    private static int RSA_FLAG = Base64.DEFAULT;

    /**
     * 加密字符串
     *
     * @param target
     * @param keyStr
     * @return
     */
    public static String encodeAES(String target, String keyStr) {
        return Aes.encrypt(target, keyStr);
    }

    /**
     * 解密字符串
     *
     * @param encry
     * @param keyStr
     * @return
     */
    public static String decodeAES(String encry, String keyStr) {
        return Aes.decrypt(encry, keyStr);
    }

    /**
     * 加密字符串
     *
     * @param encry
     * @return
     */
    public static String encodeDES3(String encry) {
        // Takes no key argument; any key is handled inside Des3.
        return Des3.encode(encry);
    }

    /**
     * 解密字符串
     *
     * @param encry
     * @return
     */
    public static String decodeDES3(String encry) {
        return Des3.decode(encry);
    }

    /**
     * 随机生成一对密钥
     * @return
     */
    public static KeyPairString getKeyPair()
    {
        KeyPair keyPair = RSAUtils.generateRSAKeyPair(RSA_LENGTH);

        // For RSA, getEncoded gives X.509 bytes for the public key and PKCS#8 bytes for the
        // private key, the forms getPublicKey and getPrivateKey parse.
        String publicJson = Base64.encodeToString(keyPair.getPublic().getEncoded(), RSA_FLAG);
        String privateString = Base64.encodeToString(keyPair.getPrivate().getEncoded(), RSA_FLAG);

        return new KeyPairString(publicJson, privateString);
    }

    /**
     * 采用公钥加密
     * @param source
     * @param publicString
     * @return
     */
    public static String encodeByPublic(String source, String publicString)
    {
        String encrypt_str = null;
        try {
            // If the key text does not parse, getPublicKey returns null, getEncoded below throws a
            // NullPointerException, and the catch makes this method return null.
            RSAPublicKey rsaPublicKey = getPublicKey(publicString);
            //加密
            byte[] signature = RSAUtils.encryptByPublicKeyForSpilt(source.getBytes(), rsaPublicKey.getEncoded());
            // The cipher bytes are binary, so they leave as Base64 text; decodeByPrivate decodes
            // them before decrypting.
            encrypt_str = new BASE64Encoder().encode(signature);
        } catch (Exception e) {
            e.printStackTrace();
        }

        return encrypt_str;
    }

    /**
     * 采用私钥加密
     * @param source
     * @param privateString
     * @return
     */
    public static String encodeByPrivate(String source, String privateString)
    {
        String encrypt_str = null;
        try {
            // Mirror of encodeByPublic; its output is meant for decodeByPublic with the matching
            // public key.
            RSAPrivateKey privateKey = getPrivateKey(privateString);
            //加密
            byte[] signature = RSAUtils.encryptByPrivateKeyForSpilt(source.getBytes(), privateKey.getEncoded());
            encrypt_str = new BASE64Encoder().encode(signature);
        } catch (Exception e) {
            e.printStackTrace();
        }

        return encrypt_str;
    }

    /**
     * 采用私钥解密
     * @param encryStr
     * @param privateJson
     * @return
     */
    public static String decodeByPrivate(String encryStr, String privateJson)
    {
        String content = null;

        try {
            RSAPrivateKey privateKey =  getPrivateKey(privateJson);
            // Input must be the Base64 text from encodeByPublic; any exception from decoding or
            // decryption leaves content null.
            byte[] result = RSAUtils.decryptByPrivateKeyForSpilt(new BASE64Decoder().decodeBuffer(encryStr), privateKey.getEncoded());
            // Bytes become text in the platform default charset, the one String.getBytes used when
            // encoding.
            content = new String(result);
        } catch (Exception e) {
            e.printStackTrace();
        }

        return content;
    }

    /**
     * 采用公钥解密
     * @param encryStr
     * @param publicJson
     * @return
     */
    public static String decodeByPublic(String encryStr, String publicJson)
    {
        String content = null;

        try {
            RSAPublicKey publicKey =  getPublicKey(publicJson);
            byte[] result = RSAUtils.decryptByPublicKeyForSpilt(new BASE64Decoder().decodeBuffer(encryStr), publicKey.getEncoded());
            content = new String(result);
        } catch (Exception e) {
            e.printStackTrace();
        }

        return content;
    }


    private static RSAPublicKey getPublicKey(String publicKey)
    {
        try {
            // Parses the X.509 form written by getKeyPair; bad Base64 or a bad key spec is caught
            // and null is returned.
            X509EncodedKeySpec x509EncodedKeySpec = new X509EncodedKeySpec(Base64.decode(publicKey, RSA_FLAG));
            KeyFactory keyFactory = KeyFactory.getInstance(ALGORITHM);
            return (RSAPublicKey) keyFactory.generatePublic(x509EncodedKeySpec);
        } catch (Exception e) {
            e.printStackTrace();
        }

        return null;
    }


    private static RSAPrivateKey getPrivateKey(String privateKey) {
        try {
            // Same as getPublicKey, for the PKCS#8 private key form.
            PKCS8EncodedKeySpec pkcs8EncodedKeySpec = new PKCS8EncodedKeySpec(Base64.decode(privateKey, RSA_FLAG));
            KeyFactory keyFactory = KeyFactory.getInstance(ALGORITHM);
            return (RSAPrivateKey) keyFactory.generatePrivate(pkcs8EncodedKeySpec);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }



}
