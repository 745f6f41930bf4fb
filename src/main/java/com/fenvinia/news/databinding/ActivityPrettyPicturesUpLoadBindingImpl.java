/*
 * Binds the picture upload layout. The included top bar goes to slot 1, four id-mapped views go to
 * slots 2 to 5, and mapBindings fills a 6-entry array that the private constructor casts into the
 * parent's fields. Dirty bits in one long record pending work: invalidateAll sets 0x4 and
 * invalidates the bar, setViewModel sets 0x2 and notifies listeners, and executeBindings clears
 * the bits and runs the bar's pending bindings. The bar binding also shares this binding's
 * lifecycle owner and pending state.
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

public class ActivityPrettyPicturesUpLoadBindingImpl extends ActivityPrettyPicturesUpLoadBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // The 6 slots are the RelativeLayout root at 0, the bar at 1, and tv_tips, btn_add,
        // btn_submit and rv_list at 2 to 5.
        sIncludes = new ViewDataBinding.IncludedLayouts(6);
        // The layout_bar include inside the root at slot 0 is bound with R.layout.layout_bar into
        // slot 1.
        sIncludes.setIncludes(0,
            new String[] {"layout_bar"},
            new int[] {1},
            new int[] {com.fenvinia.news.R.layout.layout_bar});
        // Each index must match the cast position in the private constructor; for example,
        // R.id.btn_submit at 4 becomes the Button btnSubmit.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_tips, 2);
        sViewsWithIds.put(R.id.btn_add, 3);
        sViewsWithIds.put(R.id.btn_submit, 4);
        sViewsWithIds.put(R.id.rv_list, 5);
    }
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public ActivityPrettyPicturesUpLoadBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private ActivityPrettyPicturesUpLoadBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the tracked observable field count, and a wrong cast throws ClassCastException
        // here.
        super(bindingComponent, root, 1
            , (com.fenvinia.news.databinding.LayoutBarBinding) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.Button) bindings[3]
            , (android.widget.Button) bindings[4]
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]);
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
            // 0x4 marks a full rebind and overwrites any pending 0x2.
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
        // Pending work in the bar makes this binding report pending too, and that check is made
        // outside the lock.
        if (viewTopBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only viewModel is accepted. A non-null value of another type throws ClassCastException,
        // and null is allowed.
        if (BR.viewModel == variableId) {
            setViewModel((com.fenvinia.news.viewmodel.UpLoadViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.fenvinia.news.viewmodel.UpLoadViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized(this) {
            // If a full rebind is also pending, the flags become 0x6.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Keeps the bar binding on the same lifecycle owner.
        viewTopBar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable field is watched, so every field change is ignored.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Cleared before the bar runs, so a set arriving mid-pass sets a new bit and schedules
            // another pass.
            mDirtyFlags = 0;
        }
        // Only the included bar's pending bindings are executed; this layout's own views get no
        // values here.
        executeBindingsOn(viewTopBar);
    }

    /**
     * Set after the superclass constructor, then overwritten by invalidateAll.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
}
