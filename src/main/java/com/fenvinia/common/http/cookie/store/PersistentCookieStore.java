/*
 * Keeps OkHttp cookies in memory, grouped by the host of the response that set them, and mirrors
 * each group into SharedPreferences as a JSON array under a prefixed key. The constructor reloads
 * those keys through decode. saveCookie and loadCookie change the in-memory map, then call persist
 * only for the hosts they touched, and persist re-encodes or removes those keys. Both public
 * methods are synchronized on the store, so the map is read and written under one lock.
 */
package com.fenvinia.common.http.cookie.store;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Cookie;
import okhttp3.HttpUrl;

/**
 * 把 cookie 保存在 SharedPreferences 中，重新创建 OkHttpClient（或重启应用）后仍然可用。
 * <p>
 * 存储按“设置该 cookie 的 host”分组：每个 host 一个键（HOST_PREFIX + host），值为该 host 的
 * cookie 列表的 JSON 数组。会话 cookie（没有 expires/max-age）也会保存。
 * 已过期的 cookie 在读取时删除；服务器下发的已过期 cookie 视为删除同名 cookie。
 * 读取时遍历所有 host 的 cookie，用 Cookie.matches(url) 判断，因此域 cookie（domain=）对子域同样生效。
 */
public class PersistentCookieStore implements CookieStore {

    private static final String TAG = "PersistentCookieStore";
    private static final String PREFS_NAME = "http_cookie_prefs";
    private static final String HOST_PREFIX = "host_";

    private final SharedPreferences prefs;
    /** host -> (name|domain|path -> cookie) */
    private final Map<String, Map<String, Cookie>> cookies = new HashMap<>();

    public PersistentCookieStore(Context context) {
        // The application context is preferred so the store does not keep the caller's context
        // alive; if it is null, the given context is used instead.
        Context app = context.getApplicationContext();
        prefs = (app != null ? app : context).getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);

