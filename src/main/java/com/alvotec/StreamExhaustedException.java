package com.alvotec;

import java.io.IOException;

/** Thrown by a decoder when its input is used up; CharacterDecoder.decodeBuffer stops on it. */
public class StreamExhaustedException extends IOException {
}
