/*
 * Binds the reporter-list screen. It maps the root LinearLayout into eight slots: six id'd views
 * and one included loading layout. The views are handed to the parent class, and the include is
 * registered as a child binding. invalidateAll and setViewModel set bits in mDirtyFlags and
 * request a rebind. executeBindings clears the bits and rebinds only the include, so the model
 * feeds no view here. Pending checks and the lifecycle owner also reach the include.
 */
package com.fenvinia.news.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.fenvinia.news.BR;
import com.fenvinia.news.R;

public class FragmentSettingReporterListBindingImpl extends FragmentSettingReporterListBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Eight slots: the root 0, views 1 to 4, the include 5 and views 6 and 7. The count must
        // equal the 8 given to mapBindings.
        sIncludes = new ViewDataBinding.IncludedLayouts(8);
        // loading_no_data_list is a direct child of the root, at index 0, and its binding takes
        // slot 5, between the id'd views.
        sIncludes.setIncludes(0,
            new String[] {"loading_no_data_list"},
            new int[] {5},
            new int[] {com.fenvinia.news.R.layout.loading_no_data_list});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.back_btn, 1);
        sViewsWithIds.put(R.id.tv_title, 2);
        sViewsWithIds.put(R.id.baoliao_button, 3);
        sViewsWithIds.put(R.id.rl_search, 4);
        sViewsWithIds.put(R.id.swipe_refresh, 6);
        sViewsWithIds.put(R.id.news_list, 7);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public FragmentSettingReporterListBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    private FragmentSettingReporterListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field is reserved, but onFieldChange returns false, so a change in it triggers
        // nothing.
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.Button) bindings[3]
            , (android.widget.RelativeLayout) bindings[4]
            , (com.fenvinia.news.databinding.LoadingNoDataListBinding) bindings[5]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[6]
            , (androidx.recyclerview.widget.RecyclerView) bindings[7]);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Removes the tag used during mapping before setRootTag stores this binding on the root.
        this.mboundView0.setTag(null);
        setContainedBinding(this.loadLayout);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x4 is the whole-layout bit here. The assignment drops a pending 0x2.
            mDirtyFlags = 0x4L;
        }
        loadLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Consulted only when the binding's own flags are clear. A pending include still counts as
        // pending work.
        if (loadLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only BR.viewModel is handled. Other ids return false, and a value of the wrong type
        // fails the cast.
        if (BR.viewModel == variableId) {
            setViewModel((com.fenvinia.news.viewmodel.SettingLoginViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.fenvinia.news.viewmodel.SettingLoginViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized(this) {
            // The view model uses bit 0x2 in this binding. OR keeps pending work, so 0x4 becomes
            // 0x6.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        loadLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Cleared before the include runs, so a change raised during that pass is kept for the
            // next one.
            mDirtyFlags = 0;
        }
        executeBindingsOn(loadLayout);
    }

    /**
     * Starts with all bits set, and the constructor's invalidateAll narrows the flags to 0x4.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
}
