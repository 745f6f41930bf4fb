/*
 * Wraps one preferences DataStore file named settings behind a shared instance with typed getters
 * and setters. Each getter builds a typed key, blocks on the first emitted snapshot and returns
 * the stored value or the default. Each setter copies the current snapshot, sets or removes one
 * key and submits it as an asynchronous update without waiting. Objects are kept as JSON text
 * under string keys, so put with an Object and getObject work as a pair.
 */
package com.lorronex.code.utils;

import androidx.datastore.preferences.core.MutablePreferences;
import androidx.datastore.preferences.core.Preferences;
import androidx.datastore.preferences.core.PreferencesKeys;
import androidx.datastore.preferences.rxjava3.RxPreferenceDataStoreBuilder;
import androidx.datastore.rxjava3.RxDataStore;

import com.fenvinia.common.base.BaseApplication;
import com.fenvinia.common.util.JsonUtils;

import io.reactivex.rxjava3.core.Single;

public class RxDataStoreUtil {
    private final static RxDataStoreUtil RX_DATA_STORE_UTIL = new RxDataStoreUtil();

    /**
     * The instance is built when the class loads, so the application instance must already exist.
     * A single instance also means a single DataStore on the file, which DataStore requires.
     */
    private RxDataStoreUtil() {
        dataStore = new RxPreferenceDataStoreBuilder(BaseApplication.getInstance(), "settings").build();
    }

    /**
     * Field initializers run before the constructor body, so this null is set first and the
     * constructor's store replaces it.
     */
    private RxDataStore<Preferences> dataStore = null;

    public static RxDataStoreUtil getRxDataStoreUtil() {
        return RX_DATA_STORE_UTIL;
    }

    public String getString(String key) {
        return getString(key, "");
    }

    /**
     * blockingFirst holds the calling thread until the store has read the file, which on the main
     * thread stalls the UI during the first read. A key missing from the snapshot gives
     * defaultValue.
     */
    public String getString(String key, String defaultValue) {
        Preferences.Key<String> dataKey = PreferencesKeys.stringKey(key);
        return dataStore.data().map(pref -> {
            String data = pref.get(dataKey);
            return data == null ? defaultValue : data;
        }).blockingFirst();
    }


    public Integer getInteger(String key) {
        return getInteger(key, 0);
    }

    public Integer getInteger(String key, int defaultValue) {
        Preferences.Key<Integer> dataKey = PreferencesKeys.intKey(key);
        return dataStore.data().map(pref -> {
            Integer data = pref.get(dataKey);
            return data != null ? data : defaultValue;
        }).blockingFirst();
    }


    public Long getLong(String key) {
        return getLong(key, 0L);
    }

    public Long getLong(String key, long defaultValue) {
        Preferences.Key<Long> dataKey = PreferencesKeys.longKey(key);
        return dataStore.data().map(pref -> {
            Long data = pref.get(dataKey);
            return data != null ? data : defaultValue;
        }).blockingFirst();
    }


    public boolean getBoolean(String key, boolean defaultValue) {
        Preferences.Key<Boolean> dataKey = PreferencesKeys.booleanKey(key);
        return dataStore.data().map(pref -> {
            Boolean data = pref.get(dataKey);
            return data != null ? data : defaultValue;
        }).blockingFirst();
    }


    public boolean getBoolean(String key) {
        return getBoolean(key, false);
    }

    /**
     * A missing key becomes an empty string before parsing, so what an absent key returns depends
     * on how JsonUtils handles empty input.
     */
    public <T> T getObject(String key, final Class clazz) {
        Preferences.Key<String> dataKey = PreferencesKeys.stringKey(key);
        String data = dataStore.data().map(pref -> {
            String json = pref.get(dataKey);
            return json == null ? "" : json;
        }).blockingFirst();
        return JsonUtils.gsonToObject(data, clazz);
    }

    public void put(String key, String value) {
        Preferences.Key<String> dataKey = PreferencesKeys.stringKey(key);
        // The returned Single is not kept, so callers get no signal when the write finishes or
        // fails.
        dataStore.updateDataAsync(pref -> {
            MutablePreferences mutablePreferences = pref.toMutablePreferences();
            mutablePreferences.set(dataKey, value);
            return Single.just(mutablePreferences);
        });
    }

    // 存储 int 类型值
    public void put(String key, int value) {
        Preferences.Key<Integer> dataKey = PreferencesKeys.intKey(key);
        dataStore.updateDataAsync(pref -> {
            MutablePreferences mutablePreferences = pref.toMutablePreferences();
            mutablePreferences.set(dataKey, value);
            return Single.just(mutablePreferences);
        });
    }

    // 存储 long 类型值
    public void put(String key, long value) {
        Preferences.Key<Long> dataKey = PreferencesKeys.longKey(key);
        dataStore.updateDataAsync(pref -> {
            MutablePreferences mutablePreferences = pref.toMutablePreferences();
            mutablePreferences.set(dataKey, value);
            return Single.just(mutablePreferences);
        });
    }

    // 存储 boolean 类型值
    public void put(String key, boolean value) {
        Preferences.Key<Boolean> dataKey = PreferencesKeys.booleanKey(key);
        dataStore.updateDataAsync(pref -> {
            MutablePreferences mutablePreferences = pref.toMutablePreferences();
            mutablePreferences.set(dataKey, value);
            return Single.just(mutablePreferences);
        });
    }

    // 存储 object 类型值
    public void put(String key, Object value) {
        Preferences.Key<String> dataKey = PreferencesKeys.stringKey(key);
        dataStore.updateDataAsync(pref -> {
            MutablePreferences mutablePreferences = pref.toMutablePreferences();
            String json = JsonUtils.objectToJson(value);
            mutablePreferences.set(dataKey, json);
            return Single.just(mutablePreferences);
        });
    }


    // 删除
    public void delete(String key) {
        // Builds a string key, which matches values written by the String and Object setters.
        Preferences.Key<String> dataKey = PreferencesKeys.stringKey(key);
        dataStore.updateDataAsync(pref -> {
            MutablePreferences mutablePreferences = pref.toMutablePreferences();
            mutablePreferences.remove(dataKey);
            return Single.just(mutablePreferences);
        });
    }


}
