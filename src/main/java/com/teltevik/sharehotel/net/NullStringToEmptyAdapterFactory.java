/*
 * Plugs StringAdapter into Gson for String values only, so JSON nulls read into String fields
 * become empty strings.
 */
package com.teltevik.sharehotel.net;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.TypeAdapterFactory;
import com.google.gson.reflect.TypeToken;

/**
 * 将JSON中的null字符串转为空字符串
 */
public class NullStringToEmptyAdapterFactory<T> implements TypeAdapterFactory{
    @Override
    @SuppressWarnings("unchecked")
    public <T> TypeAdapter<T> create(Gson gson, TypeToken<T> type) {
        Class<T> rawType = (Class<T>) type.getRawType();
        // Returning null tells Gson this factory does not handle the type, so Gson asks its next
        // factory.
        if (rawType != String.class) {
            return null;
        }
        return (TypeAdapter<T>) new StringAdapter();
    }
}
