/*
 * Maps the inflated message detail tree onto the parent's fields and relays binding work to the
 * two included layouts. The constructor calls mapBindings with the static tables, casts each slot
 * to its field, registers the includes and requests a first rebind. A long of dirty bits, guarded
 * by a lock on this object, records pending work: onFieldChange sets bits and executeBindings
 * clears them.
 */
package com.fenvinia.news.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.fenvinia.news.BR;

public class FragmentSettingMessageDetailBindingImpl extends FragmentSettingMessageDetailBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // There are six slots. Slot 0 is the root, 1 and 2 are the included layouts, and 3 to 5
        // are views found by id. setIncludes ties both includes to the view in slot 0, pairing
        // each layout tag with its slot and resource.
        sIncludes = new ViewDataBinding.IncludedLayouts(6);
        sIncludes.setIncludes(0, 
            new String[] {"layout_bar", "loading_no_data_list"},
            new int[] {1, 2},
            new int[] {com.fenvinia.news.R.layout.layout_bar,
                com.fenvinia.news.R.layout.loading_no_data_list});
        // Maps view ids to slots; for example swipe_refresh lands in bindings[3] and reaches the
        // constructor as swipeRefresh.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.fenvinia.news.R.id.swipe_refresh, 3);
        sViewsWithIds.put(com.fenvinia.news.R.id.news_list, 4);
        sViewsWithIds.put(com.fenvinia.news.R.id.fl_content, 5);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public FragmentSettingMessageDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private FragmentSettingMessageDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the local field count and matches the two ids handled in onFieldChange.
        super(bindingComponent, root, 2
            , (android.widget.FrameLayout) bindings[5]
            , (com.fenvinia.news.databinding.LoadingNoDataListBinding) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[3]
            , (com.fenvinia.news.databinding.LayoutBarBinding) bindings[1]
            );
        // Makes this binding the container of the include, so the include's rebind requests go
        // through this binding.
        setContainedBinding(this.loadLayout);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        setContainedBinding(this.viewTopBar);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces every earlier bit with 0x8 alone, then invalidates both includes before
                // scheduling a rebind.
                mDirtyFlags = 0x8L;
        }
        viewTopBar.invalidateAll();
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
        // Pending work in either included layout counts as pending work for this binding.
        if (viewTopBar.hasPendingBindings()) {
            return true;
        }
        if (loadLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only BR.viewModel is accepted; any other id returns false and stores nothing.
        if (BR.viewModel == variableId) {
            setViewModel((com.fenvinia.news.viewmodel.SettingLoginViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.fenvinia.news.viewmodel.SettingLoginViewModel ViewModel) {
        // Stores the reference only: it sets no dirty bit and requests no rebind, and
        // executeBindings never reads it.
        this.mViewModel = ViewModel;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        viewTopBar.setLifecycleOwner(lifecycleOwner);
        loadLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Id 0 is the top bar and id 1 is the loading layout; any other id returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewTopBar((com.fenvinia.news.databinding.LayoutBarBinding) object, fieldId);
            case 1 :
                return onChangeLoadLayout((com.fenvinia.news.databinding.LoadingNoDataListBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewTopBar(com.fenvinia.news.databinding.LayoutBarBinding ViewTopBar, int fieldId) {
        // Only a whole-binding change (BR._all) sets bit 0x1; a change to a single field returns
        // false.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeLoadLayout(com.fenvinia.news.databinding.LoadingNoDataListBinding LoadLayout, int fieldId) {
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
            // The flags are cleared under the lock before the includes run, so a bit set during
            // their run stays set for the next pass.
            mDirtyFlags = 0;
        }
        executeBindingsOn(viewTopBar);
        executeBindingsOn(loadLayout);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
