/*
 * Implements the news-column binding for a layout with no binding expressions. It locates 20 id'd
 * views plus the root, casts each to its widget type and passes them to the base constructor.
 * State is a single dirty-flag word: invalidateAll sets it and requests a rebind, executeBindings
 * clears it, and hasPendingBindings tests it. setVariable routes three variable ids to setters
 * that only store their model.
 */
package com.fenvinia.news.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.fenvinia.news.BR;
import com.fenvinia.news.R;

public class FragmentNewsColumnBindingImpl extends FragmentNewsColumnBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot numbers are indexes into the array that mapBindings returns. Slot 0 is the root, so
        // the 20 ids occupy 1 to 20.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.head_layout, 1);
        sViewsWithIds.put(R.id.head_img1, 2);
        sViewsWithIds.put(R.id.status_bar, 3);
        sViewsWithIds.put(R.id.head_search_layout, 4);
        sViewsWithIds.put(R.id.btn_search, 5);
        sViewsWithIds.put(R.id.search_iv, 6);
        sViewsWithIds.put(R.id.search_tv, 7);
        sViewsWithIds.put(R.id.banner, 8);
        sViewsWithIds.put(R.id.btn_more, 9);
        sViewsWithIds.put(R.id.btn_camera, 10);
        sViewsWithIds.put(R.id.logo, 11);
        sViewsWithIds.put(R.id.zjz_iv, 12);
        sViewsWithIds.put(R.id.bg_layout, 13);
        sViewsWithIds.put(R.id.channel_glide_relativeLayout, 14);
        sViewsWithIds.put(R.id.news_column_listView, 15);
        sViewsWithIds.put(R.id.add_column, 16);
        sViewsWithIds.put(R.id.news_pager, 17);
        sViewsWithIds.put(R.id.fab, 18);
        sViewsWithIds.put(R.id.ad_image, 19);
        sViewsWithIds.put(R.id.ad_close, 20);
    }

    public FragmentNewsColumnBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 21 slots: the root plus the 20 ids mapped above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds));
    }
    private FragmentNewsColumnBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the base constructor's order, not slot order. For example, adClose
        // comes first but takes slot 20, the slot given to ad_close above. Each cast must match
        // the real view class in the layout, or construction fails with ClassCastException. The 0
        // means no observable fields are tracked.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[20]
            , (android.widget.ImageView) bindings[19]
            , (android.widget.ImageView) bindings[16]
            , (com.youth.banner.Banner) bindings[8]
            , (android.widget.RelativeLayout) bindings[13]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.RelativeLayout) bindings[9]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.RelativeLayout) bindings[14]
            , (com.lorronex.view.FloatingButton) bindings[18]
            , (android.widget.ImageView) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (android.widget.RelativeLayout) bindings[4]
            , (android.widget.ImageView) bindings[11]
            , (com.google.android.material.tabs.TabLayout) bindings[15]
            , (androidx.viewpager2.widget.ViewPager2) bindings[17]
            , (com.lorronex.view.RelativeLayout) bindings[0]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.view.View) bindings[3]
            , (android.widget.ImageView) bindings[12]
            );
        // rootLayout is the view in slot 0, which is the layout root.
        this.rootLayout.setTag(null);
        // Records this binding on the root view. invalidateAll then marks the flags so the first
        // rebind runs.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only zero versus nonzero is read later, so this value just marks work pending.
                // It replaces the all-ones initial value.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reads the flags under the same lock that invalidateAll and executeBindings use.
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
        // Ids are checked in turn, and at most one setter runs. An unmatched id returns false, and
        // a model of the wrong class fails at its cast.
        if (BR.searchModel == variableId) {
            setSearchModel((com.fenvinia.news.viewmodel.SearchNewsViewModel) variable);
        }
        else if (BR.settingLoginModel == variableId) {
            setSettingLoginModel((com.fenvinia.news.viewmodel.SettingLoginViewModel) variable);
        }
        else if (BR.viewModel == variableId) {
            setViewModel((com.fenvinia.news.viewmodel.NewsColumnViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setSearchModel(@Nullable com.fenvinia.news.viewmodel.SearchNewsViewModel SearchModel) {
        // Each setter stores the reference only; no flags are set and no rebind is requested.
        this.mSearchModel = SearchModel;
    }
    public void setSettingLoginModel(@Nullable com.fenvinia.news.viewmodel.SettingLoginViewModel SettingLoginModel) {
        this.mSettingLoginModel = SettingLoginModel;
    }
    public void setViewModel(@Nullable com.fenvinia.news.viewmodel.NewsColumnViewModel ViewModel) {
        this.mViewModel = ViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false, consistent with no observed fields being registered.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing the flags is the entire rebind, because no view reads from the three models
            // here.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
