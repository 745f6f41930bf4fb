/*
 * Concrete service tab binding that also owns the included top-bar binding. The constructor maps
 * four slots (root, included bar, refresh layout, list) and registers the bar as a contained
 * child. From then on, invalidation, pending checks, the lifecycle owner and rebinds are all
 * forwarded to that child. Changes the child reports set bit 0x1 in mDirtyFlags through
 * onFieldChange, guarded by the instance lock like the other flag accesses.
 */
package com.fenvinia.news.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.fenvinia.news.BR;
import com.fenvinia.news.R;
import com.fenvinia.news.viewmodel.SettingLoginViewModel;

public class FragmentTabServiceBindingImpl extends FragmentTabServiceBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    // Four slots in total: 0 is the root, 1 is the include, and 2 and 3 are the identified views.
    // setIncludes(0, ...) places the include named layout_bar directly under slot 0 and puts its
    // binding in slot 1.
    sIncludes = new ViewDataBinding.IncludedLayouts(4);
    sIncludes.setIncludes(0, 
        new String[] {"layout_bar"},
        new int[] {1},
        new int[] {R.layout.layout_bar});
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.sr_layout, 2);
    sViewsWithIds.put(R.id.rv_list, 3);
  }

  // views
  @NonNull
  private final RelativeLayout rootLayout;

  public FragmentTabServiceBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // mapBindings fills slot 1 with the included LayoutBarBinding instead of a View.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }

  private FragmentTabServiceBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // The 1 declares one observed local field: the included bar, watched as local field 0.
    super(bindingComponent, root, 1
        , (androidx.recyclerview.widget.RecyclerView) bindings[3]
        , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[2]
        , (com.fenvinia.news.databinding.LayoutBarBinding) bindings[1]
        );
    this.rootLayout = (android.widget.RelativeLayout) bindings[0];
    this.rootLayout.setTag(null);
    // Links the bar binding to this one, so its changes reach onFieldChange as local field 0.
    setContainedBinding(this.viewTopBar);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x4 marks a full invalidate, and the bar is invalidated too so both rebind together.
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
    // A pending rebind in the bar counts as pending here even when this binding's own flags are
    // clear.
    if (viewTopBar.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    boolean variableSet = true;
    if (BR.viewModel == variableId) {
      setViewModel((com.fenvinia.news.viewmodel.SettingLoginViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setViewModel(@Nullable SettingLoginViewModel ViewModel) {
    this.mViewModel = ViewModel;
  }

  @Override
  public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    // Forwarded so the included bar observes the same lifecycle as this binding.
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
  private boolean onChangeViewTopBar(LayoutBarBinding ViewTopBar, int fieldId) {
    // Only a whole-binding change (BR._all) is recorded, as bit 0x1; any other field id returns
    // false and sets nothing.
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
    // Flags are cleared first, then the bar's pending bindings run as part of the same pass.
    executeBindingsOn(viewTopBar);
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
