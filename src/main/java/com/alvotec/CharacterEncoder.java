package com.alvotec;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.PrintStream;

/**
 * Base for encoders that cut input into lines of bytesPerLine() bytes and each line into atoms of
 * bytesPerAtom() bytes.
 */
public abstract
class CharacterEncoder {
    protected PrintStream printStream;
    
    /**
     * Return the number of bytes per atom of encoding.
     */
    protected abstract int bytesPerAtom();

    /**
     * Return the maximum number of bytes that should appear on a line
     */
    protected abstract int bytesPerLine();

    /**
     * encode the prefix for the entire buffer.  By default it simply
     * opens the printstream.
     */
    protected void   encodeBufferPrefix(OutputStream o) throws IOException
    {
        // printStream is created only here. encodeLineSuffix, and any subclass writing through it,
        // needs this prefix to run first; an override that skips super leaves it null.
        printStream = new PrintStream(o);
    }

    /**
     * encode the suffix for the entire buffer.
     */
    protected void   encodeBufferSuffix(OutputStream o) throws IOException
    {
        // empty

    }

    /**
     * encode the prefix that starts every line.
     * sends this to the output stream
     */
    protected void   encodeLinePrefix(OutputStream o, int len) throws IOException
    {
        // empty
    }

    /**
     * encode the suffix that ends every line.
     * sends this to the output stream
     */
    protected void   encodeLineSuffix(OutputStream o) throws IOException
    {
        printStream.println();
    }

    /** Read bytes for encoding */
    protected int readBytes(InputStream pbstream, byte b[]) throws IOException
    {
        // Returns the count read, which is 0 at end of input. A count below b.length means the
        // input ended.
        int	i, c;

        for(i=0; i< b.length; i++) {
            if( (c = pbstream.read() ) != -1) {    
                b[i] = (byte)c;
            } else {
                break;
            }
        }

        return i;
    }

    /**
     * encode a byte array and return the encoded text.
     */
    public String
    encode(byte[] b) {
        ByteArrayOutputStream   outStream = new ByteArrayOutputStream();
        ByteArrayInputStream    inStream = new ByteArrayInputStream(b);
        try {
            encodeBuffer(inStream, outStream);
            // ISO-8859-1 maps each byte to one char, so the encoded bytes come back unchanged as
            // text.
            return (outStream.toString("8859_1"));
        } catch (Exception IOException) { throw new Error("CharacterEncoder.encode internal error"); }
    }

    /**
     * encode a byte array and write it to the ouput stream. 
     */
    public void
    encodeBuffer(InputStream inStream, OutputStream outStream) throws IOException {
        int		j;
        int		numBytes;
        byte		tmpbuffer[] = new byte[bytesPerLine()];

        encodeBufferPrefix(outStream);

        while (true) {
            numBytes = readBytes(inStream, tmpbuffer);

            // Zero means input ran out exactly at a line boundary. The previous full line has
            // already had its suffix.
            if (numBytes == 0) break;
            encodeLinePrefix(outStream, numBytes);
            for( j =0;j < numBytes; j+= bytesPerAtom()) {
                // The last atom may be short. For example, 10 bytes with 3-byte atoms gives atoms
                // at 0, 3 and 6, then 1 byte at 9.
                if( (j + bytesPerAtom() ) <= numBytes) {
                    encodeAtom(outStream, tmpbuffer, j, bytesPerAtom());
                } else {
                    encodeAtom(outStream, tmpbuffer, j, (numBytes - j));
                }
            }
            // A short line is the last one and gets no line suffix. A full line always gets one,
            // even when input ends right after it. Empty input produces only the buffer prefix and
            // suffix.
            if(numBytes < bytesPerLine())
                break;
            else encodeLineSuffix(outStream);
        }
        encodeBufferSuffix(outStream);
    }

    /** Encode bytes from the input stream, and write them as text characters
        to the output stream.  This method will run until it exhausts the
        input stream, but does not print the line suffix for a final
        line that is shorter than bytesPerLine().
    */

    /** encode the 'data' portion of the buffer.  encode <i>len</i> bytes from
        the buffer <i>buf</i> start at offset <i>offset</i>.  Encoded bytes should be
        sent to the output stream <i>o</i>
    */
    protected abstract void    encodeAtom(OutputStream o, byte buf[], int offset, int len)
        throws IOException;
}
