/*
 * Supplies CharacterEncoder with the Base64 atom size and the per-atom encoding. ALPHABET is also
 * the source of the decoder's lookup table.
 */
package com.alvotec;

import java.io.IOException;
import java.io.OutputStream;

/** Standard Base64 on the line-based CharacterEncoder: 3-byte atoms, 57 bytes (76 chars) per line. */
public class BASE64Encoder extends CharacterEncoder {
    static final char[] ALPHABET =
            "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789+/".toCharArray();

    protected int bytesPerAtom() {
        return 3;
    }

    protected int bytesPerLine() {
        return 57;
    }

    /** Writes 4 chars for 1-3 bytes, padding a short atom with '='. */
    protected void encodeAtom(OutputStream o, byte[] b, int off, int len) throws IOException {
        // Masking with 0xff keeps negative bytes from sign-extending; absent bytes count as zero.
        int n = (b[off] & 0xff) << 16 | (len > 1 ? (b[off + 1] & 0xff) << 8 : 0) | (len > 2 ? b[off + 2] & 0xff : 0);
        for (int i = 0; i < 4; i++) {
            // Chars 0 to len carry data: one byte 'M' (77) gives n = 5046272, chars 19 and 16, so
            // "TQ==".
            o.write(i <= len ? ALPHABET[(n >> (18 - 6 * i)) & 63] : '=');
        }
    }
}
