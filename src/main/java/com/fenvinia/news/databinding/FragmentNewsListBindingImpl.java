/*
 * Implements the news-list binding for a layout without binding expressions. mapBindings fills
 * five slots: the root and the four id'd views. The views go to the base constructor, and the root
 * is kept in its own field. A single dirty-flag word tracks pending work: invalidateAll sets it,
 * executeBindings clears it, and hasPendingBindings tests it. setVariable dispatches three
 * variable ids to setters that only store the model.
 */
package com.fenvinia.news.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.lorronex.view.RelativeLayout;
import com.fenvinia.news.BR;
import com.fenvinia.news.R;

/**
 * In this file, an unqualified RelativeLayout means com.lorronex.view.RelativeLayout. rlNewsCount
 * uses android.widget.RelativeLayout by its full name.
 */
public class FragmentNewsListBindingImpl extends FragmentNewsListBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot 0 is the root, so the four ids take slots 1 to 4.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.rl_news_count, 1);
        sViewsWithIds.put(R.id.tv_news_count, 2);
        sViewsWithIds.put(R.id.swipe_refresh, 3);
        sViewsWithIds.put(R.id.news_list, 4);
    }
    @NonNull
    private final RelativeLayout mboundView0;

    public FragmentNewsListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 5 slots: the root plus the four ids above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private FragmentNewsListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the base constructor's order, not slot order. For example, newsList
        // comes first but takes slot 4, the slot given to news_list. The 0 means no observable
        // fields are tracked.
        super(bindingComponent, root, 0
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            , (android.widget.RelativeLayout) bindings[1]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[3]
            , (android.widget.TextView) bindings[2]
            );
        // The root is kept only here. The cast requires the layout root to be
        // com.lorronex.view.RelativeLayout.
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Records this binding on the root view. invalidateAll then marks the first rebind as
        // pending.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only zero versus nonzero is read later. This value replaces the field's all-ones
                // initial value.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reads the flags under the lock that invalidateAll and executeBindings also hold.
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
        // vModel and viewModel are distinct ids and reach different setters with different model
        // types. An unmatched id returns false, and a wrong-typed model fails at the cast.
        if (BR.vModel == variableId) {
            setVModel((com.fenvinia.news.viewmodel.PersonDetailViewModel) variable);
        }
        else if (BR.viewModel == variableId) {
            setViewModel((com.fenvinia.news.viewmodel.NewsListViewModel) variable);
        }
        else if (BR.settingModel == variableId) {
            setSettingModel((com.fenvinia.news.viewmodel.SettingLoginViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setVModel(@Nullable com.fenvinia.news.viewmodel.PersonDetailViewModel VModel) {
        // Each setter stores the reference only, without marking flags or requesting a rebind.
        this.mVModel = VModel;
    }
    public void setViewModel(@Nullable com.fenvinia.news.viewmodel.NewsListViewModel ViewModel) {
        this.mViewModel = ViewModel;
    }
    public void setSettingModel(@Nullable com.fenvinia.news.viewmodel.SettingLoginViewModel SettingModel) {
        this.mSettingModel = SettingModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false, since no observable field is registered.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing the flags is all a rebind does, because no view here reads from the models.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
