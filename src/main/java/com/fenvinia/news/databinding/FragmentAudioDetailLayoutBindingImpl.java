/*
 * Fills FragmentAudioDetailLayoutBinding from an inflated view tree and tracks when it needs a
 * rebind. The static tables tell mapBindings which of 16 slots each view with an id lands in, and
 * that slot 1 holds the included top bar binding. The private constructor then casts the slots
 * into the parent's fields. A long of dirty bits records pending work: invalidateAll and
 * setViewModel set bits and request a rebind, and executeBindings clears them and passes the
 * rebind on to the included bar, since no view here is set from the view model.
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

public class FragmentAudioDetailLayoutBindingImpl extends FragmentAudioDetailLayoutBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Slot 0, the root LinearLayout, contains one include: layout_bar, whose binding is stored
        // in slot 1.
        sIncludes = new ViewDataBinding.IncludedLayouts(16);
        sIncludes.setIncludes(0,
            new String[] {"layout_bar"},
            new int[] {1},
            new int[] {com.fenvinia.news.R.layout.layout_bar});
        // Maps each id to its slot; for example R.id.seek_bar goes to 11, which the constructor
        // casts to SeekBar for the seekBar field.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ll_audio, 2);
        sViewsWithIds.put(R.id.iv_cover, 3);
        sViewsWithIds.put(R.id.tv_title, 4);
        sViewsWithIds.put(R.id.ll_info, 5);
        sViewsWithIds.put(R.id.tv_source, 6);
        sViewsWithIds.put(R.id.tv_time, 7);
        sViewsWithIds.put(R.id.ll_controls, 8);
        sViewsWithIds.put(R.id.iv_play, 9);
        sViewsWithIds.put(R.id.tv_current, 10);
        sViewsWithIds.put(R.id.seek_bar, 11);
        sViewsWithIds.put(R.id.tv_duration, 12);
        sViewsWithIds.put(R.id.rv_tag, 13);
        sViewsWithIds.put(R.id.recycle_view, 14);
        sViewsWithIds.put(R.id.fl_content, 15);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public FragmentAudioDetailLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 16 matches the tables: slot 0 is the root, slot 1 the include, and slots 2 to 15 the
        // views with ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }

    private FragmentAudioDetailLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each slot is cast to the type of its field, so a slot number moved in the tables without
        // the same change here fails with ClassCastException at runtime.
        super(bindingComponent, root, 1
            , (com.fenvinia.news.databinding.LayoutBarBinding) bindings[1]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.TextView) bindings[10]
            , (android.widget.SeekBar) bindings[11]
            , (android.widget.TextView) bindings[12]
            , (androidx.recyclerview.widget.RecyclerView) bindings[13]
            , (androidx.recyclerview.widget.RecyclerView) bindings[14]
            , (android.widget.FrameLayout) bindings[15]);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the root view's tag, which the binding layout uses as a marker, leaving the tag
        // free for other use.
        this.mboundView0.setTag(null);
        // Links the bar binding to this one so its rebind requests are routed through this
        // binding.
        setContainedBinding(this.viewTopBar);
        // Stores this binding on the root view so a later bind on the same view finds it.
        setRootTag(root);
        // Replaces the all-ones starting value with the single 0x4 bit and schedules the first
        // bind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x4 stands for a full rebind; it overwrites rather than ORs, so an earlier 0x2 is
            // absorbed into it.
            mDirtyFlags = 0x4L;
        }
        viewTopBar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Read under the same lock the writers use; the included bar's pending state counts as
            // well.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (viewTopBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only BR.viewModel is accepted; a value of another type fails the cast with
        // ClassCastException, and other ids return false.
        if (BR.viewModel == variableId) {
            setViewModel((com.fenvinia.news.viewmodel.CompoDetailViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.fenvinia.news.viewmodel.CompoDetailViewModel viewModel) {
        // The field is written before the lock; the 0x2 bit then marks the view model as changed.
        this.mViewModel = viewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passed on to the bar binding so LiveData in the included layout follows the same
        // lifecycle.
        viewTopBar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observed field change ever marks this binding dirty, because every call returns
        // false.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Flags are cleared before the bar runs its own bindings; no view of this layout is
            // set from the view model.
            mDirtyFlags = 0;
        }
        executeBindingsOn(viewTopBar);
    }

    /**
     * Starts with every bit set, but the constructor's invalidateAll narrows it to 0x4 right away.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
}
