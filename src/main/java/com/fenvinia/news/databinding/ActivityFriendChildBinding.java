/*
 * Exposes the views of the activity_friend_child layout as typed public fields, along with a
 * bindable view-model slot. Static factories either inflate that layout or bind a view that is
 * already inflated. Each factory ends in ViewDataBinding's inflateInternal or bind with the same
 * layout resource, which builds the concrete subclass. That subclass passes its mapped views to
 * the protected constructor and implements setViewModel. Overloads without a component pass
 * DataBindingUtil's default component.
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

public abstract class ActivityFriendChildBinding extends ViewDataBinding {
    /**
     * viewTopBar holds the binding of an included layout, not a plain view. The fields after it
     * are views found by id, and all are non-null, so the layout must provide every one of them.
     */
    @NonNull
    public final com.fenvinia.news.databinding.LayoutBarBinding viewTopBar;

    @NonNull
    public final android.widget.ImageView ivImage;

    @NonNull
    public final android.widget.TextView tvUsername;

    @NonNull
    public final android.widget.TextView tvUserCommentTime;

    @NonNull
    public final android.widget.TextView tvUserContent;

    @NonNull
    public final android.widget.ImageView ivMainZan;

    @NonNull
    public final android.widget.TextView txtMainZan;

    @NonNull
    public final androidx.recyclerview.widget.RecyclerView rvList;

    @NonNull
    public final android.widget.LinearLayout llInput;

    @Bindable
    protected com.fenvinia.news.viewmodel.EPaiViewModel mViewModel;

    /**
     * The arguments arrive in the order the subclass casts them from its mapped bindings array.
     * Swapping two arguments of the same type would still compile but would point a field at the
     * wrong view.
     */
    protected ActivityFriendChildBinding(Object _bindingComponent, View _root, int _localFieldCount,
        com.fenvinia.news.databinding.LayoutBarBinding viewTopBar,
        android.widget.ImageView ivImage,
        android.widget.TextView tvUsername,
        android.widget.TextView tvUserCommentTime,
        android.widget.TextView tvUserContent,
        android.widget.ImageView ivMainZan,
        android.widget.TextView txtMainZan,
        androidx.recyclerview.widget.RecyclerView rvList,
        android.widget.LinearLayout llInput) {
        super(_bindingComponent, _root, _localFieldCount);
        this.viewTopBar = viewTopBar;
        this.ivImage = ivImage;
        this.tvUsername = tvUsername;
        this.tvUserCommentTime = tvUserCommentTime;
        this.tvUserContent = tvUserContent;
        this.ivMainZan = ivMainZan;
        this.txtMainZan = txtMainZan;
        this.rvList = rvList;
        this.llInput = llInput;
    }

    public abstract void setViewModel(@Nullable com.fenvinia.news.viewmodel.EPaiViewModel viewModel);

    @Nullable
    public com.fenvinia.news.viewmodel.EPaiViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static ActivityFriendChildBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityFriendChildBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ActivityFriendChildBinding>inflateInternal(inflater, R.layout.activity_friend_child, root, attachToRoot, component);
    }

    /**
     * Inflates the layout with no parent and without attaching it, through the component overload
     * below with null and false.
     */
    @NonNull
    public static ActivityFriendChildBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityFriendChildBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<ActivityFriendChildBinding>inflateInternal(inflater, R.layout.activity_friend_child, null, false, component);
    }

    /**
     * The view is expected to be the root of this layout, because the layout resource passed along
     * selects the binding class that the result is cast to.
     */
    public static ActivityFriendChildBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityFriendChildBinding bind(@NonNull View view, @Nullable Object component) {
        return (ActivityFriendChildBinding) bind(component, view, R.layout.activity_friend_child);
    }
}
