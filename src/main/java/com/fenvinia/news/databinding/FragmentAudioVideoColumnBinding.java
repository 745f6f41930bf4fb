/*
 * Gives typed access to the audio-video column screen: its status bar and search views, a Banner,
 * a TabLayout and a ViewPager2, plus an optional AudioVideoViewModel. The static inflate and bind
 * methods create or attach to fragment_audio_video_column and rely on a subclass to fill the final
 * fields once and store the view model.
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

public abstract class FragmentAudioVideoColumnBinding extends ViewDataBinding {
    /**
     * Typed as a plain View, so no widget methods are available on it without a cast.
     */
    @NonNull
    public final android.view.View statusBar;

    @NonNull
    public final android.widget.LinearLayout btnSearch;

    @NonNull
    public final android.widget.TextView searchTv;

    /**
     * Its type comes from the com.youth.banner library rather than the platform.
     */
    @NonNull
    public final com.youth.banner.Banner banner;

    @NonNull
    public final android.widget.ImageView zjzIv;

    /**
     * Typed as a TabLayout, not a list view.
     */
    @NonNull
    public final com.google.android.material.tabs.TabLayout newsColumnListView;

    @NonNull
    public final androidx.viewpager2.widget.ViewPager2 newsPager;

    @Bindable
    protected com.fenvinia.news.viewmodel.AudioVideoViewModel mViewModel;

    /**
     * Receives every view already cast to its field type; the fields are final and never
     * reassigned.
     */
    protected FragmentAudioVideoColumnBinding(Object _bindingComponent, View _root, int _localFieldCount,
        android.view.View statusBar,
        android.widget.LinearLayout btnSearch,
        android.widget.TextView searchTv,
        com.youth.banner.Banner banner,
        android.widget.ImageView zjzIv,
        com.google.android.material.tabs.TabLayout newsColumnListView,
        androidx.viewpager2.widget.ViewPager2 newsPager) {
        super(_bindingComponent, _root, _localFieldCount);
        this.statusBar = statusBar;
        this.btnSearch = btnSearch;
        this.searchTv = searchTv;
        this.banner = banner;
        this.zjzIv = zjzIv;
        this.newsColumnListView = newsColumnListView;
        this.newsPager = newsPager;
    }

    /**
     * Left to a subclass; getViewModel only returns mViewModel, so a subclass must store the value
     * there for the getter to see it.
     */
    public abstract void setViewModel(@Nullable com.fenvinia.news.viewmodel.AudioVideoViewModel viewModel);

    @Nullable
    public com.fenvinia.news.viewmodel.AudioVideoViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static FragmentAudioVideoColumnBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentAudioVideoColumnBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Attaches the inflated view to root only when attachToRoot is true; otherwise root just
        // supplies layout parameters.
        return ViewDataBinding.<FragmentAudioVideoColumnBinding>inflateInternal(inflater, R.layout.fragment_audio_video_column, root, attachToRoot, component);
    }

    @NonNull
    public static FragmentAudioVideoColumnBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentAudioVideoColumnBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates without a parent; layout parameters come later from whichever container adds
        // the root.
        return ViewDataBinding.<FragmentAudioVideoColumnBinding>inflateInternal(inflater, R.layout.fragment_audio_video_column, null, false, component);
    }

    public static FragmentAudioVideoColumnBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentAudioVideoColumnBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast assumes view is the root of fragment_audio_video_column.
        return (FragmentAudioVideoColumnBinding) bind(component, view, R.layout.fragment_audio_video_column);
    }
}
