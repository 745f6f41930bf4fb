package com.fenvinia.news.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.fenvinia.news.BR;
import com.fenvinia.news.R;

/**
 * Binding whose root includes layout_bar as viewTopBar, above a tab strip with its action icons, a
 * pager and a floating button.
 */
public class FragmentEPaiColumnBindingImpl extends FragmentEPaiColumnBinding {

  @Nullable
  private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final android.util.SparseIntArray sViewsWithIds;
  static {
    // Seven slots in total. The include sits under the root (slot 0), and its child binding lands
    // in slot 1.
    sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(7);
    sIncludes.setIncludes(0, 
            new String[] {"layout_bar"},
            new int[] {1},
            new int[] {com.fenvinia.news.R.layout.layout_bar});
    sViewsWithIds = new android.util.SparseIntArray();
    // Views with ids take slots 2–6, after the include slot.
    sViewsWithIds.put(R.id.news_column_list_view, 2);
    sViewsWithIds.put(R.id.iv_add, 3);
    sViewsWithIds.put(R.id.search_iv, 4);
    sViewsWithIds.put(R.id.news_pager, 5);
    sViewsWithIds.put(R.id.fab, 6);
  }
  // views
  @NonNull
  private final android.widget.RelativeLayout mboundView0;

  public FragmentEPaiColumnBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // The count 7 is the root, the include, and five views with ids (slots 2–6).
    this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
  }
  private FragmentEPaiColumnBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // One local field: the included binding is observed as field 0, which matches the only case in
    // onFieldChange.
    super(bindingComponent, root, 1
        , (com.lorronex.view.FloatingButton) bindings[6]
        , (android.widget.ImageView) bindings[3]
        , (com.google.android.material.tabs.TabLayout) bindings[2]
        , (androidx.viewpager2.widget.ViewPager2) bindings[5]
        , (android.widget.ImageView) bindings[4]
        , (com.fenvinia.news.databinding.LayoutBarBinding) bindings[1]
        );
    // Makes this binding the parent of viewTopBar, so the included binding's rebinds and changes
    // are routed through here.
    setContainedBinding(this.viewTopBar);
    // The root must be a RelativeLayout, or this cast throws ClassCastException.
    this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Marks this binding fully dirty, then cascades the invalidation so the included bar
        // redraws as well.
        mDirtyFlags = 0x4L;
    }
    viewTopBar.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    // Counts as pending if the included binding is, even when this binding's own flags are clear.
    if (viewTopBar.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // Any id other than viewModel returns false, signalling that the variable does not belong to
    // this layout.
    if (BR.viewModel == variableId) {
      setViewModel((com.fenvinia.news.viewmodel.EPaiViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setViewModel(@Nullable com.fenvinia.news.viewmodel.EPaiViewModel ViewModel) {
    // Only stores the value, with no dirty bit, so no rebind follows.
    this.mViewModel = ViewModel;
  }

  @Override
  public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    // The included binding needs the same owner to observe LiveData within the same lifecycle.
    viewTopBar.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onChangeViewTopBar((com.fenvinia.news.databinding.LayoutBarBinding) object, fieldId);
    }
    return false;
  }
  private boolean onChangeViewTopBar(com.fenvinia.news.databinding.LayoutBarBinding ViewTopBar, int fieldId) {
    // Only a whole-binding change (BR._all) marks this binding dirty. Other field ids are ignored
    // and return false.
    if (fieldId == BR._all) {
      synchronized(this) {
          mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      // Cleared before the child runs, so a change raised during the child's execution sets a
      // fresh bit instead of being wiped.
      mDirtyFlags = 0;
    }
    // Runs the included binding's pending work in the same pass.
    executeBindingsOn(viewTopBar);
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
