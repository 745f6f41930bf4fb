/*
 * Resolves this module's data-binding classes. The only layout, activity_ads, maps to
 * ActivityAdsBindingImpl when its root view carries the tag "layout/activity_ads_0". A
 * SparseIntArray first turns the resource id into a local constant, and a switch then picks the
 * binding. Layouts it does not know return null, so the mappers listed by collectDependencies can
 * handle them. It also turns tags back into layout ids and variable ids into names.
 */
package com.fenvinia.ad;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.fenvinia.ad.databinding.ActivityAdsBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local ids start at 1 because SparseIntArray.get returns 0 for a missing key, so 0 means the
   * layout is not this module's.
   */
  private static final int LAYOUT_ACTIVITYADS = 1;

  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(1);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_ads, LAYOUT_ACTIVITYADS);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // A known layout whose root has no tag throws rather than returning null.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYADS: {
          // Only an exact tag match builds the binding. Any other tag throws
          // IllegalArgumentException.
          if ("layout/activity_ads_0".equals(tag)) {
            return new ActivityAdsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_ads is invalid. Received: " + tag);
        }
      }
    }
    // Returning null lets the caller try other mappers.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // Handles layouts inflated as several root views. A null or empty array yields null.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // No case is listed, so after the tag check this returns null.
      switch(localizedLayoutId) {
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag returns 0, the same result as an unknown tag.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // An id with no entry returns null.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // These mappers cover the libraries and modules this one depends on. The capacity of 6 matches
    // the six entries added.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(6);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.chad.library.DataBinderMapperImpl());
    result.add(new com.lorronex.code.DataBinderMapperImpl());
    result.add(new com.fenvinia.common.DataBinderMapperImpl());
    result.add(new com.fenvinia.coremodel.DataBinderMapperImpl());
    result.add(new com.fenvinia.news.DataBinderMapperImpl());
    return result;
  }

  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(15);

    static {
      // Entries map a variable id to its name for convertBrIdToString.
      sKeys.put(0, "_all");
      sKeys.put(1, "mModel");
      sKeys.put(2, "personModel");
      sKeys.put(3, "presenter");
      sKeys.put(4, "searchModel");
      sKeys.put(5, "settingLoginModel");
      sKeys.put(6, "settingModel");
      sKeys.put(7, "settingViewModel");
      sKeys.put(8, "uploadModel");
      sKeys.put(9, "userDataOF");
      sKeys.put(10, "userId");
      sKeys.put(11, "userList");
      sKeys.put(12, "userName");
      sKeys.put(13, "vModel");
      sKeys.put(14, "viewModel");
    }
  }

  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(1);

    static {
      // This is the reverse of the tag check in getDataBinder, giving the resource id for the
      // activity_ads tag.
      sKeys.put("layout/activity_ads_0", R.layout.activity_ads);
    }
  }
}
