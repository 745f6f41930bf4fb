/*
 * Binds the report layout. The included top bar goes to slot 1, seven id-mapped views go to slots
 * 2 to 8, and mapBindings fills a 9-entry array that the private constructor casts into the
 * parent's fields. One long of dirty bits tracks pending work: invalidateAll sets 0x4 and
 * invalidates the bar, setViewModel sets 0x2 and notifies listeners, and executeBindings clears
 * the bits and runs the bar's pending bindings. The bar binding also shares this binding's
 * lifecycle owner and counts toward hasPendingBindings.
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

public class ActivityReportListBindingImpl extends ActivityReportListBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // The 9 slots are the RelativeLayout root at 0, the bar at 1 and seven views at 2 to 8.
        sIncludes = new ViewDataBinding.IncludedLayouts(9);
        // The layout_bar include inside the root at slot 0 is bound with R.layout.layout_bar and
        // stored in slot 1.
        sIncludes.setIncludes(0,
            new String[] {"layout_bar"},
            new int[] {1},
            new int[] {com.fenvinia.news.R.layout.layout_bar});
        // Indexes must match the cast order in the private constructor. For example,
        // R.id.rg_reason at 5 becomes the RadioGroup rgReason.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.btn_submit, 2);
        sViewsWithIds.put(R.id.sv_content, 3);
        sViewsWithIds.put(R.id.tv_object, 4);
        sViewsWithIds.put(R.id.rg_reason, 5);
        sViewsWithIds.put(R.id.tv_reason_empty, 6);
        sViewsWithIds.put(R.id.et_content, 7);
        sViewsWithIds.put(R.id.tv_count, 8);
    }
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public ActivityReportListBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    private ActivityReportListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the tracked observable field count. A cast that does not fit the view at its
        // slot throws ClassCastException here.
        super(bindingComponent, root, 1
            , (com.fenvinia.news.databinding.LayoutBarBinding) bindings[1]
            , (android.widget.Button) bindings[2]
            , (android.widget.ScrollView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.RadioGroup) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.EditText) bindings[7]
            , (android.widget.TextView) bindings[8]);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Registers the bar binding as contained in this one, so its rebinding runs under this
        // binding's passes.
        setContainedBinding(this.viewTopBar);
        // Tags the root view with this binding so the binding can later be found from the view.
        setRootTag(root);
        // Replaces the all-ones start value with 0x4 and schedules the first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Assigning 0x4 replaces a pending 0x2, since the full pass covers it.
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
        // The bar's pending bindings keep this one pending as well. This is checked outside the
        // lock.
        if (viewTopBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Other ids return false. A non-null value that is not a CompoDetailViewModel throws
        // ClassCastException.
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
        this.mViewModel = viewModel;
        synchronized(this) {
            // With a full rebind pending, the flags read 0x6 until executeBindings resets them.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The bar binding follows the same lifecycle owner.
        viewTopBar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable field is watched, so field changes never trigger a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Cleared first, so a set during the pass raises a new bit and schedules another
            // rebind.
            mDirtyFlags = 0;
        }
        // Only the bar's pending bindings run; this layout's own views receive no values.
        executeBindingsOn(viewTopBar);
    }

    /**
     * Initialised after the superclass constructor, then overwritten by the constructor's
     * invalidateAll.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
}
