/*
 * Binds the categories layout, whose root contains an included top bar plus three RecyclerViews,
 * with a NewsListViewModel as its variable. The static tables place the include's binding in slot
 * 1 and the RecyclerViews in slots 2 to 4 of a five-slot array. The included bar is a child
 * binding, so invalidation, pending checks, lifecycle owner and binding passes are each forwarded
 * to it after this binding's own step. Here setViewModel uses bit 0x2 and invalidateAll bit 0x4.
 * executeBindings clears both and then runs the bar's pending bindings.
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

public class FragmentMoreCategoriesLayoutBindingImpl extends FragmentMoreCategoriesLayoutBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // The size 5 matches the mapped array; the include sits inside the view at index 0 and its
        // binding is placed in slot 1.
        sIncludes = new ViewDataBinding.IncludedLayouts(5);
        sIncludes.setIncludes(0,
            new String[] {"layout_bar"},
            new int[] {1},
            new int[] {com.fenvinia.news.R.layout.layout_bar});
        sViewsWithIds = new SparseIntArray();
        // Slots 2 to 4 go to the RecyclerViews because slot 1 is taken by the include.
        sViewsWithIds.put(R.id.recycle_view_top, 2);
        sViewsWithIds.put(R.id.recycle_view_left, 3);
        sViewsWithIds.put(R.id.list_view, 4);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public FragmentMoreCategoriesLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private FragmentMoreCategoriesLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 1 as the local field count, unlike the layouts without an include.
        super(bindingComponent, root, 1
            , (com.fenvinia.news.databinding.LayoutBarBinding) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Links the bar binding to this one as its container, so rebind requests from the bar are
        // routed through this binding.
        setContainedBinding(this.viewTopBar);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x4 is the full-invalidation bit; the bar is invalidated too, so the next pass
            // rebinds it as well.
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
        // A change pending only in the bar still counts as pending for this binding.
        if (viewTopBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((com.fenvinia.news.viewmodel.NewsListViewModel) variable);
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
            // Bit 0x2 marks the variable here, leaving 0x1 untouched by this class's methods.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarded so the bar observes with the same lifecycle owner as this binding.
        viewTopBar.setLifecycleOwner(lifecycleOwner);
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
        // Runs the bar's pending bindings after clearing this binding's flags, so both update in
        // the same pass.
        executeBindingsOn(viewTopBar);
    }

    /**
     * Overwritten with 0x4 when the constructor calls invalidateAll.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
}
