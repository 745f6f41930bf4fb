/*
 * Builds the concrete binding for the music-list layout. Its root LinearLayout holds two includes,
 * the top bar in slot 1 and the sound player in slot 5, with three views with ids in slots 2 to 4
 * of a six-slot array. Construction links both includes as children and marks everything dirty.
 * Invalidation, pending checks, the lifecycle owner and each rebind are forwarded to both included
 * bindings, always top bar first.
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

public class ActivityMusicListBindingImpl extends ActivityMusicListBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(6);
        // Both includes sit directly in root view 0. The strings are their layout tags and the
        // first int array holds their slot indexes, so names, slots and layouts must line up by
        // position.
        sIncludes.setIncludes(0,
            new String[] {"layout_bar_music_list", "layout_audio"},
            new int[] {1, 5},
            new int[] {com.fenvinia.news.R.layout.layout_bar_music_list, com.fenvinia.news.R.layout.layout_audio});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.rl_hint_panel, 2);
        sViewsWithIds.put(R.id.rl_hint_text, 3);
        sViewsWithIds.put(R.id.rv, 4);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityMusicListBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private ActivityMusicListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the observed local field count passed to the base class.
        super(bindingComponent, root, 2
            , (com.fenvinia.news.databinding.LayoutBarMusicListBinding) bindings[1]
            , (android.widget.RelativeLayout) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            , (com.fenvinia.news.databinding.LayoutAudioBinding) bindings[5]);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setContainedBinding(this.viewTopBar);
        setContainedBinding(this.viewSoundPlayer);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Bit 0x8 marks a full invalidation and stays separate from the view-model bit 0x4
            // that setViewModel sets.
            mDirtyFlags = 0x8L;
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
        // Either included binding can hold pending work while this one is clean, so both are
        // checked.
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
            // OR-ing keeps any invalidation bit that is already set; executeBindings clears both
            // bits together.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        // Both includes receive the same owner as this binding.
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
            mDirtyFlags = 0;
        }
        // This binding's own flags are cleared first, then each include runs its pending bindings
        // in turn.
        executeBindingsOn(viewTopBar);
        executeBindingsOn(viewSoundPlayer);
    }

    /**
     * This initializer runs after the super constructor returns, before the constructor body's
     * invalidateAll overwrites it with 0x8.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
}
