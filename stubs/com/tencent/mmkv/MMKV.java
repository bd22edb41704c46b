/*
 * Stand-in for Tencent's MMKV (com.tencent:mmkv). The served AAR loads an Android-only native library,
 * which the Robolectric host can't load; this keeps each MMKV store in the SharedPreferences of the same
 * name, with the members that the app calls. It is a SharedPreferences and its own Editor, as MMKV is.
 */
package com.tencent.mmkv;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Parcel;
import android.os.Parcelable;
import android.util.Base64;

import java.util.Map;
import java.util.Set;

/**
 * All stores share the static context set by initialize, which must run first; each put or encode
 * commits on its own, so commit and apply add nothing.
 */
public class MMKV implements SharedPreferences, SharedPreferences.Editor {
    public static final int SINGLE_PROCESS_MODE = 1;
    public static final int MULTI_PROCESS_MODE = 2;

    private static Context context;
    private final String name;

    private MMKV(String name) {
        this.name = name;
    }

    /** The store's preferences, in the context that MMKV was last initialized with. */
    private SharedPreferences prefs() {
        return context.getSharedPreferences(name, Context.MODE_PRIVATE);
    }

    /** MMKV checks no types: a key that holds a value of another type reads as the default. */
    @SuppressWarnings("unchecked")
    private <T> T read(String key, T defaultValue) {
        Object value = prefs().getAll().get(key);
        return value != null && (defaultValue == null ? value instanceof String : defaultValue.getClass().isInstance(value)) ? (T) value : defaultValue;
    }

    public static String initialize(Context context) {
        MMKV.context = context.getApplicationContext();
        return MMKV.context.getFilesDir().getAbsolutePath() + "/mmkv";
    }

    public static MMKV mmkvWithID(String mmapID) {
        return mmkvWithID(mmapID, SINGLE_PROCESS_MODE);
    }

    /**
     * The mode is ignored, so MULTI_PROCESS_MODE gives none of MMKV's cross-process locking; the
     * ID maps to preferences named mmkv_ plus the ID.
     */
    public static MMKV mmkvWithID(String mmapID, int mode) {
        if (context == null) throw new IllegalStateException("You should Call MMKV.initialize() first.");
        return new MMKV("mmkv_" + mmapID);
    }

    public boolean encode(String key, boolean value) {
        return prefs().edit().putBoolean(key, value).commit();
    }

    public boolean encode(String key, int value) {
        return prefs().edit().putInt(key, value).commit();
    }

    public boolean encode(String key, long value) {
        return prefs().edit().putLong(key, value).commit();
    }

    public boolean encode(String key, float value) {
        return prefs().edit().putFloat(key, value).commit();
    }

    public boolean encode(String key, String value) {
        return prefs().edit().putString(key, value).commit();
    }

    public boolean encode(String key, Parcelable value) {
        if (value == null) return prefs().edit().remove(key).commit();
        Parcel parcel = Parcel.obtain();
        value.writeToParcel(parcel, 0);
        // The marshalled parcel is kept as Base64 text, so getString and decodeString on this key
        // return that text.
        String bytes = Base64.encodeToString(parcel.marshall(), Base64.NO_WRAP);
        parcel.recycle();
        return prefs().edit().putString(key, bytes).commit();
    }

    public boolean decodeBool(String key) {
        return read(key, false);
    }

    public boolean decodeBool(String key, boolean defaultValue) {
        return read(key, defaultValue);
    }

    public int decodeInt(String key) {
        return read(key, 0);
    }

    public int decodeInt(String key, int defaultValue) {
        return read(key, defaultValue);
    }

    public String decodeString(String key) {
        return read(key, (String) null);
    }

    public String decodeString(String key, String defaultValue) {
        return read(key, defaultValue);
    }

    public boolean containsKey(String key) {
        return prefs().contains(key);
    }

    @Override public Map<String, ?> getAll() { return prefs().getAll(); }
    @Override public String getString(String key, String defValue) { return read(key, defValue); }
    @Override public Set<String> getStringSet(String key, Set<String> defValues) { return prefs().getStringSet(key, defValues); }
    @Override public int getInt(String key, int defValue) { return read(key, defValue); }
    @Override public long getLong(String key, long defValue) { return read(key, defValue); }
    @Override public float getFloat(String key, float defValue) { return read(key, defValue); }
    @Override public boolean getBoolean(String key, boolean defValue) { return read(key, defValue); }
    @Override public boolean contains(String key) { return prefs().contains(key); }
    @Override public Editor edit() { return this; }
    /**
     * Listeners register here through SharedPreferences, while MMKV throws
     * UnsupportedOperationException for both listener calls.
     */
    @Override public void registerOnSharedPreferenceChangeListener(OnSharedPreferenceChangeListener listener) { prefs().registerOnSharedPreferenceChangeListener(listener); }
    @Override public void unregisterOnSharedPreferenceChangeListener(OnSharedPreferenceChangeListener listener) { prefs().unregisterOnSharedPreferenceChangeListener(listener); }

    @Override public Editor putString(String key, String value) { encode(key, value); return this; }
    @Override public Editor putStringSet(String key, Set<String> values) { prefs().edit().putStringSet(key, values).commit(); return this; }
    @Override public Editor putInt(String key, int value) { encode(key, value); return this; }
    @Override public Editor putLong(String key, long value) { encode(key, value); return this; }
    @Override public Editor putFloat(String key, float value) { encode(key, value); return this; }
    @Override public Editor putBoolean(String key, boolean value) { encode(key, value); return this; }
    @Override public Editor remove(String key) { prefs().edit().remove(key).commit(); return this; }
    @Override public Editor clear() { prefs().edit().clear().commit(); return this; }
    @Override public boolean commit() { return true; }
    @Override public void apply() { }
}
