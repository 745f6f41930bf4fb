/*
 * Binds the subscription channel layout: at construction it looks up the root LinearLayout and six
 * child views by id, hands the six to the base class in slot order, and then tracks changes to its
 * two view-model variables as bits in one mask. The typed setters and invalidateAll set bits and
 * request a rebind, and setVariable routes ids to those same setters. executeBindings later only
 * clears the mask, because no view property is driven from either model here.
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

public class FragmentSubscriptionChannelLayoutBindingImpl extends FragmentSubscriptionChannelLayoutBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Each id maps to its slot in the bindings array, which the private constructor casts in
        // the same order; slot 0 is kept for the root, so the ids start at 1.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(R.id.iv_icon, 2);
        sViewsWithIds.put(R.id.tv_name, 3);
        sViewsWithIds.put(R.id.tv_content, 4);
        sViewsWithIds.put(R.id.tv_btn, 5);
        sViewsWithIds.put(R.id.list_view, 6);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public FragmentSubscriptionChannelLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 7 is the array length: the root at 0 plus the six ids at 1 to 6; a count no
        // larger than the highest index would leave no room for them.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private FragmentSubscriptionChannelLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.Toolbar) bindings[1]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (androidx.recyclerview.widget.RecyclerView) bindings[6]);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the root's tag before setRootTag stores this binding on it, so the root view can
        // be mapped back to this binding.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Leaves a full rebind pending; the mDirtyFlags initializer has already run after super
        // returned, so this replaces its all-ones value.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Assigns rather than ORs: 0x4 is the all-invalid bit, and any 0x1 or 0x2 already set
            // is dropped, so 0x3 becomes 0x4.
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
        // Unknown ids return false and leave both models untouched; an object of the wrong type
        // with a known id fails the cast with ClassCastException.
        if (BR.viewModel == variableId) {
            setViewModel((com.fenvinia.news.viewmodel.NewsListViewModel) variable);
        }
        else if (BR.settingViewModel == variableId) {
            setSettingViewModel((com.fenvinia.news.viewmodel.SettingLoginViewModel) variable);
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
            // Bit 0x1 marks the view model; right after construction the mask goes from 0x4 to
            // 0x5.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public void setSettingViewModel(@Nullable com.fenvinia.news.viewmodel.SettingLoginViewModel settingViewModel) {
        this.mSettingViewModel = settingViewModel;
        synchronized(this) {
            // Bit 0x2 marks the setting view model; with both setters called after construction
            // the mask reads 0x7.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.settingViewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Only resets the mask; no view is updated from either model.
            mDirtyFlags = 0;
        }
    }

    private long mDirtyFlags = 0xffffffffffffffffL;
}
