/*
 * Exposes the activity_music_list layout as typed fields: two included-layout bindings (a top bar
 * and a sound player), plus a RelativeLayout, a TextView and a RecyclerView, along with a bindable
 * view-model slot. Static factories inflate or bind the layout through ViewDataBinding, using
 * DataBindingUtil's default component when none is given. The concrete subclass supplies the views
 * to the protected constructor and implements setViewModel.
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

public abstract class ActivityMusicListBinding extends ViewDataBinding {
    @NonNull
    public final com.fenvinia.news.databinding.LayoutBarMusicListBinding viewTopBar;

    @NonNull
    public final android.widget.RelativeLayout rlHintPanel;

    @NonNull
    public final android.widget.TextView rlHintText;

    @NonNull
    public final androidx.recyclerview.widget.RecyclerView rv;

    /**
     * Like viewTopBar, this field is a nested binding, so the subclass must forward invalidation
     * and rebinds to it.
     */
    @NonNull
    public final com.fenvinia.news.databinding.LayoutAudioBinding viewSoundPlayer;

    @Bindable
    protected com.fenvinia.news.viewmodel.EPaiViewModel mViewModel;

    /**
     * The views arrive in the order the subclass casts them from slots 1 through 5 of its mapped
     * array.
     */
    protected ActivityMusicListBinding(Object _bindingComponent, View _root, int _localFieldCount,
        com.fenvinia.news.databinding.LayoutBarMusicListBinding viewTopBar,
        android.widget.RelativeLayout rlHintPanel,
        android.widget.TextView rlHintText,
        androidx.recyclerview.widget.RecyclerView rv,
        com.fenvinia.news.databinding.LayoutAudioBinding viewSoundPlayer) {
        super(_bindingComponent, _root, _localFieldCount);
        this.viewTopBar = viewTopBar;
        this.rlHintPanel = rlHintPanel;
        this.rlHintText = rlHintText;
        this.rv = rv;
        this.viewSoundPlayer = viewSoundPlayer;
    }

    /**
     * The subclass implements this by storing the value in mViewModel and scheduling a rebind.
     */
    public abstract void setViewModel(@Nullable com.fenvinia.news.viewmodel.EPaiViewModel viewModel);

    @Nullable
    public com.fenvinia.news.viewmodel.EPaiViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static ActivityMusicListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityMusicListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ActivityMusicListBinding>inflateInternal(inflater, R.layout.activity_music_list, root, attachToRoot, component);
    }

    /**
     * Creates a detached hierarchy, with a null parent and no attaching.
     */
    @NonNull
    public static ActivityMusicListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityMusicListBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<ActivityMusicListBinding>inflateInternal(inflater, R.layout.activity_music_list, null, false, component);
    }

    public static ActivityMusicListBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * This deprecated form takes an explicit component. The view should be this layout's root for
     * the cast to hold.
     */
    @Deprecated
    public static ActivityMusicListBinding bind(@NonNull View view, @Nullable Object component) {
        return (ActivityMusicListBinding) bind(component, view, R.layout.activity_music_list);
    }
}
