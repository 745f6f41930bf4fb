/*
 * Answers the data binding framework's lookups for this module from three static tables: an empty
 * layout-id table, an empty tag-to-layout map and a sixteen-entry table from BR ids to names.
 * Because both layout tables are empty, both getDataBinder overloads return null without reading a
 * tag and getLayoutId returns 0. Only convertBrIdToString and collectDependencies return real
 * data.
 */
package com.fenvinia.coremodel;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * The mapper of a module without binding layouts: it maps no layout, so every lookup ends in null
 * or 0 and the merged mapper goes on to the next one. It still names the module's BR ids and the
 * mappers of the modules it depends on.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Empty, so get(layoutId) returns its default 0 for any id, and the tag checks in both
   * getDataBinder overloads are never reached.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(0);

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // Checked before views[0] is read below; a null or empty array ends in null, just like an
    // unknown layout.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag gets 0 before the map is read; any other tag also gets 0 because the map is
    // empty, and 0 means no layout matched.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Ids 0 to 15 give the names filled in below, e.g. 15 gives "viewModel"; any other id gives
    // null from SparseArray.get.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Capacity 4 fits the four mappers added below, and each call builds new instances of them.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(4);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.chad.library.DataBinderMapperImpl());
    result.add(new com.lorronex.code.DataBinderMapperImpl());
    result.add(new com.fenvinia.common.DataBinderMapperImpl());
    return result;
  }

  private static class InnerBrLookup {
    /**
     * The names of com.fenvinia.coremodel.BR under their ids.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(16);

    static {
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
   * Read only by getLayoutId; nothing is ever put into it.
   */
  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(0);
  }
}
