/*
 * Typed access to five views of the layout_sound layout: the container rlPlayer, the image views
 * soundStart and soundCancel, and the text views tvTitleSound and tvTimeSound. Each is a public
 * final field set once by the constructor. Static inflate overloads build a new tree from
 * R.layout.layout_sound, and bind overloads wrap a view already inflated from it. The overloads
 * without a component fetch DataBindingUtil.getDefaultComponent() and delegate to the deprecated
 * versions that take one.
 */
package com.fenvinia.news.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.fenvinia.news.R;

public abstract class LayoutSoundBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.RelativeLayout rlPlayer;

    @NonNull
    public final android.widget.ImageView soundStart;

    @NonNull
    public final android.widget.TextView tvTitleSound;

    @NonNull
    public final android.widget.TextView tvTimeSound;

    @NonNull
    public final android.widget.ImageView soundCancel;

    /**
     * Views arrive by position, so a subclass must pass them in the order rlPlayer, soundStart,
     * tvTitleSound, tvTimeSound, soundCancel.
     */
    protected LayoutSoundBinding(Object _bindingComponent, View _root, int _localFieldCount,
        android.widget.RelativeLayout rlPlayer,
        android.widget.ImageView soundStart,
        android.widget.TextView tvTitleSound,
        android.widget.TextView tvTimeSound,
        android.widget.ImageView soundCancel) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rlPlayer = rlPlayer;
        this.soundStart = soundStart;
        this.tvTitleSound = tvTitleSound;
        this.tvTimeSound = tvTimeSound;
        this.soundCancel = soundCancel;
    }

    @NonNull
    public static LayoutSoundBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static LayoutSoundBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<LayoutSoundBinding>inflateInternal(inflater, R.layout.layout_sound, root, attachToRoot, component);
    }

    @NonNull
    public static LayoutSoundBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static LayoutSoundBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<LayoutSoundBinding>inflateInternal(inflater, R.layout.layout_sound, null, false, component);
    }

    public static LayoutSoundBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static LayoutSoundBinding bind(@NonNull View view, @Nullable Object component) {
        // The base bind creates or finds the binding for layout_sound, which is why the cast to
        // this type holds for a view inflated from that layout.
        return (LayoutSoundBinding) bind(component, view, R.layout.layout_sound);
    }
}
