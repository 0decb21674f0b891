/*
 * Decodes Base64 text one atom at a time for CharacterDecoder, using a lookup table built from the
 * encoder's alphabet.
 */
package com.alvotec;

import java.io.IOException;
import java.io.OutputStream;
import java.io.PushbackInputStream;

/** Decoder for BASE64Encoder's text. Line breaks, padding and other non-alphabet chars are skipped. */
public class BASE64Decoder extends CharacterDecoder {
    /**
     * Maps an ASCII code to its 6-bit value, or to -1 for chars outside the alphabet.
     */
    private static final int[] VALUE = new int[128];

    static {
        java.util.Arrays.fill(VALUE, -1);
        for (int i = 0; i < 64; i++) {
            VALUE[BASE64Encoder.ALPHABET[i]] = i;
        }
    }

    protected int bytesPerAtom() {
        return 4;
    }

    protected int bytesPerLine() {
        return 72;
    }

    /** Reads the next 4 alphabet chars (fewer at the end) and writes their 1-3 bytes. */
    protected void decodeAtom(PushbackInputStream in, OutputStream o, int len) throws IOException {
        int n = 0, bits = 0, c;
        while (n < 4 && (c = in.read()) != -1) {
            // read() can return up to 255, so the c < 128 check keeps the table index in range.
            if (c < 128 && VALUE[c] >= 0) {
                bits = bits << 6 | VALUE[c];
                n++;
            }
        }
        // Zero or one alphabet char carries no full byte, so the atom ends the stream instead.
        if (n < 2) {
            throw new StreamExhaustedException();
        }
        // Example: "TWE" gives n = 3 and bits = 19<<12 | 22<<6 | 4 = 79236, shifted to 5071104;
        // bytes 77 and 97 ("Ma") are written.
        bits <<= 6 * (4 - n);
        for (int i = 0; i < n - 1; i++) {
            o.write(bits >> (16 - 8 * i) & 0xff);
        }
    }
}
