/*
 * Robolectric tests that drive the LiyiEncryty string helpers and BASE64Decoder end to end. Each
 * cipher test round-trips a short string and LONG_TEXT, and checks that a wrong or empty key, or
 * text that is not ciphertext, gives null rather than an exception. The RSA tests each call
 * getKeyPair for their own new key pair.
 */
package com.telrirex.liyiutils.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;

import android.util.Base64;

import com.telrirex.liyiutils.encrypt.rsa.utils.KeyPairString;
import com.telrirex.liyiutils.sun.BASE64Decoder;
import com.telrirex.liyiutils.sun.CEFormatException;
import com.telrirex.liyiutils.sun.CEStreamExhausted;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.security.KeyFactory;
import java.security.interfaces.RSAPrivateKey;
import java.security.interfaces.RSAPublicKey;
import java.security.spec.PKCS8EncodedKeySpec;
import java.security.spec.X509EncodedKeySpec;

@RunWith(RobolectricTestRunner.class)
public class LiyiEncrytyTest {

    /**
     * At three UTF-8 bytes per CJK character, fifty repeats run well past a thousand bytes,
     * forcing several RSA blocks.
     */
    private static final String LONG_TEXT = "加密解密测试,长于一块。".repeat(50);

    @Test
    public void aesRoundTripsOnlyWithItsKey() {
        for (String text : new String[]{"hello world", LONG_TEXT}) {
            String encrypted = LiyiEncryty.encodeAES(text, "my secret key");
            assertNotEquals(text, encrypted);
            assertEquals(text, LiyiEncryty.decodeAES(encrypted, "my secret key"));
            // The wrong key must give null, not garbled text.
            assertNull(LiyiEncryty.decodeAES(encrypted, "another key"));
        }
    }

    @Test
    public void des3RoundTripsAndRefusesNonCiphertext() {
        for (String text : new String[]{"hello world", LONG_TEXT}) {
            String encrypted = LiyiEncryty.encodeDES3(text);
            assertNotEquals(text, encrypted);
            assertEquals(text, LiyiEncryty.decodeDES3(encrypted));
        }
        // The '!' characters are outside the Base64 alphabet, so decoding should fail before any
        // decryption.
        assertNull(LiyiEncryty.decodeDES3("garbage!!"));
    }

    @Test
    public void keyPairIsNewAndParsesBackAsOne2048BitRsaPair() throws Exception {
        KeyPairString pair = LiyiEncryty.getKeyPair();
        KeyFactory factory = KeyFactory.getInstance("RSA");
        // Flags 0 is Base64.DEFAULT, so the key strings are expected to be Base64 of X.509 and
        // PKCS#8 key encodings.
        RSAPublicKey publicKey = (RSAPublicKey) factory.generatePublic(new X509EncodedKeySpec(Base64.decode(pair.getPublicString(), 0)));
        RSAPrivateKey privateKey = (RSAPrivateKey) factory.generatePrivate(new PKCS8EncodedKeySpec(Base64.decode(pair.getPrivateString(), 0)));
        assertEquals(2048, publicKey.getModulus().bitLength());
        // Equal moduli show both strings belong to one pair; the next check shows each call
        // generates a new pair.
        assertEquals(publicKey.getModulus(), privateKey.getModulus());
        assertNotEquals(pair.getPublicString(), LiyiEncryty.getKeyPair().getPublicString());
    }

    @Test
    public void rsaRoundTripsBothWaysInBlocks() {
        KeyPairString pair = LiyiEncryty.getKeyPair();
        String pub = pair.getPublicString();
        String pri = pair.getPrivateString();
        for (String text : new String[]{"hello world", LONG_TEXT}) {
            assertEquals(text, LiyiEncryty.decodeByPrivate(LiyiEncryty.encodeByPublic(text, pub), pri));
            // Private-key encryption must pair with public-key decryption, the reverse of the line
            // above.
            assertEquals(text, LiyiEncryty.decodeByPublic(LiyiEncryty.encodeByPrivate(text, pri), pub));
        }
    }

    @Test
    public void rsaWithWrongOrEmptyKeyGivesNull() {
        KeyPairString pair = LiyiEncryty.getKeyPair();
        String encrypted = LiyiEncryty.encodeByPublic("hello", pair.getPublicString());
        assertNull(LiyiEncryty.encodeByPublic("hello", ""));
        assertNull(LiyiEncryty.encodeByPrivate("hello", ""));
        // The public key string passed where a private key is expected fails to parse as PKCS#8.
        assertNull(LiyiEncryty.decodeByPrivate(encrypted, pair.getPublicString()));
        // The right key type but the same half of the pair cannot undo public-key encryption.
        assertNull(LiyiEncryty.decodeByPublic(encrypted, pair.getPublicString()));
    }

    @Test
    public void base64DecoderSkipsSpacesAndRefusesBrokenText() throws Exception {
        BASE64Decoder decoder = new BASE64Decoder();
        // Stripping whitespace leaves "aGVsbG8=", eight characters, which decodes to "hello"; '*'
        // fails the alphabet check and the seven-character text fails the length check.
        assertEquals("hello", new String(decoder.decodeBuffer("aGVs\nbG8 =")));
        assertThrows(CEFormatException.class, () -> decoder.decodeBuffer("aGV*bG8="));
        assertThrows(CEStreamExhausted.class, () -> decoder.decodeBuffer("aGVsbG8"));
    }
}
