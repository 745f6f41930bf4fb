package com.fenvinia.common;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String LIBRARY_PACKAGE_NAME = "com.fenvinia.common";
  public static final String BUILD_TYPE = "release";
  public static final String BASE_URL = "http://host1.news.example";
  public static final String BASE_FRIEND_URL = "http://host1.news.example";
  public static final String ACTIVITY_CERT_URL = "http://203.0.113.10:8082/";
  public static final String ACTIVITY_HTML_URL = "http://host6.news.example/cms_app/#/active?activityId=";
  public static final String BASE_HTML_URL = "http://host3.news.example/";
  public static final String SHARTE_DYNAMINC_HTML_URL = "http://203.0.113.10:8082/xjs-ics/oapi/share-dynamics/{dynamicId}.html?a=a";
  public static final String SHARE_TEMPLATE_URL = "http://host3.news.example/app/share/template/picTemplate-v1.4.1.html";
}
