/*
 * Holds the integer ids that data binding uses for bindable variables in this module's layouts.
 */
package com.fenvinia.ad;

/**
 * A utility class to help manage variable IDs and their names at compile time.
 */
@SuppressWarnings("UnknownNullness")
public class BR {
  /**
   * Id 0 is data binding's "all properties" id, used to refresh every binding at once.
   */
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

  /**
   * AdMainActivity.initVariableId returns this id to bind its view model.
   */
  public static final int viewModel = 15;
}
