package com.fenvinia.common.http.cookie.store;

import java.util.List;

import okhttp3.Cookie;
import okhttp3.HttpUrl;

/**
 * Cookie 存储接口，供 CookieJarImpl 使用。
 */
public interface CookieStore {

    /** 保存某次响应（url）带回的 cookie；已过期的 cookie 表示删除同名 cookie。 */
    void saveCookie(HttpUrl url, List<Cookie> cookies);

    /** 取出可发往 url 的、未过期的 cookie。 */
    List<Cookie> loadCookie(HttpUrl url);
}
