/*
 * Wraps java.util.Base64's basic encoder, which emits one line without breaks.
 */
package com.telrirex.liyiutils.sun;

import java.util.Base64;

/**
 * Encodes bytes as standard Base64 text, with padding.
 */
public class BASE64Encoder {

    public String encode(byte[] bytes) {
        return Base64.getEncoder().encodeToString(bytes);
    }
}
