/*
 * Encodes a String as a UTF-8 request body labelled text/html;charset=UTF-8.
 */
package com.teltevik.sharehotel.net;

import okio.Buffer;

import java.io.IOException;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.nio.charset.Charset;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import retrofit2.Converter;

/** Converter实现类，String转成RequestBody*/
public class StringRequestBodyConverter implements Converter<String,RequestBody>{


    private static final MediaType MEDIA_TYPE = MediaType.parse("text/html;charset=UTF-8");
    private static final Charset UTF_8 = Charset.forName("UTF-8");
    StringRequestBodyConverter() {
    }
    @Override
    public RequestBody convert(String value) throws IOException {
        // close flushes the writer's buffered characters into the Okio buffer, so it must come
        // before readByteArray or the end of the text could be lost; a character such as é becomes
        // two bytes.
        Buffer buffer = new Buffer();
        Writer writer = new OutputStreamWriter(buffer.outputStream(), UTF_8);
        writer.write(value);
        writer.close();
        return RequestBody.create(MEDIA_TYPE, buffer.readByteArray());
    }
}
