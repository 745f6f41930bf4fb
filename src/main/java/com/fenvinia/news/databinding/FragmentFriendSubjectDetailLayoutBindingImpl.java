/*
 * Implements the friend subject detail binding. At construction it walks the inflated tree once,
 * matches view ids to slots in an array, and hands those views to the abstract parent. A single
 * dirty-flag word records what changed: setViewModel and invalidateAll set bits and request a
 * rebind, and executeBindings later clears the word. executeBindings writes nothing to the views,
 * so a rebind only resets the flags.
 */
package com.fenvinia.news.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.fenvinia.news.BR;
import com.fenvinia.news.R;

public class FragmentFriendSubjectDetailLayoutBindingImpl extends FragmentFriendSubjectDetailLayoutBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its index in the bindings array. Index 0 is reserved for the root,
        // which is why mapBindings is told to make 12 slots for these 11 ids.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.appbar, 1);
        sViewsWithIds.put(R.id.head_img, 2);
        sViewsWithIds.put(R.id.subject_title, 3);
        sViewsWithIds.put(R.id.subject_info, 4);
        sViewsWithIds.put(R.id.subject_follow, 5);
        sViewsWithIds.put(R.id.fl_content, 6);
        sViewsWithIds.put(R.id.toolbar, 7);
        sViewsWithIds.put(R.id.img_back, 8);
        sViewsWithIds.put(R.id.toolbar_title, 9);
        sViewsWithIds.put(R.id.img_right_more, 10);
        sViewsWithIds.put(R.id.subject_list, 11);
    }
    @NonNull
    private final androidx.coordinatorlayout.widget.CoordinatorLayout mboundView0;

    public FragmentFriendSubjectDetailLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings has to run before the private constructor can call super, hence the
        // delegation through this(...).
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }

    private FragmentFriendSubjectDetailLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.google.android.material.appbar.AppBarLayout) bindings[1]
            , (com.fenvinia.news.view.MaskImageView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.FrameLayout) bindings[6]
            , (androidx.appcompat.widget.Toolbar) bindings[7]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (android.widget.ImageView) bindings[10]
            , (androidx.recyclerview.widget.RecyclerView) bindings[11]);
        // The root has no entry in sViewsWithIds, so it is reached only through slot 0. Clearing
        // its tag removes the layout marker the runtime used to find it.
        this.mboundView0 = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Stores this binding on the root under the data binding tag, so
        // DataBindingUtil.getBinding on the root returns this instance.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Bit 0x2 means everything is stale, while 0x1 marks only the view model. Assigning
            // rather than OR-ing also drops any earlier bits.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // The flags are read under the same lock the writers use, so a flag set on another
            // thread is seen.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Any other variable id returns false, which tells generic callers that this layout has no
        // such variable.
        if (BR.viewModel == variableId) {
            setViewModel((com.fenvinia.news.viewmodel.EPaiViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.fenvinia.news.viewmodel.EPaiViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized(this) {
            // On a fresh binding the word goes from 0x2 to 0x3 here and stays non-zero until
            // executeBindings runs.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The parent was given a local field count of 0, so no observed field exists and no field
        // change can trigger a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // No view is written from the view model, so clearing the flags is the whole rebind.
            mDirtyFlags = 0;
        }
    }

    /**
     * Starts with every bit set. Field initialisers run after the super call but before the
     * constructor body, so invalidateAll in the constructor replaces this value with 0x2.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
}
