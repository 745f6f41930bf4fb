/*
 * Gives typed access to the fragment_friend_layout layout: a top bar and a sound player, each an
 * included layout with its own binding, plus a RecyclerView, together with an EPaiViewModel
 * variable. Callers obtain instances through the inflate and bind factories, which name the layout
 * id and leave building the concrete subclass to the data binding library. The subclass wires the
 * two child bindings and the list during construction. The child bindings are exposed directly, so
 * callers reach their views through them.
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

public abstract class FragmentFriendLayoutBinding extends ViewDataBinding {
    /**
     * Binding of the included bar layout, not a view; its own fields give access to the bar's
     * views.
     */
    @NonNull
    public final com.fenvinia.news.databinding.LayoutBarBinding viewTopBar;

    @NonNull
    public final androidx.recyclerview.widget.RecyclerView recycleView;

    /**
     * Binding of the included audio layout; it is rebound together with this binding by the
     * subclass.
     */
    @NonNull
    public final com.fenvinia.news.databinding.LayoutAudioBinding viewSoundPlayer;

    /**
     * Latest view model handed to setViewModel, null until the first call.
     */
    @Bindable
    protected com.fenvinia.news.viewmodel.EPaiViewModel mViewModel;

    /**
     * Only the concrete subclass calls this, passing already created child bindings and the found
     * list view.
     */
    protected FragmentFriendLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
        com.fenvinia.news.databinding.LayoutBarBinding viewTopBar,
        androidx.recyclerview.widget.RecyclerView recycleView,
        com.fenvinia.news.databinding.LayoutAudioBinding viewSoundPlayer) {
        super(_bindingComponent, _root, _localFieldCount);
        this.viewTopBar = viewTopBar;
        this.recycleView = recycleView;
        this.viewSoundPlayer = viewSoundPlayer;
    }

    /**
     * The implementation marks its own dirty bit and requests a rebind; it does not pass the model
     * to the child bindings.
     */
    public abstract void setViewModel(@Nullable com.fenvinia.news.viewmodel.EPaiViewModel viewModel);

    @Nullable
    public com.fenvinia.news.viewmodel.EPaiViewModel getViewModel() {
        return mViewModel;
    }

    /**
     * Uses the default binding component; attachToRoot chooses between adding the view to root and
     * only borrowing root's layout parameters.
     */
    @NonNull
    public static FragmentFriendLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentFriendLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<FragmentFriendLayoutBinding>inflateInternal(inflater, R.layout.fragment_friend_layout, root, attachToRoot, component);
    }

    /**
     * Returns a detached view tree with no parent layout parameters applied.
     */
    @NonNull
    public static FragmentFriendLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentFriendLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<FragmentFriendLayoutBinding>inflateInternal(inflater, R.layout.fragment_friend_layout, null, false, component);
    }

    /**
     * Accepts only a view inflated from fragment_friend_layout; the result is cast to this type.
     */
    public static FragmentFriendLayoutBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentFriendLayoutBinding bind(@NonNull View view, @Nullable Object component) {
        return (FragmentFriendLayoutBinding) bind(component, view, R.layout.fragment_friend_layout);
    }
}
