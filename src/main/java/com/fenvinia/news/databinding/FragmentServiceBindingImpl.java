/*
 * Concrete binding for fragment_service, which includes layout_bar as a child binding. It maps the
 * inflated views into four slots and registers the child binding as observed local field 0. It
 * forwards invalidation, pending-state checks, the lifecycle owner and binding passes to that
 * child, so the top bar refreshes together with this layout. Its own dirty bits only track work,
 * and executeBindings writes no view property of its own.
 */
package com.fenvinia.news.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.fenvinia.news.BR;
import com.fenvinia.news.R;

public class FragmentServiceBindingImpl extends FragmentServiceBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Four slots: the root at 0, the included bar at 1, and two id-bearing views at 2 and 3.
        // setIncludes on index 0 means the include sits directly under the root, and its binding,
        // built from layout_bar, goes into slot 1.
        sIncludes = new ViewDataBinding.IncludedLayouts(4);
        sIncludes.setIncludes(0, 
            new String[] {"layout_bar"},
            new int[] {1},
            new int[] {com.fenvinia.news.R.layout.layout_bar});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.sr_layout, 2);
        sViewsWithIds.put(R.id.rv_list, 3);
    }
    @NonNull
    private final RelativeLayout mboundView0;

    public FragmentServiceBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private FragmentServiceBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 leaves room for the observed child binding. Slot 1 arrives
        // already as a LayoutBarBinding, not as a view.
        super(bindingComponent, root, 1
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[2]
            , (com.fenvinia.news.databinding.LayoutBarBinding) bindings[1]
            );
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Registers the bar's binding as local field 0, so its changes arrive in onFieldChange.
        setContainedBinding(this.viewTopBar);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Resets this binding's own flags to 0x4 and then invalidates the child as well,
                // so a full refresh covers both layouts.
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
        // Pending work in the included bar counts as pending here, so running this binding's
        // pending bindings also reaches the bar.
        if (viewTopBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((com.fenvinia.news.viewmodel.SettingLoginViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.fenvinia.news.viewmodel.SettingLoginViewModel ViewModel) {
        this.mViewModel = ViewModel;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passes the owner on so that LiveData expressions in the bar observe the same lifecycle.
        viewTopBar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // local field 0 is the included top bar
        if (localFieldId != 0) {
            return false;
        }
        return onChangeViewTopBar((com.fenvinia.news.databinding.LayoutBarBinding) object, fieldId);
    }
    private boolean onChangeViewTopBar(com.fenvinia.news.databinding.LayoutBarBinding ViewTopBar, int fieldId) {
        // A BR._all change means the bar's whole binding changed. Bit 0x1 is set, and returning
        // true tells the base class this binding needs a rebind. Any other field id is ignored.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
                    return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
        // Runs the bar's bindings after this binding's own flags are cleared.
        executeBindingsOn(viewTopBar);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
