/*
 * Typed access to the fragment_photo_detail_layout layout, exposing a Banner, an included top bar
 * binding, a title row with two text views, an image button and a frame container. It holds one
 * nullable CompoDetailViewModel variable named viewModel. The inflate and bind factories pass this
 * layout's id to ViewDataBinding and cast the result to this type. Storing the view model and
 * marking the binding for rebind are left to the subclass through the abstract setViewModel.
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

public abstract class FragmentPhotoDetailLayoutBinding extends ViewDataBinding {
    /**
     * A Banner view from the com.youth.banner library; like the other fields, it is set once from
     * the mapped tree and declared non-null.
     */
    @NonNull
    public final com.youth.banner.Banner banner;

    /**
     * Binding of an included layout_bar, so the bar's own views are reached through this object.
     */
    @NonNull
    public final com.fenvinia.news.databinding.LayoutBarBinding viewTopBar;

    @NonNull
    public final android.widget.LinearLayout titleLayout;

    /**
     * numberTitle and serviceListItemTitle are the two text views; the names give no order of
     * display.
     */
    @NonNull
    public final android.widget.TextView numberTitle;

    @NonNull
    public final android.widget.TextView serviceListItemTitle;

    /**
     * Field name kept as it stands in the layout id (buttonDoowload); renaming it means changing
     * the layout id too.
     */
    @NonNull
    public final android.widget.ImageView buttonDoowload;

    /**
     * Frame container exposed so callers can place content into it.
     */
    @NonNull
    public final android.widget.FrameLayout flContent;

    /**
     * Unlike the list layouts, this viewModel variable is a CompoDetailViewModel; it is null until
     * setViewModel runs.
     */
    @Bindable
    protected com.fenvinia.news.viewmodel.CompoDetailViewModel mViewModel;

    /**
     * The seven views arrive already resolved, in the parameter order shown, and are stored
     * unchanged.
     */
    protected FragmentPhotoDetailLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
        com.youth.banner.Banner banner,
        com.fenvinia.news.databinding.LayoutBarBinding viewTopBar,
        android.widget.LinearLayout titleLayout,
        android.widget.TextView numberTitle,
        android.widget.TextView serviceListItemTitle,
        android.widget.ImageView buttonDoowload,
        android.widget.FrameLayout flContent) {
        super(_bindingComponent, _root, _localFieldCount);
        this.banner = banner;
        this.viewTopBar = viewTopBar;
        this.titleLayout = titleLayout;
        this.numberTitle = numberTitle;
        this.serviceListItemTitle = serviceListItemTitle;
        this.buttonDoowload = buttonDoowload;
        this.flContent = flContent;
    }

    public abstract void setViewModel(@Nullable com.fenvinia.news.viewmodel.CompoDetailViewModel viewModel);

    @Nullable
    public com.fenvinia.news.viewmodel.CompoDetailViewModel getViewModel() {
        return mViewModel;
    }

    /**
     * Default-component overload; root gives layout parameters, and attachToRoot also adds the
     * inflated view to it.
     */
    @NonNull
    public static FragmentPhotoDetailLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentPhotoDetailLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<FragmentPhotoDetailLayoutBinding>inflateInternal(inflater, R.layout.fragment_photo_detail_layout, root, attachToRoot, component);
    }

    @NonNull
    public static FragmentPhotoDetailLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * With no parent and no attachment, the caller must add the returned view to a container.
     */
    @NonNull
    @Deprecated
    public static FragmentPhotoDetailLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<FragmentPhotoDetailLayoutBinding>inflateInternal(inflater, R.layout.fragment_photo_detail_layout, null, false, component);
    }

    public static FragmentPhotoDetailLayoutBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * The cast relies on the binding resolved for fragment_photo_detail_layout being this type.
     */
    @Deprecated
    public static FragmentPhotoDetailLayoutBinding bind(@NonNull View view, @Nullable Object component) {
        return (FragmentPhotoDetailLayoutBinding) bind(component, view, R.layout.fragment_photo_detail_layout);
    }
}
