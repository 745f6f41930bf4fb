/*
 * Maps the inflated root's views into slots by id, passes them to the generated base class, and
 * nests the included setting bar's binding as a child. A rebind counts as pending when this
 * binding's own dirty flags or the bar's are set. Executing bindings only clears the flags and
 * runs the bar's bindings, because no view here reads the view model.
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

public class FragmentSettingUserSecurityBindingImpl extends FragmentSettingUserSecurityBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Sixteen slots: root at 0, the include at 1, and the fourteen ids at 2 to 15. This must
        // equal the count passed to mapBindings.
        sIncludes = new ViewDataBinding.IncludedLayouts(16);
        sIncludes.setIncludes(0, 
            new String[] {"fragment_setting_bar"},
            new int[] {1},
            new int[] {com.fenvinia.news.R.layout.fragment_setting_bar});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.account_hint, 2);
        sViewsWithIds.put(R.id.account_data, 3);
        sViewsWithIds.put(R.id.modify_password, 4);
        sViewsWithIds.put(R.id.social_hint, 5);
        sViewsWithIds.put(R.id.wechat, 6);
        sViewsWithIds.put(R.id.img, 7);
        sViewsWithIds.put(R.id.wechat_name, 8);
        sViewsWithIds.put(R.id.check_label, 9);
        sViewsWithIds.put(R.id.qq, 10);
        sViewsWithIds.put(R.id.qq_name, 11);
        sViewsWithIds.put(R.id.check_labelqq, 12);
        sViewsWithIds.put(R.id.weibo, 13);
        sViewsWithIds.put(R.id.weibo_name, 14);
        sViewsWithIds.put(R.id.cancellation, 15);
    }
    @NonNull
    private final RelativeLayout mboundView0;

    /**
     * Public entry point: mapBindings walks the root once, filling a 16-slot array from the
     * include and id maps, and the private constructor reads its views from that array.
     */
    public FragmentSettingUserSecurityBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    /**
     * A view missing from the layout leaves its slot null, and a view of another class makes its
     * cast throw ClassCastException.
     */
    private FragmentSettingUserSecurityBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 reserves local field 0 for the action bar binding. The casts
        // follow the constructor's alphabetical parameter order; the slots follow the id map above.
        super(bindingComponent, root, 1
            , (android.widget.RelativeLayout) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (com.fenvinia.news.databinding.FragmentSettingBarBinding) bindings[1]
            , (android.widget.Button) bindings[15]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.RelativeLayout) bindings[4]
            , (android.widget.RelativeLayout) bindings[10]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[5]
            , (android.widget.RelativeLayout) bindings[6]
            , (android.widget.TextView) bindings[8]
            , (android.widget.RelativeLayout) bindings[13]
            , (android.widget.TextView) bindings[14]
            );
        // Registers this binding as the bar's parent so the bar's changes and rebinds go through
        // this one.
        setContainedBinding(this.actionBarLayout);
        this.mboundView0 = (RelativeLayout) bindings[0];
        // Clears the tag that binding inflation leaves on the root so it is not treated as a bound
        // layout again.
        this.mboundView0.setTag(null);
        // Tags the root with this binding, which is how a binding is later found from its view.
        setRootTag(root);
        // Schedules the first binding pass and also invalidates the bar.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Any nonzero value is enough for hasPendingBindings to report true until
                // executeBindings clears it.
                mDirtyFlags = 0x4L;
        }
        actionBarLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included bar counts, even when this binding's own flags are clear.
        if (actionBarLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Returns false for any id other than BR.viewModel, so the caller learns the variable was not
     * applied; a value of another type makes the cast throw ClassCastException.
     */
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

    /**
     * Stores the reference only. It requests no rebind, since no view reads the model.
     */
    @Override
    public void setViewModel(@Nullable com.fenvinia.news.viewmodel.SettingLoginViewModel ViewModel) {
        this.mViewModel = ViewModel;
    }

    /**
     * Passes the same owner to the bar so both observe LiveData under one lifecycle.
     */
    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        actionBarLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // local field 0 is the included action bar
        if (localFieldId != 0) {
            return false;
        }
        return onChangeActionBarLayout((com.fenvinia.news.databinding.FragmentSettingBarBinding) object, fieldId);
    }
    private boolean onChangeActionBarLayout(com.fenvinia.news.databinding.FragmentSettingBarBinding ActionBarLayout, int fieldId) {
        // Only BR._all marks this binding dirty; a change to a single field of the bar returns
        // false and sets nothing here.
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
        // Flags are cleared under the lock before the bar runs, so a change raised meanwhile sets
        // a new bit instead of being lost.
        synchronized(this) {
            mDirtyFlags = 0;
        }
        executeBindingsOn(actionBarLayout);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
