/*
 * Implements the modify-password binding for a layout whose views carry no binding expressions. It
 * finds the nine id'd views plus the root, passes them to the base constructor and keeps a single
 * dirty-flag word. invalidateAll makes that word nonzero and asks for a rebind. executeBindings
 * later clears it, and hasPendingBindings reports whether that has happened yet. The view-model
 * setter only stores the reference, so nothing in this class changes a view's content.
 */
package com.fenvinia.news.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.fenvinia.news.BR;
import com.fenvinia.news.R;

public class FragmentModifyPasswordBycodeBindingImpl extends FragmentModifyPasswordBycodeBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its slot in the array that mapBindings fills. Slot 0 is kept for
        // the layout root, so the ids start at 1.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.backBtn, 1);
        sViewsWithIds.put(R.id.linearLayout_bg, 2);
        sViewsWithIds.put(R.id.title, 3);
        sViewsWithIds.put(R.id.input_phone, 4);
        sViewsWithIds.put(R.id.input_auth, 5);
        sViewsWithIds.put(R.id.get_checkcode_btn, 6);
        sViewsWithIds.put(R.id.input_password, 7);
        sViewsWithIds.put(R.id.input_password2, 8);
        sViewsWithIds.put(R.id.submit_Btn, 9);
    }

    public FragmentModifyPasswordBycodeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 10 is the slot count: the root plus the nine ids listed above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private FragmentModifyPasswordBycodeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the base constructor's parameter order, not slot order. For example,
        // getCheckcodeBtn takes slot 6 because get_checkcode_btn was mapped to 6 above. The 0
        // means no observable fields are tracked, which matches onFieldChange always returning
        // false.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.Button) bindings[6]
            , (android.widget.EditText) bindings[5]
            , (android.widget.EditText) bindings[7]
            , (android.widget.EditText) bindings[8]
            , (android.widget.EditText) bindings[4]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.Button) bindings[9]
            , (android.widget.TextView) bindings[3]
            );
        this.linearLayoutParent.setTag(null);
        // Stores this binding on the root view so it can be found from that view later. The
        // invalidateAll call after it makes the first pass through executeBindings run.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // The lock guards mDirtyFlags, which other threads may set while executeBindings clears
        // it.
        synchronized(this) {
                // Only zero versus nonzero is ever read, by hasPendingBindings. The field's
                // initial all-ones value is already replaced here during construction.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Returns true only for the viewModel id. Any other id yields false, and a value of the
        // wrong type fails at the cast.
        if (BR.viewModel == variableId) {
            setViewModel((com.fenvinia.news.viewmodel.SettingLoginViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.fenvinia.news.viewmodel.SettingLoginViewModel ViewModel) {
        // Stores the reference only; it neither marks the flags dirty nor requests a rebind.
        this.mViewModel = ViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing the flags is the whole rebind, since no view here reads from the view
            // model.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
