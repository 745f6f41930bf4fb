/*
 * Concrete binding for the user info layout. It has no binding expressions and no included
 * layouts, so its work is limited to finding views and keeping the dirty-flag bookkeeping. The
 * constructor runs mapBindings over the root with the id table, casts the slots into the parent's
 * fields, tags the root and calls invalidateAll. Later rebinds only clear the flags, because
 * executeBindings writes no view.
 */
package com.fenvinia.news.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.fenvinia.news.BR;

public class FragmentSettingUserInfoBindingImpl extends FragmentSettingUserInfoBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // There are no included layouts, so mapBindings gets a null include table.
        sIncludes = null;
        // Ids take slots 1 to 35, and slot 0 is the root RelativeLayout. For example back_btn maps
        // to 2, and the constructor casts bindings[2] into backBtn.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.fenvinia.news.R.id.bar, 1);
        sViewsWithIds.put(com.fenvinia.news.R.id.back_btn, 2);
        sViewsWithIds.put(com.fenvinia.news.R.id.rl_save, 3);
        sViewsWithIds.put(com.fenvinia.news.R.id.view_icon, 4);
        sViewsWithIds.put(com.fenvinia.news.R.id.head_other, 5);
        sViewsWithIds.put(com.fenvinia.news.R.id.iv_user_icon, 6);
        sViewsWithIds.put(com.fenvinia.news.R.id.nick_name, 7);
        sViewsWithIds.put(com.fenvinia.news.R.id.nick_title, 8);
        sViewsWithIds.put(com.fenvinia.news.R.id.iv_nick_name, 9);
        sViewsWithIds.put(com.fenvinia.news.R.id.tv_nick_name, 10);
        sViewsWithIds.put(com.fenvinia.news.R.id.real_name, 11);
        sViewsWithIds.put(com.fenvinia.news.R.id.real_title, 12);
        sViewsWithIds.put(com.fenvinia.news.R.id.iv_real_name, 13);
        sViewsWithIds.put(com.fenvinia.news.R.id.real_et, 14);
        sViewsWithIds.put(com.fenvinia.news.R.id.introduction_name, 15);
        sViewsWithIds.put(com.fenvinia.news.R.id.introduction_title, 16);
        sViewsWithIds.put(com.fenvinia.news.R.id.iv_introduction_name, 17);
        sViewsWithIds.put(com.fenvinia.news.R.id.introduction_et, 18);
        sViewsWithIds.put(com.fenvinia.news.R.id.grade_name, 19);
        sViewsWithIds.put(com.fenvinia.news.R.id.grade_title, 20);
        sViewsWithIds.put(com.fenvinia.news.R.id.iv_grade_name, 21);
        sViewsWithIds.put(com.fenvinia.news.R.id.grade_et, 22);
        sViewsWithIds.put(com.fenvinia.news.R.id.birthDay, 23);
        sViewsWithIds.put(com.fenvinia.news.R.id.iv_birthDay, 24);
        sViewsWithIds.put(com.fenvinia.news.R.id.tv_birthDay, 25);
        sViewsWithIds.put(com.fenvinia.news.R.id.sex, 26);
        sViewsWithIds.put(com.fenvinia.news.R.id.iv_sex, 27);
        sViewsWithIds.put(com.fenvinia.news.R.id.tv_sex, 28);
        sViewsWithIds.put(com.fenvinia.news.R.id.region, 29);
        sViewsWithIds.put(com.fenvinia.news.R.id.iv_region, 30);
        sViewsWithIds.put(com.fenvinia.news.R.id.tv_region, 31);
        sViewsWithIds.put(com.fenvinia.news.R.id.bing, 32);
        sViewsWithIds.put(com.fenvinia.news.R.id.tv_bing_text, 33);
        sViewsWithIds.put(com.fenvinia.news.R.id.iv_bing, 34);
        sViewsWithIds.put(com.fenvinia.news.R.id.tv_bing, 35);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public FragmentSettingUserInfoBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 36 is the slot count: the root plus the 35 ids above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 36, sIncludes, sViewsWithIds));
    }
    private FragmentSettingUserInfoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count is 0 because nothing observable or included is tracked. Each
        // argument is picked from its slot in the parent's parameter order, for example
        // bindings[32] for bing and bindings[4] for viewIcon.
        super(bindingComponent, root, 0
            , (android.widget.RelativeLayout) bindings[2]
            , (android.widget.RelativeLayout) bindings[1]
            , (android.widget.RelativeLayout) bindings[32]
            , (android.widget.RelativeLayout) bindings[23]
            , (android.widget.TextView) bindings[22]
            , (android.widget.RelativeLayout) bindings[19]
            , (android.widget.TextView) bindings[20]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.EditText) bindings[18]
            , (android.widget.RelativeLayout) bindings[15]
            , (android.widget.TextView) bindings[16]
            , (android.widget.ImageView) bindings[34]
            , (android.widget.ImageView) bindings[24]
            , (android.widget.ImageView) bindings[21]
            , (android.widget.ImageView) bindings[17]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.ImageView) bindings[13]
            , (android.widget.ImageView) bindings[30]
            , (android.widget.ImageView) bindings[27]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.RelativeLayout) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.widget.EditText) bindings[14]
            , (android.widget.RelativeLayout) bindings[11]
            , (android.widget.TextView) bindings[12]
            , (android.widget.RelativeLayout) bindings[29]
            , (android.widget.RelativeLayout) bindings[3]
            , (android.widget.RelativeLayout) bindings[26]
            , (android.widget.TextView) bindings[35]
            , (android.widget.TextView) bindings[33]
            , (android.widget.TextView) bindings[25]
            , (android.widget.EditText) bindings[10]
            , (android.widget.TextView) bindings[31]
            , (android.widget.TextView) bindings[28]
            , (android.widget.RelativeLayout) bindings[4]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // Clears the layout tag that mapBindings read from the root; setRootTag then ties this
        // binding to root.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the only bit this class sets; any nonzero value makes hasPendingBindings
                // return true.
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
        // Stores the reference only; it sets no dirty bit and requests no rebind.
        this.mViewModel = ViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No local fields are registered, so this always returns false.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing the flags is all a rebind does here; no view is written from the model.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
