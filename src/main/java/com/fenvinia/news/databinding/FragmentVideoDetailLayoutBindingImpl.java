package com.fenvinia.news.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.fenvinia.news.BR;
import com.fenvinia.news.R;

public class FragmentVideoDetailLayoutBindingImpl extends FragmentVideoDetailLayoutBinding {

  @Nullable
  private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final android.util.SparseIntArray sViewsWithIds;
  static {
    // The include sits under the root (slot 0): layout_bar_black lands in slot 1.
    sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(6);
    sIncludes.setIncludes(0, 
            new String[] {"layout_bar_black"},
            new int[] {1},
            new int[] {com.fenvinia.news.R.layout.layout_bar_black});
    sViewsWithIds = new android.util.SparseIntArray();
    // Views with ids take slots 2–5, after the include slot.
    sViewsWithIds.put(R.id.progressBar, 2);
    sViewsWithIds.put(R.id.recycle_view, 3);
    sViewsWithIds.put(R.id.fl_content, 4);
    sViewsWithIds.put(R.id.player, 5);
  }

  public FragmentVideoDetailLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // The count 6 is the root, the include, and the four views with ids.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }
  private FragmentVideoDetailLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // One local field, the included bar, which onFieldChange sees as field 0.
    super(bindingComponent, root, 1
        , (android.widget.FrameLayout) bindings[4]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
        , (cn.jzvd.JzvdStd) bindings[5]
        , (android.widget.ProgressBar) bindings[2]
        , (androidx.recyclerview.widget.RecyclerView) bindings[3]
        , (com.fenvinia.news.databinding.LayoutBarBlackBinding) bindings[1]
        );
    // headLayout is the root (slot 0). Its layout tag is cleared before setRootTag records this
    // binding.
    this.headLayout.setTag(null);
    // Makes this binding the parent of the included bar, so its rebinds are routed through here.
    setContainedBinding(this.viewTopBar);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Marks this binding fully dirty, then cascades the invalidation to the include.
        mDirtyFlags = 0x10L;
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
    // Counts as pending if the included bar is, even when this binding's own flags are clear.
    if (viewTopBar.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // Returns false for any id other than vModel, viewModel or settingModel.
    if (BR.vModel == variableId) {
      setVModel((com.fenvinia.news.viewmodel.SearchNewsViewModel) variable);
    }
    else if (BR.viewModel == variableId) {
      setViewModel((com.fenvinia.news.viewmodel.CompoDetailViewModel) variable);
    }
    else if (BR.settingModel == variableId) {
      setSettingModel((com.fenvinia.news.viewmodel.SettingLoginViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setVModel(@Nullable com.fenvinia.news.viewmodel.SearchNewsViewModel VModel) {
    // Only stores the value, with no dirty bit, so no rebind follows.
    this.mVModel = VModel;
  }

  @Override
  public void setViewModel(@Nullable com.fenvinia.news.viewmodel.CompoDetailViewModel ViewModel) {
    this.mViewModel = ViewModel;
  }

  @Override
  public void setSettingModel(@Nullable com.fenvinia.news.viewmodel.SettingLoginViewModel SettingModel) {
    this.mSettingModel = SettingModel;
  }

  @Override
  public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
    // The include needs the same owner to observe LiveData within the same lifecycle.
    super.setLifecycleOwner(lifecycleOwner);
    viewTopBar.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onChangeViewTopBar((com.fenvinia.news.databinding.LayoutBarBlackBinding) object, fieldId);
    }
    return false;
  }
  private boolean onChangeViewTopBar(com.fenvinia.news.databinding.LayoutBarBlackBinding ViewTopBar, int fieldId) {
    // Top bar changes set bit 0x1, and only for BR._all.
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
      // Cleared before the include runs, so a change raised while it executes sets a fresh bit
      // instead of being wiped.
      mDirtyFlags = 0;
    }
    executeBindingsOn(viewTopBar);
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): viewTopBar
      flag 1 (0x2L): viewModel
      flag 2 (0x4L): vModel
      flag 3 (0x8L): settingModel
      flag 4 (0x10L): null
  flag mapping end*/
}
