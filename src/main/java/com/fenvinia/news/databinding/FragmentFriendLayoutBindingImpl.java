/*
 * Backs the friend layout binding, which owns two child bindings for included layouts and one
 * RecyclerView. Its own bit mask tracks pending work, and invalidateAll, hasPendingBindings,
 * setLifecycleOwner and executeBindings each pass the same call on to both children, so the tree
 * rebinds as one unit. setViewModel sets a bit and requests a rebind, and executeBindings clears
 * the mask and then flushes the children.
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

public class FragmentFriendLayoutBindingImpl extends FragmentFriendLayoutBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Sized for the 4 binding slots; the includes sit under slot 0 (the root) and land in
        // slots 1 and 3.
        sIncludes = new ViewDataBinding.IncludedLayouts(4);
        sIncludes.setIncludes(0,
            new String[] {"layout_bar", "layout_audio"},
            new int[] {1, 3},
            new int[] {com.fenvinia.news.R.layout.layout_bar, com.fenvinia.news.R.layout.layout_audio});
        // Only the list is located by id, in slot 2; slots 1 and 3 come from the includes.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.recycle_view, 2);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public FragmentFriendLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private FragmentFriendLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two observable fields are declared; because onFieldChange returns false, a change
        // reported on them does not dirty this binding.
        super(bindingComponent, root, 2
            , (com.fenvinia.news.databinding.LayoutBarBinding) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            , (com.fenvinia.news.databinding.LayoutAudioBinding) bindings[3]);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Links each child to this binding as its container, so the children rebind as part of
        // this binding's passes.
        setContainedBinding(this.viewTopBar);
        setContainedBinding(this.viewSoundPlayer);
        setRootTag(root);
        // Replaces the all-ones field initializer value with 0x8 and invalidates both children.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Bit 0x8 means a full rebind of this binding; the children are invalidated separately
            // below.
            mDirtyFlags = 0x8L;
        }
        // The children keep their own masks, so invalidating this binding alone would leave them
        // clean.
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
        // A clean parent still reports pending work while either child is dirty.
        if (viewTopBar.hasPendingBindings()) {
            return true;
        }
        if (viewSoundPlayer.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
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
            // Bit 0x4 records the view model change; after construction the mask reads 0x8 | 0x4 =
            // 0xC until the next pass.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    /**
     * Forwards the owner so the included bindings observe LiveData with the same lifecycle as this
     * one.
     */
    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        viewTopBar.setLifecycleOwner(lifecycleOwner);
        viewSoundPlayer.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // The mask is cleared first, so if a child's pass requests a rebind, that request
            // starts from a clean parent.
            mDirtyFlags = 0;
        }
        // Runs pending child bindings now, in this pass, instead of waiting for separate frames.
        executeBindingsOn(viewTopBar);
        executeBindingsOn(viewSoundPlayer);
    }

    /**
     * Every access shown outside the initializer holds this binding's monitor.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
}
