/*
 * Binds the person layout. A static table places the status bar at slot 1, the included top bar at
 * slot 2 and thirteen id-mapped views at slots 3 to 15. mapBindings fills a 16-entry array from
 * the view tree, and the private constructor passes each cast slot to the parent's final fields.
 * Dirty bits in one long drive rebinding: invalidateAll sets 0x4 and also invalidates the bar,
 * setViewModel sets 0x2, and executeBindings clears them and runs the bar's pending bindings. The
 * bar binding also receives this binding's lifecycle owner and counts toward hasPendingBindings.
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

public class ActivityPersonLayoutBindingImpl extends ActivityPersonLayoutBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // The 16 slots hold the LinearLayout root at 0, status_bar at 1, the bar at 2 and the ids
        // at 3 to 15.
        sIncludes = new ViewDataBinding.IncludedLayouts(16);
        // The include is at slot 2 because status_bar takes slot 1, so its index differs from the
        // screens here that put the bar at 1.
        sIncludes.setIncludes(0,
            new String[] {"layout_bar"},
            new int[] {2},
            new int[] {com.fenvinia.news.R.layout.layout_bar});
        // Slot numbers must stay in step with the cast list below. For example, R.id.tv_name at 4
        // becomes the TextView stored as tvName.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.status_bar, 1);
        sViewsWithIds.put(R.id.iv_header, 3);
        sViewsWithIds.put(R.id.tv_name, 4);
        sViewsWithIds.put(R.id.tv_tag, 5);
        sViewsWithIds.put(R.id.tv_info, 6);
        sViewsWithIds.put(R.id.ll_pei_ke, 7);
        sViewsWithIds.put(R.id.tv_pei_ke_id, 8);
        sViewsWithIds.put(R.id.tv_material_number, 9);
        sViewsWithIds.put(R.id.tv_fans_number, 10);
        sViewsWithIds.put(R.id.tv_follow_number, 11);
        sViewsWithIds.put(R.id.tv_button, 12);
        sViewsWithIds.put(R.id.tv_message, 13);
        sViewsWithIds.put(R.id.tab_layout, 14);
        sViewsWithIds.put(R.id.news_pager, 15);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityPersonLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }

    private ActivityPersonLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots 1 to 15 are passed in field order, and a cast that does not match the view fails
        // here with ClassCastException.
        super(bindingComponent, root, 1
            , (android.view.View) bindings[1]
            , (com.fenvinia.news.databinding.LayoutBarBinding) bindings[2]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[13]
            , (com.google.android.material.tabs.TabLayout) bindings[14]
            , (androidx.viewpager2.widget.ViewPager2) bindings[15]);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Registers the bar binding as contained in this one, so its rebinding runs under this
        // binding's passes.
        setContainedBinding(this.viewTopBar);
        // Tags the root view with this binding so the binding can later be found from the view.
        setRootTag(root);
        // Overwrites the all-ones initial flags with 0x4 and schedules the first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Assigning 0x4 also drops a pending 0x2, since a full pass covers the view-model
            // change.
            mDirtyFlags = 0x4L;
        }
        viewTopBar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // The bar's pending work counts as pending here. It is checked outside the lock.
        if (viewTopBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Any id other than viewModel returns false. A non-null value of the wrong type throws
        // ClassCastException.
        if (BR.viewModel == variableId) {
            setViewModel((com.fenvinia.news.viewmodel.PersonDetailViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.fenvinia.news.viewmodel.PersonDetailViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized(this) {
            // With a full rebind pending, the flags read 0x6 until the next pass clears them.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The bar binding follows the same lifecycle owner as this one.
        viewTopBar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable field is watched, so every change is reported as unhandled.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Cleared first, so a view model set during the pass raises a new bit and schedules
            // another rebind.
            mDirtyFlags = 0;
        }
        // No values are written to this layout's own views; only the bar's pending bindings run.
        executeBindingsOn(viewTopBar);
    }

    /**
     * Initialised after the superclass constructor returns, then replaced by the constructor's
     * invalidateAll.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
}
