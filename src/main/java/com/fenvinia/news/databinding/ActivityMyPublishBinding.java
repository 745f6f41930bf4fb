/*
 * Exposes the activity_my_publish layout as a nested top-bar binding plus twenty-four typed views,
 * along with a bindable view-model slot. The views include two EditTexts, a RecyclerView, many
 * ImageViews, and LinearLayout and RelativeLayout containers. All fields are final and are
 * assigned once by the protected constructor, which the concrete subclass calls with the views it
 * has mapped; that subclass also implements setViewModel. Static inflate and bind factories reach
 * ViewDataBinding's inflateInternal or bind with this layout resource, using DataBindingUtil's
 * default component when none is passed.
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

public abstract class ActivityMyPublishBinding extends ViewDataBinding {
    /**
     * Unlike the fields after it, this field holds the binding of an included layout, so that
     * layout's views are reached through it.
     */
    @NonNull
    public final com.fenvinia.news.databinding.LayoutBarBinding viewTopBar;

    @NonNull
    public final android.widget.EditText etTitle;

    @NonNull
    public final android.widget.LinearLayout htLayout;

    @NonNull
    public final android.widget.TextView htTv;

    @NonNull
    public final android.widget.ImageView addButton;

    @NonNull
    public final android.widget.ImageView delButton;

    @NonNull
    public final android.widget.EditText etText;

    @NonNull
    public final androidx.recyclerview.widget.RecyclerView rv;

    /**
     * audioLayout and videoLayout are held as containers alongside the views inside them, so a
     * caller can act on a whole group, such as its visibility, through one field.
     */
    @NonNull
    public final android.widget.LinearLayout audioLayout;

    @NonNull
    public final android.widget.TextView audioName;

    @NonNull
    public final android.widget.TextView audioTime;

    @NonNull
    public final android.widget.ImageView ivClose;

    @NonNull
    public final android.widget.RelativeLayout videoLayout;

    @NonNull
    public final android.widget.ImageView ivVideoView;

    @NonNull
    public final android.widget.TextView videoTime;

    @NonNull
    public final android.widget.ImageView ivVideoClose;

    @NonNull
    public final android.widget.ImageView ivPhoto;

    @NonNull
    public final android.widget.ImageView ivCamera;

    @NonNull
    public final android.widget.ImageView ivVideo;

    @NonNull
    public final android.widget.ImageView ivAudio;

    @NonNull
    public final android.widget.ImageView ivTalk;

    @NonNull
    public final android.widget.RelativeLayout rlRecord;

    @NonNull
    public final android.widget.TextView tvTime;

    @NonNull
    public final android.widget.ImageView btnRecord;

    @NonNull
    public final android.widget.TextView tv;

    /**
     * Only the subclass's setViewModel writes this field. getViewModel returns it unchanged and
     * gives null before a model is set.
     */
    @Bindable
    protected com.fenvinia.news.viewmodel.EPaiViewModel mViewModel;

    /**
     * The twenty-five arguments after the base ones must match the field order exactly. Many of
     * them share a type, so a swap still compiles and assigns views to the wrong fields without
     * any error.
     */
    protected ActivityMyPublishBinding(Object _bindingComponent, View _root, int _localFieldCount,
        com.fenvinia.news.databinding.LayoutBarBinding viewTopBar,
        android.widget.EditText etTitle,
        android.widget.LinearLayout htLayout,
        android.widget.TextView htTv,
        android.widget.ImageView addButton,
        android.widget.ImageView delButton,
        android.widget.EditText etText,
        androidx.recyclerview.widget.RecyclerView rv,
        android.widget.LinearLayout audioLayout,
        android.widget.TextView audioName,
        android.widget.TextView audioTime,
        android.widget.ImageView ivClose,
        android.widget.RelativeLayout videoLayout,
        android.widget.ImageView ivVideoView,
        android.widget.TextView videoTime,
        android.widget.ImageView ivVideoClose,
        android.widget.ImageView ivPhoto,
        android.widget.ImageView ivCamera,
        android.widget.ImageView ivVideo,
        android.widget.ImageView ivAudio,
        android.widget.ImageView ivTalk,
        android.widget.RelativeLayout rlRecord,
        android.widget.TextView tvTime,
        android.widget.ImageView btnRecord,
        android.widget.TextView tv) {
        // The base constructor runs first with the component, the root and the observed-field
        // count; the fields are then assigned in declaration order.
        super(_bindingComponent, _root, _localFieldCount);
        this.viewTopBar = viewTopBar;
        this.etTitle = etTitle;
        this.htLayout = htLayout;
        this.htTv = htTv;
        this.addButton = addButton;
        this.delButton = delButton;
        this.etText = etText;
        this.rv = rv;
        this.audioLayout = audioLayout;
        this.audioName = audioName;
        this.audioTime = audioTime;
        this.ivClose = ivClose;
        this.videoLayout = videoLayout;
        this.ivVideoView = ivVideoView;
        this.videoTime = videoTime;
        this.ivVideoClose = ivVideoClose;
        this.ivPhoto = ivPhoto;
        this.ivCamera = ivCamera;
        this.ivVideo = ivVideo;
        this.ivAudio = ivAudio;
        this.ivTalk = ivTalk;
        this.rlRecord = rlRecord;
        this.tvTime = tvTime;
        this.btnRecord = btnRecord;
        this.tv = tv;
    }

    public abstract void setViewModel(@Nullable com.fenvinia.news.viewmodel.EPaiViewModel viewModel);

    @Nullable
    public com.fenvinia.news.viewmodel.EPaiViewModel getViewModel() {
        return mViewModel;
    }

    /**
     * Uses the given parent for layout parameters and attaches the root to it only when
     * attachToRoot is true.
     */
    @NonNull
    public static ActivityMyPublishBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityMyPublishBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ActivityMyPublishBinding>inflateInternal(inflater, R.layout.activity_my_publish, root, attachToRoot, component);
    }

    /**
     * Inflates detached, by forwarding to the overload that passes a null parent and false.
     */
    @NonNull
    public static ActivityMyPublishBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityMyPublishBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<ActivityMyPublishBinding>inflateInternal(inflater, R.layout.activity_my_publish, null, false, component);
    }

    /**
     * For a view that is already inflated, which must be this layout's root for the returned cast
     * to succeed.
     */
    public static ActivityMyPublishBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityMyPublishBinding bind(@NonNull View view, @Nullable Object component) {
        return (ActivityMyPublishBinding) bind(component, view, R.layout.activity_my_publish);
    }
}
