/*
 * Concrete binding for the more-news list layout, which contains an included settings bar held as
 * actionBarLayout. mapBindings fills six slots: the root at 0, the included bar's binding at 1,
 * and four id-mapped views. invalidateAll, hasPendingBindings, setLifecycleOwner and
 * executeBindings each also act on actionBarLayout. A whole-object change reported by that child
 * sets bit 0x1 in this binding's dirty word.
 */
package com.fenvinia.news.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.fenvinia.news.BR;
import com.fenvinia.news.R;

public class FragmentColumnMoreNewsListBindingImpl extends FragmentColumnMoreNewsListBinding {

  @Nullable
  private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final android.util.SparseIntArray sViewsWithIds;
  static {
    // Sized to the six binding slots. setIncludes(0, ...) records that the root view in slot 0
    // contains one include, fragment_setting_bar, whose binding goes into slot 1.
    sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(6);
    sIncludes.setIncludes(0, 
            new String[] {"fragment_setting_bar"},
            new int[] {1},
            new int[] {com.fenvinia.news.R.layout.fragment_setting_bar});
    // Id-mapped views start at slot 2 because slot 1 is taken by the include.
    sViewsWithIds = new android.util.SparseIntArray();
    sViewsWithIds.put(R.id.rl_news_count, 2);
    sViewsWithIds.put(R.id.tv_news_count, 3);
    sViewsWithIds.put(R.id.swipe_refresh, 4);
    sViewsWithIds.put(R.id.news_list, 5);
  }
  // views
  @NonNull
  private final com.lorronex.view.RelativeLayout mboundView0;

  public FragmentColumnMoreNewsListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }
  private FragmentColumnMoreNewsListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // A local field count of 1 reserves field id 0, which onFieldChange routes to the included
    // bar.
    super(bindingComponent, root, 1
        , (com.fenvinia.news.databinding.FragmentSettingBarBinding) bindings[1]
        , (androidx.recyclerview.widget.RecyclerView) bindings[5]
        , (android.widget.RelativeLayout) bindings[2]
        , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[4]
        , (android.widget.TextView) bindings[3]
        );
    // Makes this binding the container of the included bar, so a rebind that the bar requests is
    // routed through this binding.
    setContainedBinding(this.actionBarLayout);
    // The root must be com.lorronex.view.RelativeLayout, or this cast throws ClassCastException.
    this.mboundView0 = (com.lorronex.view.RelativeLayout) bindings[0];
    // Clears the root's tag once mapBindings has used it; setRootTag then records this binding on
    // the root.
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Assigning 0x8 replaces earlier bits. The child is invalidated as well, so its views are
        // refreshed in the same pass.
        mDirtyFlags = 0x8L;
    }
    actionBarLayout.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    // Pending work in the included bar counts as pending for this binding, even when this
    // binding's own flags are 0.
    if (actionBarLayout.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // Two variable ids are accepted. A value of the wrong type throws ClassCastException at the
    // cast, and any other id returns false without storing anything.
    if (BR.vModel == variableId) {
      setVModel((com.fenvinia.news.viewmodel.PersonDetailViewModel) variable);
    }
    else if (BR.viewModel == variableId) {
      setViewModel((com.fenvinia.news.viewmodel.NewsListViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setVModel(@Nullable com.fenvinia.news.viewmodel.PersonDetailViewModel VModel) {
    // Like setViewModel below, this only stores the reference; no flag is set and no rebind is
    // requested.
    this.mVModel = VModel;
  }

  @Override
  public void setViewModel(@Nullable com.fenvinia.news.viewmodel.NewsListViewModel ViewModel) {
    this.mViewModel = ViewModel;
  }

  @Override
  public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    // Passes the same owner to the included bar, so its bindings observe under the same lifecycle
    // as this one.
    actionBarLayout.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onChangeActionBarLayout((com.fenvinia.news.databinding.FragmentSettingBarBinding) object, fieldId);
    }
    return false;
  }
  private boolean onChangeActionBarLayout(com.fenvinia.news.databinding.FragmentSettingBarBinding ActionBarLayout, int fieldId) {
    // Only a whole-object change (BR._all) sets bit 0x1 and is reported as handled; any other
    // field id returns false.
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
      mDirtyFlags = 0;
    }
    // The bar's bindings run after this binding's flags are cleared, so any bits set while they
    // run survive for the next pass.
    executeBindingsOn(actionBarLayout);
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
