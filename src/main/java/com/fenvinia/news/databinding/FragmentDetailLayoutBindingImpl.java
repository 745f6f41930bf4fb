/*
 * Concrete binding for the detail layout that wires two included layouts, a top bar and a sound
 * player, into its parent's fields and keeps them in step with itself. The root contains both
 * includes, mapped into slots 1 and 2, plus three views found by id in slots 3–5. invalidateAll,
 * hasPendingBindings, setLifecycleOwner and executeBindings all forward to both children. A
 * whole-object change reported by either child sets its own bit in the shared dirty word: 0x1 for
 * the sound player and 0x2 for the top bar.
 */
package com.fenvinia.news.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.fenvinia.news.BR;
import com.fenvinia.news.R;

public class FragmentDetailLayoutBindingImpl extends FragmentDetailLayoutBinding {

  @Nullable
  private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final android.util.SparseIntArray sViewsWithIds;
  static {
    // Six slots in total. setIncludes(0, ...) records that the root in slot 0 contains layout_bar
    // at slot 1 and layout_sound at slot 2. The three arrays are read position by position, so
    // their order must match.
    sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(6);
    sIncludes.setIncludes(0, 
            new String[] {"layout_bar", "layout_sound"},
            new int[] {1, 2},
            new int[] {com.fenvinia.news.R.layout.layout_bar,
                com.fenvinia.news.R.layout.layout_sound});
    // Id-mapped views start at slot 3 because slots 1 and 2 are taken by the includes.
    sViewsWithIds = new android.util.SparseIntArray();
    sViewsWithIds.put(R.id.progressBar, 3);
    sViewsWithIds.put(R.id.recycle_view, 4);
    sViewsWithIds.put(R.id.fl_content, 5);
  }

  public FragmentDetailLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }
  private FragmentDetailLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // A local field count of 2 reserves field ids 0 and 1. Slot order and field order differ:
    // viewSoundPlayer comes from bindings[2] but uses field id 0, and viewTopBar comes from
    // bindings[1] but uses field id 1.
    super(bindingComponent, root, 2
        , (android.widget.FrameLayout) bindings[5]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
        , (android.widget.ProgressBar) bindings[3]
        , (androidx.recyclerview.widget.RecyclerView) bindings[4]
        , (com.fenvinia.news.databinding.LayoutSoundBinding) bindings[2]
        , (com.fenvinia.news.databinding.LayoutBarBinding) bindings[1]
        );
    // Clears the root's tag after mapBindings has used it; setRootTag below then records this
    // binding on the root.
    this.headLayout.setTag(null);
    // Both includes get this binding as their container, so rebinds they request are routed
    // through this binding.
    setContainedBinding(this.viewSoundPlayer);
    setContainedBinding(this.viewTopBar);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Assigning 0x20 replaces the earlier bits. Both children are then invalidated, so a
        // single rebind refreshes all three bindings.
        mDirtyFlags = 0x20L;
    }
    viewTopBar.invalidateAll();
    viewSoundPlayer.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    // Checks the top bar first, then the sound player. Pending work in either child makes this
    // binding report true.
    if (viewTopBar.hasPendingBindings()) {
        return true;
    }
    if (viewSoundPlayer.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // Three variable ids are accepted. A value of the wrong type throws ClassCastException at the
    // cast, and an unknown id returns false with nothing stored.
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
    // Each of these setters stores only its reference; no dirty bit is set and no rebind is
    // requested.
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
    // Both includes get the same lifecycle owner as this binding.
    super.setLifecycleOwner(lifecycleOwner);
    viewTopBar.setLifecycleOwner(lifecycleOwner);
    viewSoundPlayer.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Field id 0 is the sound player and field id 1 is the top bar; any other id reports no
    // change.
    switch (localFieldId) {
      case 0 :
        return onChangeViewSoundPlayer((com.fenvinia.news.databinding.LayoutSoundBinding) object, fieldId);
      case 1 :
        return onChangeViewTopBar((com.fenvinia.news.databinding.LayoutBarBinding) object, fieldId);
    }
    return false;
  }
  private boolean onChangeViewSoundPlayer(com.fenvinia.news.databinding.LayoutSoundBinding ViewSoundPlayer, int fieldId) {
    // Only BR._all counts as a change; any other property id from the child returns false and
    // leaves the flags unchanged.
    if (fieldId == BR._all) {
      synchronized(this) {
          mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeViewTopBar(com.fenvinia.news.databinding.LayoutBarBinding ViewTopBar, int fieldId) {
    if (fieldId == BR._all) {
      synchronized(this) {
          mDirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      // Flags are cleared before the children run, so bits they set during this call survive for
      // the next pass. The top bar runs before the sound player.
      mDirtyFlags = 0;
    }
    executeBindingsOn(viewTopBar);
    executeBindingsOn(viewSoundPlayer);
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
