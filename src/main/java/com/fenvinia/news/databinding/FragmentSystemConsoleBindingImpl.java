/*
 * Binds the system-console settings screen: a root RelativeLayout that includes the
 * fragment_setting_bar layout as a nested binding, plus nineteen other views looked up by id. The
 * static tables tell mapBindings which array slot each view lands in, and the constructor hands
 * those slots to the superclass. The nested binding is tracked as local field 0, so its
 * invalidations mark this binding dirty. The dirty flags are guarded by synchronized(this), and
 * executeBindings clears them and then runs only the nested binding, because no expression here
 * reads the view model.
 */
package com.fenvinia.news.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LifecycleOwner;

import com.fenvinia.news.BR;
import com.fenvinia.news.R;
import com.fenvinia.news.viewmodel.SettingLoginViewModel;

public class FragmentSystemConsoleBindingImpl extends FragmentSystemConsoleBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Twenty-one slots: slot 0 is the root, slot 1 is the included bar, and slots 2 to 20 hold
        // the id-mapped views below. The count must match the 21 passed to mapBindings.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(21);
        // Index 0 means the include sits directly inside the root view, and its binding is stored
        // in slot 1.
        sIncludes.setIncludes(0, 
            new String[] {"fragment_setting_bar"},
            new int[] {1},
            new int[] {R.layout.fragment_setting_bar});
        // Each put gives an id its slot in the bindings array; a slot that no view fills stays
        // null after mapping.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.scroll, 2);
        sViewsWithIds.put(R.id.personalData, 3);
        sViewsWithIds.put(R.id.accountSecurity, 4);
        sViewsWithIds.put(R.id.fontSize, 5);
        sViewsWithIds.put(R.id.imgFontSize, 6);
        sViewsWithIds.put(R.id.fontSizeTV, 7);
        sViewsWithIds.put(R.id.nightMode, 8);
        sViewsWithIds.put(R.id.nightModeSwitch, 9);
        sViewsWithIds.put(R.id.autoNightMode, 10);
        sViewsWithIds.put(R.id.pushNotification, 11);
        sViewsWithIds.put(R.id.pushSwitch, 12);
        sViewsWithIds.put(R.id.clearCache, 13);
        sViewsWithIds.put(R.id.img, 14);
        sViewsWithIds.put(R.id.cacheSize, 15);
        sViewsWithIds.put(R.id.versionChecking, 16);
        sViewsWithIds.put(R.id.checkLabel, 17);
        sViewsWithIds.put(R.id.version, 18);
        sViewsWithIds.put(R.id.about, 19);
        sViewsWithIds.put(R.id.logout, 20);
    }
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public FragmentSystemConsoleBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree once and fills the array before the private
        // constructor reads it.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds));
    }
    private FragmentSystemConsoleBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observed local fields, which is only actionBarLayout. The casts
        // follow the superclass parameter order, not slot order, so bindings[19] comes first.
        super(bindingComponent, root, 1
            , (android.widget.RelativeLayout) bindings[19]
            , (android.widget.RelativeLayout) bindings[4]
            , (com.fenvinia.news.databinding.FragmentSettingBarBinding) bindings[1]
            , (android.widget.RelativeLayout) bindings[10]
            , (android.widget.TextView) bindings[15]
            , (android.widget.ImageView) bindings[17]
            , (android.widget.RelativeLayout) bindings[13]
            , (android.widget.RelativeLayout) bindings[5]
            , (android.widget.TextView) bindings[7]
            , (android.widget.ImageView) bindings[14]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.Button) bindings[20]
            , (android.widget.RelativeLayout) bindings[8]
            , (android.widget.Switch) bindings[9]
            , (android.widget.RelativeLayout) bindings[3]
            , (android.widget.RelativeLayout) bindings[11]
            , (android.widget.Switch) bindings[12]
            , (android.widget.ScrollView) bindings[2]
            , (android.widget.TextView) bindings[18]
            , (android.widget.RelativeLayout) bindings[16]
            );
        // Registers the nested binding so its changes reach onFieldChange with localFieldId 0.
        setContainedBinding(this.actionBarLayout);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // Clears the root view's tag after mapping, and setRootTag then ties this binding to root.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Sets the first real dirty state and schedules the first executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Flag 2 (0x4) is the whole-binding bit. Plain assignment replaces the all-ones
                // initial value instead of OR-ing into it.
                mDirtyFlags = 0x4L;
        }
        // The nested bar is invalidated too, so it rebinds in the same pass.
        actionBarLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Pending work in either this binding's flags or the nested binding counts.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (actionBarLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only the viewModel id is accepted; any other id returns false, so the caller knows it
        // was not handled here.
        if (BR.viewModel == variableId) {
            setViewModel((SettingLoginViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable SettingLoginViewModel ViewModel) {
        // Only stores the reference: no dirty bit is set and no rebind is requested.
        this.mViewModel = ViewModel;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarded so the included bar uses the same lifecycle owner as this binding.
        actionBarLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            // Field 0 is the nested bar registered in the constructor. No other local field
            // exists, so every other id returns false.
            case 0 :
                return onChangeActionBarLayout((com.fenvinia.news.databinding.FragmentSettingBarBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeActionBarLayout(com.fenvinia.news.databinding.FragmentSettingBarBinding ActionBarLayout, int fieldId) {
        // Only a whole-binding change (BR._all) sets flag 0 and returns true, which lets the base
        // class schedule a rebind. Changes to single fields of the bar return false.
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
            // Flags are cleared before the work, so an invalidation that arrives during the pass
            // is not lost.
            mDirtyFlags = 0;
        }
        // Runs the nested binding's pending bindings. This is the only view work, since nothing
        // here reads mViewModel.
        executeBindingsOn(actionBarLayout);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): actionBarLayout
        flag 2 (0x4L): null
    flag mapping end*/
}
