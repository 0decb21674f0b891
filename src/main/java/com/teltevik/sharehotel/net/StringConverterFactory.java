/*
 * Lets Retrofit send and receive raw String bodies by supplying converters only when the declared
 * type is exactly String.
 */
package com.teltevik.sharehotel.net;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Converter;
import retrofit2.Retrofit;

public class StringConverterFactory extends Converter.Factory{
    private StringConverterFactory() {
    }

    public static StringConverterFactory create() {
        return new StringConverterFactory();
    }

    @Override
    public Converter<?, RequestBody> requestBodyConverter(Type type, Annotation[] parameterAnnotations,
                                                          Annotation[] methodAnnotations, Retrofit retrofit) {
        // Returning null here and below lets Retrofit ask the next registered factory, here Gson,
        // for any other type.
        if (String.class.equals(type)) {
            return new StringRequestBodyConverter();
        }
        return null;
    }

    @Override
    public Converter<ResponseBody, ?> responseBodyConverter(Type type, Annotation[] annotations, Retrofit retrofit) {
        if (String.class.equals(type)) {
            return new StringResponseBodyConverter();
        }
        return null;
    }

}
