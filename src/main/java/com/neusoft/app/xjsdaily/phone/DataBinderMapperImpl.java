/*
 * Builds the binding object for the app's three data-binding layouts and hands every other layout
 * to the mappers of its dependencies. getDataBinder first turns the layout resource id into a
 * local id through INTERNAL_LAYOUT_ID_LOOKUP. It then checks that the root view's tag equals
 * "layout/<name>_0" before creating the matching Impl. getLayoutId goes the other way, from tag
 * string to layout id through InnerLayoutIdLookup, and convertBrIdToString turns a BR id into its
 * field name through InnerBrLookup. All three tables are static and are filled once, when their
 * class loads.
 */
package com.neusoft.app.xjsdaily.phone;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.neusoft.app.xjsdaily.phone.databinding.ActivityMainBindingImpl;
import com.neusoft.app.xjsdaily.phone.databinding.ActivityTabBindingImpl;
import com.neusoft.app.xjsdaily.phone.databinding.ActivityWelcomeBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local ids start at 1, in alphabetical order of layout name, because SparseIntArray.get returns
   * 0 for a missing key, and 0 means the layout is not handled here.
   */
  private static final int LAYOUT_ACTIVITYMAIN = 1;

  private static final int LAYOUT_ACTIVITYTAB = 2;

  private static final int LAYOUT_ACTIVITYWELCOME = 3;

  /**
   * Keyed by R.layout id and valued by the local constants above; the capacity of 3 matches the
   * three put calls below.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(3);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.neusoft.app.xjsdaily.phone.R.layout.activity_main, LAYOUT_ACTIVITYMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.neusoft.app.xjsdaily.phone.R.layout.activity_tab, LAYOUT_ACTIVITYTAB);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.neusoft.app.xjsdaily.phone.R.layout.activity_welcome, LAYOUT_ACTIVITYWELCOME);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // Example: R.layout.activity_tab gives 2; any other id gives 0, so the branch is skipped.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // Unknown layouts return null so that the mappers from collectDependencies can try them.
    if(localizedLayoutId > 0) {
      // For a known layout, a missing tag is an error rather than a fall through to null.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYMAIN: {
          // Only this exact string is accepted; any other tag on an activity_main root throws
          // instead of falling back to the dependency mappers.
          if ("layout/activity_main_0".equals(tag)) {
            return new ActivityMainBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYTAB: {
          if ("layout/activity_tab_0".equals(tag)) {
            return new ActivityTabBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_tab is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYWELCOME: {
          if ("layout/activity_welcome_0".equals(tag)) {
            return new ActivityWelcomeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_welcome is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // This variant is for several root views (merge layouts). No layout of this module is one, so
    // past the tag check it returns null.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is checked.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // The switch has no cases, so even a known layout with a tagged first view reaches the final
      // return null.
      switch(localizedLayoutId) {
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // 0 stands for an unknown or null tag.
    if (tag == null) {
      return 0;
    }
    // Example: "layout/activity_welcome_0" gives R.layout.activity_welcome. An unknown tag misses
    // the map and gets null, which is turned into 0 here because unboxing null would throw.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Returns null for an id that is not in the table.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Every module the app depends on, each after the modules it depends on itself.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(7);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.chad.library.DataBinderMapperImpl());
    result.add(new com.lorronex.code.DataBinderMapperImpl());
    result.add(new com.fenvinia.common.DataBinderMapperImpl());
    result.add(new com.fenvinia.coremodel.DataBinderMapperImpl());
    result.add(new com.fenvinia.news.DataBinderMapperImpl());
    result.add(new com.fenvinia.ad.DataBinderMapperImpl());
    return result;
  }

  private static class InnerBrLookup {
    /**
     * The names of com.neusoft.app.xjsdaily.phone.BR under their ids.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(16);

    static {
      // These pairs must stay equal to the constants in BR; a renamed or added BR field needs the
      // same change here.
      sKeys.put(0, "_all");
      sKeys.put(1, "mModel");
      sKeys.put(2, "onNavigationItemSelectedListener");
      sKeys.put(3, "personModel");
      sKeys.put(4, "presenter");
      sKeys.put(5, "searchModel");
      sKeys.put(6, "settingLoginModel");
      sKeys.put(7, "settingModel");
      sKeys.put(8, "settingViewModel");
      sKeys.put(9, "uploadModel");
      sKeys.put(10, "userDataOF");
      sKeys.put(11, "userId");
      sKeys.put(12, "userList");
      sKeys.put(13, "userName");
      sKeys.put(14, "vModel");
      sKeys.put(15, "viewModel");
    }
  }

  /**
   * Reverse of the tag check in getDataBinder; its three strings must match the ones compared
   * there.
   */
  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(3);

    static {
      sKeys.put("layout/activity_main_0", com.neusoft.app.xjsdaily.phone.R.layout.activity_main);
      sKeys.put("layout/activity_tab_0", com.neusoft.app.xjsdaily.phone.R.layout.activity_tab);
      sKeys.put("layout/activity_welcome_0", com.neusoft.app.xjsdaily.phone.R.layout.activity_welcome);
    }
  }
}
