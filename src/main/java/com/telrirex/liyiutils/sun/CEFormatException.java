/*
 * Signals an invalid encoded sequence met while decoding, with a message; as an IOException it
 * reaches callers through the same catch as other read errors.
 */
package com.telrirex.liyiutils.sun;

import java.io.IOException;

/**
 * A CEFormatException may be thrown from any CharacterDecoder class.
 * For the character decoder classes, it merely means that the current
 * sequence is invalid. However, since character decoder classes also
 * understand the line structure of the encoded buffer, semantics can
 * be given to this exception.
 *
 */
public class CEFormatException extends IOException {
    public CEFormatException(String s) {
        super(s);
    }
}
