/*
 * Reads a whole response body as one String and always closes the body, even when reading fails.
 */
package com.teltevik.sharehotel.net;

import java.io.IOException;

import okhttp3.ResponseBody;

import retrofit2.Converter;

public class StringResponseBodyConverter implements Converter<ResponseBody,String>{

    @Override
    public String convert(ResponseBody value) throws IOException {
        try {
            return value.string();
        } finally {
            value.close();
        }
    }
}
