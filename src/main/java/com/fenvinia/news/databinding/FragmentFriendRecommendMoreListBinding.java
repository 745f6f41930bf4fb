/*
 * Gives typed access to fragment_friend_recommend_more_list: a back image, an included no-data
 * layout, a refresh container, a news list and an included audio player, together with an
 * EPaiViewModel variable. The two included layouts are exposed as their own bindings, and the rest
 * as views. Callers obtain instances through the inflate and bind factories, which name the layout
 * id and leave building the concrete subclass to the data binding library. The subclass fills
 * every final field in one constructor call and implements setViewModel, so only the view model
 * changes afterwards.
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

public abstract class FragmentFriendRecommendMoreListBinding extends ViewDataBinding {
    /**
     * Back image view, located by id and exposed for click handling by the caller.
     */
    @NonNull
    public final android.widget.ImageView imgBack;

    /**
     * Child binding of the included empty-state layout; callers reach its views through this
     * object.
     */
    @NonNull
    public final com.fenvinia.news.databinding.LayoutNoDataCommentListBinding viewNoData;

    /**
     * Refresh container around the news list, exposed so callers can listen for refresh gestures
     * and set the refreshing state.
     */
    @NonNull
    public final androidx.swiperefreshlayout.widget.SwipeRefreshLayout swipeRefresh;

    @NonNull
    public final androidx.recyclerview.widget.RecyclerView newsList;

    /**
     * Child binding of the included audio layout, rebound together with this binding.
     */
    @NonNull
    public final com.fenvinia.news.databinding.LayoutAudioBinding viewSoundPlayer;

    /**
     * Most recent view model from setViewModel; null until the first call and whenever null is
     * passed.
     */
    @Bindable
    protected com.fenvinia.news.viewmodel.EPaiViewModel mViewModel;

    /**
     * Subclass-only constructor; arguments arrive in binding-array order, from the back image at
     * slot 1 to the audio binding at slot 5.
     */
    protected FragmentFriendRecommendMoreListBinding(Object _bindingComponent, View _root, int _localFieldCount,
        android.widget.ImageView imgBack,
        com.fenvinia.news.databinding.LayoutNoDataCommentListBinding viewNoData,
        androidx.swiperefreshlayout.widget.SwipeRefreshLayout swipeRefresh,
        androidx.recyclerview.widget.RecyclerView newsList,
        com.fenvinia.news.databinding.LayoutAudioBinding viewSoundPlayer) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imgBack = imgBack;
        this.viewNoData = viewNoData;
        this.swipeRefresh = swipeRefresh;
        this.newsList = newsList;
        this.viewSoundPlayer = viewSoundPlayer;
    }

    /**
     * The implementation sets its own dirty bit and requests a rebind; the child bindings are not
     * given the model.
     */
    public abstract void setViewModel(@Nullable com.fenvinia.news.viewmodel.EPaiViewModel viewModel);

    @Nullable
    public com.fenvinia.news.viewmodel.EPaiViewModel getViewModel() {
        return mViewModel;
    }

    /**
     * Default component; attachToRoot chooses between adding the view to root and only taking
     * root's layout parameters.
     */
    @NonNull
    public static FragmentFriendRecommendMoreListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentFriendRecommendMoreListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<FragmentFriendRecommendMoreListBinding>inflateInternal(inflater, R.layout.fragment_friend_recommend_more_list, root, attachToRoot, component);
    }

    /**
     * Inflates without a parent and without attaching, leaving placement to the caller.
     */
    @NonNull
    public static FragmentFriendRecommendMoreListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentFriendRecommendMoreListBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<FragmentFriendRecommendMoreListBinding>inflateInternal(inflater, R.layout.fragment_friend_recommend_more_list, null, false, component);
    }

    /**
     * Binds an existing view of this layout; the cast fails for views from any other layout.
     */
    public static FragmentFriendRecommendMoreListBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentFriendRecommendMoreListBinding bind(@NonNull View view, @Nullable Object component) {
        return (FragmentFriendRecommendMoreListBinding) bind(component, view, R.layout.fragment_friend_recommend_more_list);
    }
}
