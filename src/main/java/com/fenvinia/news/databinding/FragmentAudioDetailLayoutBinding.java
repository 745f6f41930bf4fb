/*
 * Gives typed access to the views of the audio detail fragment layout and to a
 * CompoDetailViewModel it can hold. Callers get an instance from one of the static inflate
 * overloads, which inflate fragment_audio_detail_layout, or from bind on a root that is already
 * inflated. Either path ends in FragmentAudioDetailLayoutBindingImpl, which fills the final view
 * fields once in its constructor. The view model is stored in mViewModel by the subclass's
 * setViewModel and read back through getViewModel.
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

public abstract class FragmentAudioDetailLayoutBinding extends ViewDataBinding {
    /**
     * Not a view but the binding of the included top bar layout, so the bar's own views and
     * rebinds are reached through it.
     */
    @NonNull
    public final com.fenvinia.news.databinding.LayoutBarBinding viewTopBar;

    @NonNull
    public final android.widget.LinearLayout llAudio;

    @NonNull
    public final android.widget.ImageView ivCover;

    @NonNull
    public final android.widget.TextView tvTitle;

    @NonNull
    public final android.widget.LinearLayout llInfo;

    @NonNull
    public final android.widget.TextView tvSource;

    @NonNull
    public final android.widget.TextView tvTime;

    @NonNull
    public final android.widget.LinearLayout llControls;

    @NonNull
    public final android.widget.ImageView ivPlay;

    @NonNull
    public final android.widget.TextView tvCurrent;

    @NonNull
    public final android.widget.SeekBar seekBar;

    @NonNull
    public final android.widget.TextView tvDuration;

    @NonNull
    public final androidx.recyclerview.widget.RecyclerView rvTag;

    @NonNull
    public final androidx.recyclerview.widget.RecyclerView recycleView;

    @NonNull
    public final android.widget.FrameLayout flContent;

    @Bindable
    protected com.fenvinia.news.viewmodel.CompoDetailViewModel mViewModel;

    /**
     * Every view argument is taken from the slot array built for the layout and kept for the
     * binding's life; _localFieldCount tells the base class how many observed fields to track.
     */
    protected FragmentAudioDetailLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
        com.fenvinia.news.databinding.LayoutBarBinding viewTopBar,
        android.widget.LinearLayout llAudio,
        android.widget.ImageView ivCover,
        android.widget.TextView tvTitle,
        android.widget.LinearLayout llInfo,
        android.widget.TextView tvSource,
        android.widget.TextView tvTime,
        android.widget.LinearLayout llControls,
        android.widget.ImageView ivPlay,
        android.widget.TextView tvCurrent,
        android.widget.SeekBar seekBar,
        android.widget.TextView tvDuration,
        androidx.recyclerview.widget.RecyclerView rvTag,
        androidx.recyclerview.widget.RecyclerView recycleView,
        android.widget.FrameLayout flContent) {
        super(_bindingComponent, _root, _localFieldCount);
        this.viewTopBar = viewTopBar;
        this.llAudio = llAudio;
        this.ivCover = ivCover;
        this.tvTitle = tvTitle;
        this.llInfo = llInfo;
        this.tvSource = tvSource;
        this.tvTime = tvTime;
        this.llControls = llControls;
        this.ivPlay = ivPlay;
        this.tvCurrent = tvCurrent;
        this.seekBar = seekBar;
        this.tvDuration = tvDuration;
        this.rvTag = rvTag;
        this.recycleView = recycleView;
        this.flContent = flContent;
    }

    /**
     * Left abstract so the subclass can store the value and mark its rebind state in one step.
     */
    public abstract void setViewModel(@Nullable com.fenvinia.news.viewmodel.CompoDetailViewModel viewModel);

    @Nullable
    public com.fenvinia.news.viewmodel.CompoDetailViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static FragmentAudioDetailLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentAudioDetailLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<FragmentAudioDetailLayoutBinding>inflateInternal(inflater, R.layout.fragment_audio_detail_layout, root, attachToRoot, component);
    }

    @NonNull
    public static FragmentAudioDetailLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentAudioDetailLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<FragmentAudioDetailLayoutBinding>inflateInternal(inflater, R.layout.fragment_audio_detail_layout, null, false, component);
    }

    /**
     * Wraps a root of fragment_audio_detail_layout that was already inflated; the cast assumes the
     * view really came from this layout.
     */
    public static FragmentAudioDetailLayoutBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentAudioDetailLayoutBinding bind(@NonNull View view, @Nullable Object component) {
        return (FragmentAudioDetailLayoutBinding) bind(component, view, R.layout.fragment_audio_detail_layout);
    }
}
