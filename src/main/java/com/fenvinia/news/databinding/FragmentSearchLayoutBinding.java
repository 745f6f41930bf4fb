/*
 * Binds the views of the fragment_search_layout layout to typed fields and carries an optional
 * SearchNewsViewModel variable. A subclass supplies every view reference through the protected
 * constructor and implements setViewModel. Callers get an instance from the static inflate or bind
 * factories, which all end in ViewDataBinding with the fragment_search_layout id. Overloads
 * without an explicit component fill in DataBindingUtil's default component, so the deprecated
 * overloads are where inflation or binding actually happens.
 */
package com.fenvinia.news.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.fenvinia.news.R;
import com.fenvinia.news.viewmodel.SearchNewsViewModel;
import com.youth.banner.Banner;

public abstract class FragmentSearchLayoutBinding extends ViewDataBinding {
    @NonNull
    public final Banner bannerTopIv;
    @NonNull
    public final View clearAllHistory;
    @NonNull
    public final ConstraintLayout historyHotLayout;
    @NonNull
    public final TextView historySearchText;
    @NonNull
    public final ImageView hotIv;
    @NonNull
    public final RecyclerView hotSearchList;
    @NonNull
    public final TextView hotSearchText;
    @NonNull
    public final ImageView ivBack;
    @NonNull
    public final ImageView ivClear;
    @NonNull
    public final ImageView ivHistorySearchDel;
    @NonNull
    public final ImageView ivSearch;
    @NonNull
    public final ImageView jqIv;
    @NonNull
    public final TextView jqSearchText;
    @NonNull
    public final View lineHotSearch;
    @NonNull
    public final View lineTopicSearch;
    @NonNull
    public final ImageView qzIv;
    @NonNull
    public final RecyclerView qzSearchList;
    @NonNull
    public final TextView qzSearchText;
    @NonNull
    public final RelativeLayout rlSearchBtn;
    @NonNull
    public final RelativeLayout rlTitleBack;
    @NonNull
    public final RecyclerView searchHistoryList;
    @NonNull
    public final AppCompatEditText searchKeyWordEditText;
    @NonNull
    public final RecyclerView searchResultList;
    @NonNull
    public final ConstraintLayout searchTopBar;
    @NonNull
    public final TextView tvSearchSelect;
    /**
     * Root ConstraintLayout of the layout. The constructor fills it from the parameter viewField.
     */
    @NonNull
    public final ConstraintLayout view;
    @NonNull
    public final View viewBottom;
    @Bindable
    protected SearchNewsViewModel mViewModel;

    /**
     * Stores each view argument as-is in the matching final field. _localFieldCount tells the base
     * class how many observable fields the subclass will register.
     */
    protected FragmentSearchLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
        Banner bannerTopIv, View clearAllHistory, ConstraintLayout historyHotLayout,
        TextView historySearchText, ImageView hotIv, RecyclerView hotSearchList,
        TextView hotSearchText, ImageView ivBack, ImageView ivClear, ImageView ivHistorySearchDel,
        ImageView ivSearch, ImageView jqIv, TextView jqSearchText, View lineHotSearch,
        View lineTopicSearch, ImageView qzIv, RecyclerView qzSearchList, TextView qzSearchText,
        RelativeLayout rlSearchBtn, RelativeLayout rlTitleBack, RecyclerView searchHistoryList,
        AppCompatEditText searchKeyWordEditText, RecyclerView searchResultList,
        ConstraintLayout searchTopBar, TextView tvSearchSelect, ConstraintLayout viewField,
        View viewBottom) {
        super(_bindingComponent, _root, _localFieldCount);
        this.bannerTopIv = bannerTopIv;
        this.clearAllHistory = clearAllHistory;
        this.historyHotLayout = historyHotLayout;
        this.historySearchText = historySearchText;
        this.hotIv = hotIv;
        this.hotSearchList = hotSearchList;
        this.hotSearchText = hotSearchText;
        this.ivBack = ivBack;
        this.ivClear = ivClear;
        this.ivHistorySearchDel = ivHistorySearchDel;
        this.ivSearch = ivSearch;
        this.jqIv = jqIv;
        this.jqSearchText = jqSearchText;
        this.lineHotSearch = lineHotSearch;
        this.lineTopicSearch = lineTopicSearch;
        this.qzIv = qzIv;
        this.qzSearchList = qzSearchList;
        this.qzSearchText = qzSearchText;
        this.rlSearchBtn = rlSearchBtn;
        this.rlTitleBack = rlTitleBack;
        this.searchHistoryList = searchHistoryList;
        this.searchKeyWordEditText = searchKeyWordEditText;
        this.searchResultList = searchResultList;
        this.searchTopBar = searchTopBar;
        this.tvSearchSelect = tvSearchSelect;
        this.view = viewField;
        this.viewBottom = viewBottom;
    }

    /**
     * The subclass implements this, and the stored value can be read back through getViewModel.
     */
    public abstract void setViewModel(@Nullable SearchNewsViewModel viewModel);

    @Nullable
    public SearchNewsViewModel getViewModel() {
        // Returns null until a view model has been set.
        return mViewModel;
    }

    @NonNull
    public static FragmentSearchLayoutBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates with DataBindingUtil's default component. If root is given it supplies layout
        // parameters for the inflated view, and with attachToRoot true the view is also added to
        // it.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentSearchLayoutBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates fragment_search_layout through the data binding path and
        // returns the binding built for its root. The component is passed on to any binding
        // adapters the layout uses.
        return ViewDataBinding.<FragmentSearchLayoutBinding>inflateInternal(inflater, R.layout.fragment_search_layout, root, attachToRoot, component);
    }

    @NonNull
    public static FragmentSearchLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        // Same as the three-argument form with no parent and no attachment, so the caller must add
        // the returned root view to a hierarchy itself.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentSearchLayoutBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        // Passes null and false, so the inflated view gets no layout parameters from a parent.
        return ViewDataBinding.<FragmentSearchLayoutBinding>inflateInternal(inflater, R.layout.fragment_search_layout, null, false, component);
    }

    public static FragmentSearchLayoutBinding bind(@NonNull View view) {
        // For a view already inflated from fragment_search_layout, such as a fragment's root. Uses
        // the default component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentSearchLayoutBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast holds only when the view was inflated from fragment_search_layout, because the
        // base lookup builds the binding registered for that layout id.
        return (FragmentSearchLayoutBinding)bind(component, view, R.layout.fragment_search_layout);
    }
}
