/*
 * Wraps one private SharedPreferences file. Strings are stored as they are; objects are turned
 * into bytes with Java serialization and kept as a Base64 string under the same key. Each get call
 * creates a new wrapper bound to the application context, and each write is applied
 * asynchronously.
 */
package com.ixretor.libbase.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Base64;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;

/**
 * SharedPreferences封装, 对象以Java序列化后Base64保存
 */
public class PreferenceStore {

    private static final String NAME = "lib_base_prefs";

    private final SharedPreferences prefs;

    private PreferenceStore(Context context) {
        // Uses the application context so that the wrapper does not hold on to an activity.
        prefs = context.getApplicationContext().getSharedPreferences(NAME, Context.MODE_PRIVATE);
    }

    public static PreferenceStore get(Context context) {
        return new PreferenceStore(context);
    }

    public void putString(String key, String value) {
        // apply updates memory at once and disk in the background, so a getString that follows
        // already sees the new value.
        prefs.edit().putString(key, value).apply();
    }

    public String getString(String key) {
        return prefs.getString(key, null);
    }

    /** value为null时删除该key */
    public void putObject(String key, Object value) {
        if (value == null) {
            remove(key);
            return;
        }
        try {
            ByteArrayOutputStream bos = new ByteArrayOutputStream();
            ObjectOutputStream oos = new ObjectOutputStream(bos);
            oos.writeObject(value);
            oos.close();
            // NO_WRAP keeps the Base64 text on one line; getObject decodes it with the same flag.
            putString(key, Base64.encodeToString(bos.toByteArray(), Base64.NO_WRAP));
        } catch (Exception e) {
            // Any failure, such as a value that is not Serializable, becomes an
            // IllegalArgumentException naming the key, and nothing is stored.
            throw new IllegalArgumentException("value cannot be serialized for key " + key, e);
        }
    }

    /**
     * Returns null both for a missing key and when decoding or deserialization fails; the caller
     * casts the result to the expected type.
     */
    public Object getObject(String key) {
        String value = getString(key);
        if (value == null) {
            return null;
        }
        try {
            ObjectInputStream ois = new ObjectInputStream(
                    new ByteArrayInputStream(Base64.decode(value, Base64.NO_WRAP)));
            Object object = ois.readObject();
            ois.close();
            return object;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    public void remove(String key) {
        prefs.edit().remove(key).apply();
    }
}
