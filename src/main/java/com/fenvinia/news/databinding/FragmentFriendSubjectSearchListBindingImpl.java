/*
 * Implements the search list binding. It collects the root and four id-bearing views in one tree
 * walk and passes them up to the parent. It also keeps a dirty-flag word that setViewModel and
 * invalidateAll raise and executeBindings clears. No view property is written during a rebind, so
 * the flags serve only to report pending work. The view model arrives through setViewModel, or
 * generically through setVariable.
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

public class FragmentFriendSubjectSearchListBindingImpl extends FragmentFriendSubjectSearchListBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots are numbered from 1 in view order. Slot 0 is the root, which gives the five slots
        // passed to mapBindings.
        sViewsWithIds.put(R.id.rl_title_back, 1);
        sViewsWithIds.put(R.id.search_key_word_edit_text, 2);
        sViewsWithIds.put(R.id.tv_search_select, 3);
        sViewsWithIds.put(R.id.news_list, 4);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public FragmentFriendSubjectSearchListBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // No includes are listed, so sIncludes stays null and only id lookups fill the array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private FragmentFriendSubjectSearchListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.RelativeLayout) bindings[1]
            , (android.widget.EditText) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the marker tag on the root once the view has been found.
        this.mboundView0.setTag(null);
        // Tags the root with this binding so that DataBindingUtil.getBinding can return it.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Sets only the invalidate-all bit 0x2 and discards any 0x1 view-model bit set
            // earlier.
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
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Returns true only for the viewModel id. The cast throws ClassCastException if an object
        // of another type is passed.
        if (BR.viewModel == variableId) {
            setViewModel((com.fenvinia.news.viewmodel.EPaiViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.fenvinia.news.viewmodel.EPaiViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized(this) {
            // Raises bit 0x1 and notifies listeners before asking for a rebind.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With zero local fields there is nothing observed, so nothing here triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

    /**
     * The all-ones start value is replaced by 0x2 when the constructor calls invalidateAll.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
}
