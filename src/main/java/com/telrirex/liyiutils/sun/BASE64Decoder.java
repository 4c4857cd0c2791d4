/*
 * Strips whitespace, checks the Base64 alphabet and length, then decodes with java.util.Base64.
 */
package com.telrirex.liyiutils.sun;

import java.io.IOException;
import java.util.Base64;

/**
 * Decodes standard Base64 text, skipping line breaks and spaces.
 */
public class BASE64Decoder {

    public byte[] decodeBuffer(String text) throws IOException {
        String encoded = text.replaceAll("\\s", "");
        if (!encoded.matches("[A-Za-z0-9+/]*={0,2}")) {
            throw new CEFormatException("not Base64: " + encoded);
        }
        // "aGVsbG8" has seven characters, so it is refused here.
        if (encoded.length() % 4 != 0) {
            throw new CEStreamExhausted();
        }
        return Base64.getDecoder().decode(encoded);
    }
}
