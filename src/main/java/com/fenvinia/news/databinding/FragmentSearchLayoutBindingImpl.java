/*
 * Concrete binding for fragment_search_layout. It walks the inflated hierarchy once, puts each
 * id-bearing view into a fixed slot of an Object array, and hands those slots to the parent
 * constructor as typed fields. The layout has no include and the binding observes no fields, so
 * its update cycle is only dirty-flag bookkeeping: invalidateAll marks work, requestRebind
 * schedules a pass, and executeBindings clears the flags without writing any view property. The
 * viewModel variable is stored but is not read during binding.
 */
package com.fenvinia.news.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.fenvinia.news.BR;
import com.fenvinia.news.R;

public class FragmentSearchLayoutBindingImpl extends FragmentSearchLayoutBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Maps each view id to its slot in the bindings array built by mapBindings. Slot 0 is kept
        // for the root, so these ids take slots 1 through 26.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.search_top_bar, 1);
        sViewsWithIds.put(R.id.rl_title_back, 2);
        sViewsWithIds.put(R.id.iv_back, 3);
        sViewsWithIds.put(R.id.rl_search_btn, 4);
        sViewsWithIds.put(R.id.iv_search, 5);
        sViewsWithIds.put(R.id.search_key_word_edit_text, 6);
        sViewsWithIds.put(R.id.iv_clear, 7);
        sViewsWithIds.put(R.id.tv_search_select, 8);
        sViewsWithIds.put(R.id.history_hot_layout, 9);
        sViewsWithIds.put(R.id.history_search_text, 10);
        sViewsWithIds.put(R.id.iv_history_search_del, 11);
        sViewsWithIds.put(R.id.search_history_list, 12);
        sViewsWithIds.put(R.id.clear_all_history, 13);
        sViewsWithIds.put(R.id.hot_iv, 14);
        sViewsWithIds.put(R.id.hot_search_text, 15);
        sViewsWithIds.put(R.id.hot_search_list, 16);
        sViewsWithIds.put(R.id.line_hot_search, 17);
        sViewsWithIds.put(R.id.qz_iv, 18);
        sViewsWithIds.put(R.id.qz_search_text, 19);
        sViewsWithIds.put(R.id.qz_search_list, 20);
        sViewsWithIds.put(R.id.line_topic_search, 21);
        sViewsWithIds.put(R.id.jq_iv, 22);
        sViewsWithIds.put(R.id.jq_search_text, 23);
        sViewsWithIds.put(R.id.banner_top_iv, 24);
        sViewsWithIds.put(R.id.view_bottom, 25);
        sViewsWithIds.put(R.id.search_result_list, 26);
    }

    public FragmentSearchLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 27 slots cover the root at index 0 plus the 26 ids above. For example, the view with id
        // search_top_bar is stored at bindings[1].
        this(bindingComponent, root, mapBindings(bindingComponent, root, 27, sIncludes, sViewsWithIds));
    }
    private FragmentSearchLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means no observable fields are registered. The root,
        // bindings[0], becomes the field named view.
        super(bindingComponent, root, 0
            , (com.youth.banner.Banner) bindings[24]
            , (android.view.View) bindings[13]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[9]
            , (android.widget.TextView) bindings[10]
            , (android.widget.ImageView) bindings[14]
            , (androidx.recyclerview.widget.RecyclerView) bindings[16]
            , (android.widget.TextView) bindings[15]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[22]
            , (android.widget.TextView) bindings[23]
            , (android.view.View) bindings[17]
            , (android.view.View) bindings[21]
            , (android.widget.ImageView) bindings[18]
            , (androidx.recyclerview.widget.RecyclerView) bindings[20]
            , (android.widget.TextView) bindings[19]
            , (android.widget.RelativeLayout) bindings[4]
            , (android.widget.RelativeLayout) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[12]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[6]
            , (androidx.recyclerview.widget.RecyclerView) bindings[26]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (android.widget.TextView) bindings[8]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.view.View) bindings[25]
            );
        // Clears the tag on the root view now that its slot has been filled.
        this.view.setTag(null);
        // Records this binding on the root view so it can later be looked up from that view.
        setRootTag(root);
        // Marks the binding dirty and schedules its first binding pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the flags rather than OR-ing into them, which drops the all-ones start
                // value. Any nonzero value keeps hasPendingBindings true until executeBindings
                // runs.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Reads the flags under the same lock that invalidateAll and executeBindings use to
            // write them.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Accepts only the viewModel id. Any other id returns false, which tells the caller the
        // layout has no such variable. A value of the wrong type throws ClassCastException at the
        // cast.
        if (BR.viewModel == variableId) {
            setViewModel((com.fenvinia.news.viewmodel.SearchNewsViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.fenvinia.news.viewmodel.SearchNewsViewModel ViewModel) {
        // Only stores the reference. No flag is set and no rebind is requested, since
        // executeBindings reads nothing from the view model.
        this.mViewModel = ViewModel;
    }


    @Override
    protected void executeBindings() {
        synchronized(this) {
            // There are no expressions to evaluate, so a pass just clears the pending state.
            mDirtyFlags = 0;
        }
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false: with no registered fields, no change can make this binding dirty.
        return false;
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
