/*
 * Binds the my-setting tab layout: a static table gives each identified view a slot in a 43-entry
 * array, the constructor resolves that array from the inflated tree and hands the cast views to
 * the superclass, and a dirty-flag word tracks whether a rebind is pending. Three view models can
 * be set through setVariable or their own setters, but executeBindings writes nothing to the
 * views; it only clears the flags. mDirtyFlags is read and written under the instance lock.
 */
package com.fenvinia.news.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.fenvinia.news.BR;
import com.fenvinia.news.R;

public class FragmentTabMySettingBindingImpl extends FragmentTabMySettingBinding  {

    /**
     * There are no included layouts, so mapBindings receives null here.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its slot in the bindings array. Slot 0 is kept for the root
        // LinearLayout, so the ids take 1 to 42 and the array needs 43 entries.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.status_bar, 1);
        sViewsWithIds.put(R.id.iv_scan, 2);
        sViewsWithIds.put(R.id.iv_msg, 3);
        sViewsWithIds.put(R.id.v_msg, 4);
        sViewsWithIds.put(R.id.rl_header, 5);
        sViewsWithIds.put(R.id.iv_my, 6);
        sViewsWithIds.put(R.id.tv_name, 7);
        sViewsWithIds.put(R.id.tagList, 8);
        sViewsWithIds.put(R.id.tv_sign, 9);
        sViewsWithIds.put(R.id.cl_info, 10);
        sViewsWithIds.put(R.id.grade, 11);
        sViewsWithIds.put(R.id.tv_grade, 12);
        sViewsWithIds.put(R.id.integral, 13);
        sViewsWithIds.put(R.id.tv_integral, 14);
        sViewsWithIds.put(R.id.ll_data, 15);
        sViewsWithIds.put(R.id.rl_works, 16);
        sViewsWithIds.put(R.id.tv_works, 17);
        sViewsWithIds.put(R.id.rl_praise, 18);
        sViewsWithIds.put(R.id.tv_praise, 19);
        sViewsWithIds.put(R.id.rl_fans, 20);
        sViewsWithIds.put(R.id.tv_fans, 21);
        sViewsWithIds.put(R.id.rl_attention, 22);
        sViewsWithIds.put(R.id.tv_attention, 23);
        sViewsWithIds.put(R.id.ll_func, 24);
        sViewsWithIds.put(R.id.rl_collection, 25);
        sViewsWithIds.put(R.id.iv_collection, 26);
        sViewsWithIds.put(R.id.rl_cert, 27);
        sViewsWithIds.put(R.id.iv_cert, 28);
        sViewsWithIds.put(R.id.rl_score, 29);
        sViewsWithIds.put(R.id.iv_score, 30);
        sViewsWithIds.put(R.id.rl_history, 31);
        sViewsWithIds.put(R.id.iv_history, 32);
        sViewsWithIds.put(R.id.rl_service, 33);
        sViewsWithIds.put(R.id.tv_title, 34);
        sViewsWithIds.put(R.id.tv_more, 35);
        sViewsWithIds.put(R.id.rv_list, 36);
        sViewsWithIds.put(R.id.iv_slogan, 37);
        sViewsWithIds.put(R.id.rl_collect, 38);
        sViewsWithIds.put(R.id.rl_history1, 39);
        sViewsWithIds.put(R.id.rl_code, 40);
        sViewsWithIds.put(R.id.rl_feedback, 41);
        sViewsWithIds.put(R.id.rl_setting, 42);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout rootLayout;

    public FragmentTabMySettingBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree under root and fills a 43-slot array using
        // sViewsWithIds; the private constructor then casts each slot.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 43, sIncludes, sViewsWithIds));
    }
    private FragmentTabMySettingBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are passed in the superclass constructor's parameter order, not in slot order:
        // slot 10 (cl_info) comes first and slot 4 (v_msg) last. The 0 is the count of observed
        // local fields, so there is nothing for onFieldChange to watch.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[10]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[13]
            , (android.widget.ImageView) bindings[28]
            , (android.widget.ImageView) bindings[26]
            , (android.widget.ImageView) bindings[32]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[30]
            , (com.youth.banner.Banner) bindings[37]
            , (android.widget.LinearLayout) bindings[15]
            , (android.widget.LinearLayout) bindings[24]
            , (android.widget.RelativeLayout) bindings[22]
            , (android.widget.RelativeLayout) bindings[27]
            , (android.widget.RelativeLayout) bindings[40]
            , (android.widget.RelativeLayout) bindings[38]
            , (android.widget.RelativeLayout) bindings[25]
            , (android.widget.RelativeLayout) bindings[20]
            , (android.widget.RelativeLayout) bindings[41]
            , (android.widget.RelativeLayout) bindings[5]
            , (android.widget.RelativeLayout) bindings[31]
            , (android.widget.RelativeLayout) bindings[39]
            , (android.widget.RelativeLayout) bindings[18]
            , (android.widget.RelativeLayout) bindings[29]
            , (android.widget.RelativeLayout) bindings[33]
            , (android.widget.RelativeLayout) bindings[42]
            , (android.widget.RelativeLayout) bindings[16]
            , (androidx.recyclerview.widget.RecyclerView) bindings[36]
            , (android.view.View) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[8]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[35]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[34]
            , (android.widget.TextView) bindings[17]
            , (android.view.View) bindings[4]
            );
        // Slot 0 is the root LinearLayout. Its tag is cleared, and the binding is then recorded on
        // root so the view can later be mapped back to it.
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Requests a first rebind, so the binding stays pending until executeBindings runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns the single bit 0x8 instead of OR-ing it in, which replaces any flags
                // already set; requestRebind then schedules executeBindings.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero flag means a rebind is outstanding. The lock keeps this read consistent
            // with the writes in invalidateAll and executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns true only when variableId is one of the three BR ids handled here. The value is
        // cast to that model's type, so an object of another type throws ClassCastException.
        boolean variableSet = true;
            if (BR.personModel == variableId) {
                setPersonModel((com.fenvinia.news.viewmodel.PersonDetailViewModel) variable);
            }
            else if (BR.vModel == variableId) {
                setVModel((com.fenvinia.news.viewmodel.SearchNewsViewModel) variable);
            }
            else if (BR.viewModel == variableId) {
                setViewModel((com.fenvinia.news.viewmodel.SettingLoginViewModel) variable);
            }
            else {
                variableSet = false;
            }
            return variableSet;
    }

    public void setPersonModel(@Nullable com.fenvinia.news.viewmodel.PersonDetailViewModel PersonModel) {
        // Only stores the reference: no flag is set and no rebind is requested, so setting a model
        // does not by itself refresh any view.
        this.mPersonModel = PersonModel;
    }
    public void setVModel(@Nullable com.fenvinia.news.viewmodel.SearchNewsViewModel VModel) {
        this.mVModel = VModel;
    }
    public void setViewModel(@Nullable com.fenvinia.news.viewmodel.SettingLoginViewModel ViewModel) {
        this.mViewModel = ViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observed fields exist (the count above is 0), so no change is ever recorded.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing the flags is all a rebind does here, which keeps hasPendingBindings false
            // until the next invalidateAll.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
