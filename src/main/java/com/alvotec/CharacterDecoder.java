package com.alvotec;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.PushbackInputStream;

/**
 * Base for line-oriented text decoders. Subclasses supply the atom and line sizes and override the
 * hooks. decodeAtom must be overridden, because its default only signals the end of input.
 */
public abstract
class CharacterDecoder {

    /** Return the number of bytes per atom of decoding */
    protected abstract int     bytesPerAtom();

    /** Return the maximum number of bytes per line */
    protected abstract int     bytesPerLine();

    /** decode the beginning of the buffer	*/
    protected void					decodeBufferPrefix(PushbackInputStream pbstream, OutputStream o)
                                            throws IOException
    {
        // empty
    }

    /** decode the end of the buffer	*/
    protected void			     	decodeBufferSuffix(PushbackInputStream pbstream, OutputStream o)
                                            throws IOException
    {
        // empty
    }

    /** decode the beginning of the line	*/
    protected int	     			decodeLinePrefix(PushbackInputStream pbstream, OutputStream o)
                                            throws IOException
    {
        return  bytesPerLine();
    }

    /** decode the end of the line		*/
    protected void	     			decodeLineSuffix(PushbackInputStream pbstream, OutputStream o)
                                            throws IOException
    {
        // empty
    }
    
    /** decode one atom				*/

    protected void 			     	decodeAtom(PushbackInputStream pbstream, OutputStream o, int l)
                                            throws IOException
    {
        // This exception is how the decode loop learns that input is used up; decodeBuffer catches
        // it and stops.
        throw new StreamExhaustedException();
    }
    
    /**
     * Fills b from offset with up to len bytes. Returns -1 only when nothing could be read;
     * otherwise it returns the count, which is below len when the stream ends early.
     */
    protected int readBytes(InputStream pbstream, byte b[], int offset, int len)
		throws IOException
    {
	int	i, c;

	for(i=0; i<len; i++) {
	    if( ( c = pbstream.read() ) != -1)
		b[i+offset] = (byte)c;
	    else 
		return ((i==0) ? -1 : i);
	} 

	return len;
    }

    /**
     * Decode the input stream line by line into the output stream
     * until the input is exhausted.
     */
    public void
    decodeBuffer(InputStream inStream, OutputStream outStream)
	throws IOException
    {
	int		i;
	int             length=0;

	PushbackInputStream	pbstream = new PushbackInputStream(inStream);

	decodeBufferPrefix(pbstream, outStream);

	while(true)
	{

	    // The loop ends only when a hook throws StreamExhaustedException. Any other IOException
	    // propagates and skips decodeBufferSuffix.
	    try {
		    length = decodeLinePrefix(pbstream, outStream);
		    // Full atoms for all but the last one, which is handled below and may be short. For
		    // example, with length 10 and an atom of 4, atoms start at 0 and 4, then 2 bytes are
		    // decoded at 8.
		    for (i = 0; (i + bytesPerAtom()) < length; i += bytesPerAtom() ) {
	    		decodeAtom(pbstream, outStream, bytesPerAtom());
		    }

		    if( (i + bytesPerAtom()) == length) {
			decodeAtom(pbstream, outStream, bytesPerAtom());
		    } else {
			decodeAtom(pbstream, outStream, (length -i) );
		    }
		    decodeLineSuffix(pbstream, outStream);

		} catch (StreamExhaustedException e) {
		    break;
		}

	    
	} // for (each line)

	decodeBufferSuffix(pbstream, outStream);
    }

    /**
     * Decode the given string by turning its characters into bytes
     * and decoding that buffer.
     */
    public byte[]
	decodeString(String inStr)
	throws IOException
    {
	byte		s[];
	ByteArrayInputStream	instream;
	ByteArrayOutputStream   outstream;

	s = new byte[inStr.length()];
	// This overload keeps only the low 8 bits of each char, so each char becomes exactly one byte.
	inStr.getBytes(0, inStr.length(), s, 0);

	instream = new ByteArrayInputStream(s);
	outstream = new ByteArrayOutputStream();
	decodeBuffer(instream, outstream);

	return outstream.toByteArray();
    }
}
