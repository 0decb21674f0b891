/*
 * Turns a request object into encrypted form by reflection over the concrete subclass's own
 * declared fields. encrypt overwrites those fields in place with AESOperator output, while
 * toFieldMap leaves the object unchanged and returns field names mapped to encrypted values.
 * Calling encrypt before toFieldMap would encrypt each value twice, because toFieldMap encrypts
 * whatever the fields currently hold.
 */
package com.teltevik.sharehotel.net.request;

import android.text.TextUtils;

import com.comm.library.util.Logger;
import com.teltevik.sharehotel.widget.AESOperator;

import java.lang.reflect.Field;
import java.util.HashMap;
import java.util.Map;

public class BaseReqEntity {

    /**
     * Replaces every non-null declared field with its encrypted string form.
     */
    protected void encrypt() {
        // Any exception ends the whole pass, so fields already visited stay encrypted and the
        // remaining ones keep their old values.
        try {
            // getDeclaredFields covers only the runtime class's own fields, so a subclass's fields
            // are included but inherited ones are not.
            for (Field field : getClass().getDeclaredFields()) {
                field.setAccessible(true);
                Object obj = field.get(this);
                if (obj != null) {
                    String encrypted = AESOperator.getInstance().encrypt(obj.toString());
                    Logger.info(field.getName() + " encrypted");
                    field.set(this, encrypted);
                }
                field.setAccessible(false);
            }
        } catch (Exception e) {

        }
    }


    /**
     * Builds a map of field name to encrypted value, skipping null, empty and serialVersionUID fields.
     */
    public Map<String, Object> toFieldMap() {

        Map<String, Object> map = new HashMap<>();

        Field[] declaredFields =  this.getClass().getDeclaredFields();
        try {
            for (Field field: declaredFields) {
                field.setAccessible(true);
                Object obj = field.get(this);
                String fieldName = field.getName();
                // A value whose toString is empty is dropped too, so the map has no key for it.
                if (obj != null && !TextUtils.isEmpty(obj.toString()) && !"serialVersionUID".equals(fieldName)) {
                    Logger.debug("KeyValue---" + field.getName());
                    map.put(field.getName(), AESOperator.getInstance().encrypt(obj.toString()));

                }
                field.setAccessible(false);
            }
        }catch (Exception e) {

        }

        return map;
    }
}
