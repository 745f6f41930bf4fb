/*
 * Implements the fragment_original_list binding. mapBindings fills a four-slot array: the root
 * RelativeLayout, the swipe refresh, the recycler view, and in slot 3 a nested binding for the
 * included layout. mDirtyFlags, guarded by synchronized(this), uses 0x2 for viewModel, 0x4 for
 * mModel and 0x8 for a full invalidation. Invalidation, pending checks, lifecycle owner and
 * binding passes are each forwarded to the nested binding, so the included layout stays in step
 * with this one.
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

public class FragmentOriginalListBindingImpl extends FragmentOriginalListBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Declares one include inside slot 0, the root: layout_no_data_comment_list, whose binding
        // is stored in slot 3.
        sIncludes = new ViewDataBinding.IncludedLayouts(4);
        sIncludes.setIncludes(0,
            new String[] {"layout_no_data_comment_list"},
            new int[] {3},
            new int[] {com.fenvinia.news.R.layout.layout_no_data_comment_list});
        // Only the swipe refresh and recycler view are id-mapped; the include is located through
        // sIncludes instead.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.swipe_refresh, 1);
        sViewsWithIds.put(R.id.rv_list, 2);
    }
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public FragmentOriginalListBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots: root, two id-mapped views, and the included binding.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private FragmentOriginalListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field slot is reserved here, but onFieldChange below never reports a change
        // for it.
        super(bindingComponent, root, 1
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            , (com.fenvinia.news.databinding.LayoutNoDataCommentListBinding) bindings[3]);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Registers viewNoData as contained in this binding, so its rebinds are carried out during
        // this binding's pass.
        setContainedBinding(this.viewNoData);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Sets only the invalidation bit, discarding variable bits; the nested binding is then
            // invalidated too before the rebind is queued.
            mDirtyFlags = 0x8L;
        }
        viewNoData.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included layout counts as pending here, even when this binding's own
        // flags are 0.
        if (viewNoData.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Two ids are accepted; each routes through its setter, and an unknown id returns false
        // with nothing stored.
        if (BR.viewModel == variableId) {
            setViewModel((com.fenvinia.news.viewmodel.NewsListViewModel) variable);
        }
        else if (BR.mModel == variableId) {
            setMModel((com.fenvinia.news.viewmodel.CompoDetailViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.fenvinia.news.viewmodel.NewsListViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized(this) {
            // Example: on a fresh binding, setViewModel followed by setMModel leaves 0x8 | 0x2 |
            // 0x4 = 0xE.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public void setMModel(@Nullable com.fenvinia.news.viewmodel.CompoDetailViewModel mModel) {
        this.mMModel = mModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.mModel);
        super.requestRebind();
    }

    /**
     * Forwarded so the included binding observes the same lifecycle as this one.
     */
    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        viewNoData.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
        // Runs after this binding's flags are cleared, so the included layout's pending bindings
        // are executed in the same pass.
        executeBindingsOn(viewNoData);
    }

    /**
     * Overwritten by invalidateAll in the constructor before any pass reads it.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
}
