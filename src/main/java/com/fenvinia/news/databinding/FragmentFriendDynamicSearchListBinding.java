/*
 * Gives typed access to the fragment_friend_dynamic_search_list layout's search top bar and
 * dynamic list, and holds an EPaiViewModel variable for that layout. Callers get instances through
 * the static inflate and bind factories, which name the layout id and leave building the concrete
 * subclass to the data binding library. The subclass supplies both views during construction and
 * implements setViewModel. The views are final, and the view model can be swapped at any time.
 */
package com.fenvinia.news.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.fenvinia.news.R;

public abstract class FragmentFriendDynamicSearchListBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.LinearLayout searchTopBar;

    @NonNull
    public final androidx.recyclerview.widget.RecyclerView dynamicList;

    /**
     * Holds the latest value given to setViewModel; it is null until the first call and can be
     * reset to null.
     */
    @Bindable
    protected com.fenvinia.news.viewmodel.EPaiViewModel mViewModel;

    /**
     * Protected so that only the concrete binding builds it; both views must already be found
     * before this runs.
     */
    protected FragmentFriendDynamicSearchListBinding(Object _bindingComponent, View _root, int _localFieldCount,
        android.widget.LinearLayout searchTopBar,
        androidx.recyclerview.widget.RecyclerView dynamicList) {
        super(_bindingComponent, _root, _localFieldCount);
        this.searchTopBar = searchTopBar;
        this.dynamicList = dynamicList;
    }

    /**
     * The implementation records the value, marks the binding dirty and asks for a rebind.
     */
    public abstract void setViewModel(@Nullable com.fenvinia.news.viewmodel.EPaiViewModel viewModel);

    @Nullable
    public com.fenvinia.news.viewmodel.EPaiViewModel getViewModel() {
        return mViewModel;
    }

    /**
     * Delegates with the default component; attachToRoot decides whether the inflated view is
     * added to root or root only lends layout parameters.
     */
    @NonNull
    public static FragmentFriendDynamicSearchListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentFriendDynamicSearchListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<FragmentFriendDynamicSearchListBinding>inflateInternal(inflater, R.layout.fragment_friend_dynamic_search_list, root, attachToRoot, component);
    }

    /**
     * Passes a null parent and attachToRoot false, so the caller must attach the returned root
     * view itself.
     */
    @NonNull
    public static FragmentFriendDynamicSearchListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentFriendDynamicSearchListBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<FragmentFriendDynamicSearchListBinding>inflateInternal(inflater, R.layout.fragment_friend_dynamic_search_list, null, false, component);
    }

    /**
     * Binds a view that is already inflated; a view from any other layout cannot yield this type.
     */
    public static FragmentFriendDynamicSearchListBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentFriendDynamicSearchListBinding bind(@NonNull View view, @Nullable Object component) {
        return (FragmentFriendDynamicSearchListBinding) bind(component, view, R.layout.fragment_friend_dynamic_search_list);
    }
}
