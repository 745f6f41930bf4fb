/*
 * Concrete binding for activity_tab that maps the root and the two id-carrying views into fields
 * and tracks three dirty bits in mDirtyFlags. Each setter records its bit under a lock on this and
 * requests a rebind. executeBindings takes and clears all bits in one synchronized step. It then
 * sets the item listener on the bottom navigation view only if the listener bit or the
 * full-refresh bit was set. The view model is stored and announced but never reaches a view.
 */
package com.neusoft.app.xjsdaily.phone.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.neusoft.app.xjsdaily.phone.BR;
import com.neusoft.app.xjsdaily.phone.R;

public class ActivityTabBindingImpl extends ActivityTabBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // These numbers fix the slots in the array from mapBindings, and the private constructor
        // casts by position: 1 is navigation, 2 is the pager, and 0 is the root.
        sViewsWithIds.put(R.id.navigation, 1);
        sViewsWithIds.put(R.id.container_pager, 2);
    }

    public ActivityTabBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots: root, navigation and container pager.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private ActivityTabBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.RelativeLayout) bindings[0]
            , (com.google.android.material.bottomnavigation.BottomNavigationView) bindings[1]
            , (androidx.viewpager2.widget.ViewPager2) bindings[2]);
        this.tabLayout.setTag(null);
        setRootTag(root);
        // The first pass installs the listener even when it is still null, because the
        // full-refresh bit is inside the mask executeBindings tests.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x4 is the full-refresh bit and falls inside the 0x6 mask.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((com.fenvinia.news.viewmodel.SettingLoginViewModel) variable);
        }
        else if (BR.onNavigationItemSelectedListener == variableId) {
            setOnNavigationItemSelectedListener((com.google.android.material.bottomnavigation.BottomNavigationView.OnNavigationItemSelectedListener) variable);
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
            // Bit 0x1 lies outside the 0x6 mask, so changing only the view model leaves the
            // navigation view untouched.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public void setOnNavigationItemSelectedListener(@Nullable com.google.android.material.bottomnavigation.BottomNavigationView.OnNavigationItemSelectedListener onNavigationItemSelectedListener) {
        this.mOnNavigationItemSelectedListener = onNavigationItemSelectedListener;
        synchronized(this) {
            // Bit 0x2 alone passes the 0x6 test, so the next pass installs the new listener.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.onNavigationItemSelectedListener);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing under one lock keeps a setter call made during the pass from
            // being lost: its bit is set afresh and triggers a later pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The field is read once, after the bits were taken. A later setter call sets a new bit
        // and is picked up by the next pass.
        com.google.android.material.bottomnavigation.BottomNavigationView.OnNavigationItemSelectedListener onNavigationItemSelectedListener = mOnNavigationItemSelectedListener;

        // Example: after setViewModel alone the flags are 0x1, and 0x1 & 0x6 is 0, so nothing
        // changes. After the constructor they are 0x4, and the listener is set.
        if ((dirtyFlags & 0x6L) != 0) {
            // navigation's onNavigationItemSelectedListener="@{onNavigationItemSelectedListener}"
            this.navigation.setOnNavigationItemSelectedListener(onNavigationItemSelectedListener);
        }
    }

    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): onNavigationItemSelectedListener
        flag 2 (0x4L): null
    flag mapping end*/
}
