/*
 * Reads and writes JSON strings for Gson, turning a JSON null into an empty string on read while
 * still writing a Java null as JSON null.
 */
package com.teltevik.sharehotel.net;

import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

public class StringAdapter extends TypeAdapter<String>{
    private static final String TAG = "StringAdapter";

    @Override
    public String read(JsonReader reader) throws IOException {
        // The token must be checked first because nextString throws on a NULL token; nextNull
        // consumes it so the reader moves on. A JSON number such as 12 is read by nextString as
        // "12".
        if (reader.peek() == JsonToken.NULL) {
            reader.nextNull();
            return "";
        }
        return reader.nextString();
    }

    @Override
    public void write(JsonWriter writer, String value) throws IOException {
        if (value == null) {
            writer.nullValue();
            return;
        }
        writer.value(value);
    }
}
