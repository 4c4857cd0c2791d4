package com.telrirex.liyiutils.sun;

import java.io.IOException;

/**
 * Thrown when <code>CharacterDecoder</code> does not have
 * enough bytes in the input stream to satisfy a decoding
 * read request.
 *
 */
public
class CEStreamExhausted extends IOException {
}
