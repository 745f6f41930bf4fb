/*
 * Builds the concrete binding for the message layout, including a child binding for the included
 * action bar. mapBindings fills a 21-slot array from the root view: slot 0 is the root
 * RelativeLayout, slot 1 the include, and slots 2 to 20 the views with ids. The child is
 * registered with setContainedBinding. After that, invalidateAll, hasPendingBindings,
 * executeBindings and setLifecycleOwner each act on the child as well as this binding. A change
 * reported by the child sets bit 0x1 and leads to a rebind that clears the flags and runs the
 * child's pending bindings.
 */
package com.fenvinia.news.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.fenvinia.news.BR;
import com.fenvinia.news.R;

public class FragmentSettingMessageBindingImpl extends FragmentSettingMessageBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Sized 21 to match the slot array. The one include lives under the root view in slot 0,
        // and its FragmentSettingBarBinding lands in slot 1.
        sIncludes = new ViewDataBinding.IncludedLayouts(21);
        sIncludes.setIncludes(0, 
            new String[] {"fragment_setting_bar"},
            new int[] {1},
            new int[] {R.layout.fragment_setting_bar});
        // Id slots start at 2 because slots 0 and 1 are taken by the root and the include, so the
        // count 21 passed to mapBindings is one above the highest slot, 20.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.v_splic_top, 2);
        sViewsWithIds.put(R.id.rl_system_message, 3);
        sViewsWithIds.put(R.id.tv_system_title, 4);
        sViewsWithIds.put(R.id.tv_system_message_count, 5);
        sViewsWithIds.put(R.id.rl_history_message, 6);
        sViewsWithIds.put(R.id.tv_history_title, 7);
        sViewsWithIds.put(R.id.tv_history_message_count, 8);
        sViewsWithIds.put(R.id.rl_action_message, 9);
        sViewsWithIds.put(R.id.tv_action_title, 10);
        sViewsWithIds.put(R.id.tv_action_message_count, 11);
        sViewsWithIds.put(R.id.rl_circle_message, 12);
        sViewsWithIds.put(R.id.tv_circle_title, 13);
        sViewsWithIds.put(R.id.tv_circle_message_count, 14);
        sViewsWithIds.put(R.id.v_splic, 15);
        sViewsWithIds.put(R.id.tv_private_message, 16);
        sViewsWithIds.put(R.id.tv_private_title, 17);
        sViewsWithIds.put(R.id.tv_private_message_count, 18);
        sViewsWithIds.put(R.id.swipe_refresh, 19);
        sViewsWithIds.put(R.id.news_list, 20);
    }
    /**
     * The root RelativeLayout, kept privately because the base class exposes no field for it.
     */
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public FragmentSettingMessageBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds));
    }
    private FragmentSettingMessageBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 reserves local field id 0 for the included binding, which
        // onFieldChange routes to onChangeActionBarLayout.
        super(bindingComponent, root, 1
            , (com.fenvinia.news.databinding.FragmentSettingBarBinding) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[20]
            , (android.widget.RelativeLayout) bindings[9]
            , (android.widget.RelativeLayout) bindings[12]
            , (android.widget.RelativeLayout) bindings[6]
            , (android.widget.RelativeLayout) bindings[3]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[19]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[7]
            , (android.widget.RelativeLayout) bindings[16]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[4]
            , (android.view.View) bindings[15]
            , (android.view.View) bindings[2]
            );
        // Registers the child under local field id 0, so its change events reach onFieldChange and
        // it counts as part of this binding.
        setContainedBinding(this.actionBarLayout);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // Clears the layout tag on the root so it reads as a plain view; setRootTag then attaches
        // this binding to the root.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites the word with a nonzero value that leaves bit 0x1 clear, so a child
                // change reported later still sets its own bit.
                mDirtyFlags = 0x4L;
        }
        // Invalidates the child as well, so both bindings have pending work before the shared
        // rebind request.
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
        // Work left in the child counts as pending here, even when this binding's own flags are
        // already clear.
        if (actionBarLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Accepts only BR.viewModel; any other id returns false and leaves the binding unchanged.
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
        // Stores the reference only; no flag is set and no rebind is requested, so neither this
        // layout nor the action bar reacts to the call.
        this.mViewModel = ViewModel;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // Passes the same owner to the child so both bindings observe under one lifecycle.
        super.setLifecycleOwner(lifecycleOwner);
        actionBarLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field id 0 is the only registered field, the included binding; any other id
        // reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeActionBarLayout((com.fenvinia.news.databinding.FragmentSettingBarBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeActionBarLayout(FragmentSettingBarBinding ActionBarLayout, int fieldId) {
        // Only a whole-binding change of the child (BR._all) marks this binding dirty; returning
        // true lets the base class schedule a rebind, while any other field id returns false.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clears every bit, including 0x1, before running the child, so a child change raised
            // during that run sets the bit again instead of being lost.
            mDirtyFlags = 0;
        }
        // Runs the child's pending bindings as part of this rebind; this layout's own views have
        // no expressions to evaluate.
        executeBindingsOn(actionBarLayout);
    }
    // dirty flag; bit 0x1L tracks changes of the included action bar layout
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
