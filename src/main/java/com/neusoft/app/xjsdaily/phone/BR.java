package com.neusoft.app.xjsdaily.phone;

/**
 * The app's BR: every name of the modules it depends on plus its own layouts' names (viewModel,
 * onNavigationItemSelectedListener), _all first and the rest from 1 in alphabetical order, so each id
 * is the same as in com.fenvinia.news.BR, com.fenvinia.ad.BR, com.fenvinia.common.BR,
 * com.fenvinia.coremodel.BR and com.lorronex.code.BR.
 */
public class BR {
  public static final int _all = 0;

  public static final int mModel = 1;

  public static final int onNavigationItemSelectedListener = 2;

  public static final int personModel = 3;

  public static final int presenter = 4;

  public static final int searchModel = 5;

  public static final int settingLoginModel = 6;

  public static final int settingModel = 7;

  public static final int settingViewModel = 8;

  public static final int uploadModel = 9;

  public static final int userDataOF = 10;

  public static final int userId = 11;

  public static final int userList = 12;

  public static final int userName = 13;

  public static final int vModel = 14;

  public static final int viewModel = 15;
}