        // 从本地恢复
        for (Map.Entry<String, ?> entry : prefs.getAll().entrySet()) {
            // Only string values under keys of the form HOST_PREFIX + host are cookie groups; for
            // example, key "host_a.b" restores host "a.b". Any other entry in the file is skipped.
            if (!entry.getKey().startsWith(HOST_PREFIX) || !(entry.getValue() instanceof String)) {
                continue;
            }
            String host = entry.getKey().substring(HOST_PREFIX.length());
            Map<String, Cookie> hostCookies = decode((String) entry.getValue());
            // A group that decodes to nothing gets no entry, so the map holds no empty groups
            // after loading.
            if (!hostCookies.isEmpty()) {
                cookies.put(host, hostCookies);
            }
        }
    }

    @Override
    public synchronized void saveCookie(HttpUrl url, List<Cookie> newCookies) {
        // A null URL or an empty list changes nothing and writes nothing.
        if (url == null || newCookies == null || newCookies.isEmpty()) {
            return;
        }
        String host = url.host();
        long now = System.currentTimeMillis();
        List<String> changedHosts = new ArrayList<>();
        // The response host is always persisted, even if every cookie was expired and none was
        // added, so that host's key is rewritten or removed.
        changedHosts.add(host);
        for (Cookie cookie : newCookies) {
            String key = cookieKey(cookie);
            // 同一 cookie（name+domain+path）可能由别的 host 设置过，先全部删除
            for (Map.Entry<String, Map<String, Cookie>> entry : cookies.entrySet()) {
                if (entry.getValue().remove(key) != null && !changedHosts.contains(entry.getKey())) {
                    changedHosts.add(entry.getKey());
                }
            }
            // An expired cookie is stored nowhere, so a server-sent expiry acts as a delete;
            // expiresAt equal to now also counts as expired. OkHttp gives session cookies a
            // far-future expiresAt, so they are kept.
            if (cookie.expiresAt() > now) {
                Map<String, Cookie> hostCookies = cookies.get(host);
                if (hostCookies == null) {
                    // LinkedHashMap keeps cookies in the order they were stored. A replaced key
                    // moves to the end because it was removed above.
                    hostCookies = new LinkedHashMap<>();
                    cookies.put(host, hostCookies);
                }
                hostCookies.put(key, cookie);
            }
        }
        persist(changedHosts);
    }

    @Override
    public synchronized List<Cookie> loadCookie(HttpUrl url) {
        List<Cookie> result = new ArrayList<>();
        if (url == null) {
            return result;
        }
        long now = System.currentTimeMillis();
        List<String> changedHosts = new ArrayList<>();
        // Every host group is scanned, not just url.host(), because Cookie.matches applies the
        // domain, path and secure rules itself. Expired cookies are purged on the same pass.
        for (Map.Entry<String, Map<String, Cookie>> entry : cookies.entrySet()) {
            Iterator<Cookie> it = entry.getValue().values().iterator();
            while (it.hasNext()) {
                Cookie cookie = it.next();
                if (cookie.expiresAt() <= now) {
                    // Removing through the iterator is what allows deleting from the values view
                    // mid-loop.
                    it.remove();
                    if (!changedHosts.contains(entry.getKey())) {
                        changedHosts.add(entry.getKey());
                    }
                } else if (cookie.matches(url)) {
                    result.add(cookie);
                }
            }
        }
        // The file is written only if something was purged.
        if (!changedHosts.isEmpty()) {
            persist(changedHosts);
        }
        return result;
    }

    private static String cookieKey(Cookie cookie) {
        return cookie.name() + "|" + cookie.domain() + "|" + cookie.path();
    }

    /** 把指定 host 的 cookie 写回 SharedPreferences（空的则删除该键）。 */
    private void persist(List<String> hosts) {
        // All host changes go into one editor; apply() writes them in the background.
        SharedPreferences.Editor editor = prefs.edit();
        for (String host : hosts) {
            Map<String, Cookie> hostCookies = cookies.get(host);
            // A missing or empty group is dropped from both the map and the file.
            if (hostCookies == null || hostCookies.isEmpty()) {
                cookies.remove(host);
                editor.remove(HOST_PREFIX + host);
            } else {
                editor.putString(HOST_PREFIX + host, encode(hostCookies.values()));
            }
        }
        editor.apply();
    }

    /**
     * Every field needed to rebuild the cookie is written; on decode, persistent decides whether
     * expiresAt is restored. On JSONException, the array built so far is returned.
     */
    private static String encode(Iterable<Cookie> list) {
        JSONArray array = new JSONArray();
        try {
            for (Cookie c : list) {
                JSONObject o = new JSONObject();
                o.put("name", c.name());
                o.put("value", c.value());
                o.put("domain", c.domain());
                o.put("path", c.path());
                o.put("expiresAt", c.expiresAt());
                o.put("persistent", c.persistent());
                o.put("hostOnly", c.hostOnly());
                o.put("secure", c.secure());
                o.put("httpOnly", c.httpOnly());
                array.put(o);
            }
        } catch (JSONException e) {
            Log.e(TAG, "encode cookie failed", e);
        }
        return array.toString();
    }

    private static Map<String, Cookie> decode(String json) {
        Map<String, Cookie> map = new LinkedHashMap<>();
        try {
            // An unparseable array yields an empty map, which the constructor then skips.
            JSONArray array = new JSONArray(json);
            for (int i = 0; i < array.length(); i++) {
                JSONObject o = array.getJSONObject(i);
                try {
                    Cookie.Builder builder = new Cookie.Builder()
                            .name(o.getString("name"))
                            .value(o.getString("value"))
                            .path(o.getString("path"));
                    String domain = o.getString("domain");
                    // hostOnlyDomain keeps a host-only cookie matching its exact host only,
                    // instead of subdomains too.
                    if (o.optBoolean("hostOnly")) {
                        builder.hostOnlyDomain(domain);
                    } else {
                        builder.domain(domain);
                    }
                    // 会话 cookie 不设置 expiresAt，保持 persistent=false
                    if (o.optBoolean("persistent")) {
                        // Session cookies get no expiresAt here, so they come back non-persistent.
                        builder.expiresAt(o.getLong("expiresAt"));
                    }
                    if (o.optBoolean("secure")) {
                        builder.secure();
                    }
                    if (o.optBoolean("httpOnly")) {
                        builder.httpOnly();
                    }
                    Cookie cookie = builder.build();
                    map.put(cookieKey(cookie), cookie);
                } catch (RuntimeException e) {
                    Log.w(TAG, "skip bad cookie: " + o, e);
                }
            }
        } catch (JSONException e) {
            Log.e(TAG, "decode cookies failed", e);
        }
        return map;
    }
}
