/*
 * Abstract binding for the fragment_setting_about layout. It holds an included settings bar
 * binding, a logo ImageView, three TextViews and several RelativeLayout rows, plus a
 * SettingLoginViewModel variable. The subclass passes each reference to the protected constructor
 * and implements setViewModel. Every static inflate and bind overload ends in ViewDataBinding with
 * the fragment_setting_about id, using DataBindingUtil's default component unless one is passed
 * in.
 */
package com.fenvinia.news.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.fenvinia.news.R;
import com.fenvinia.news.viewmodel.SettingLoginViewModel;

public abstract class FragmentSettingAboutBinding extends ViewDataBinding {
    /**
     * The binding of the included fragment_setting_bar layout, not a view, so the bar's own views
     * are reached through its fields.
     */
    @NonNull
    public final FragmentSettingBarBinding actionBarLayout;
    @NonNull
    public final RelativeLayout column;
    @NonNull
    public final TextView context;
    @NonNull
    public final ImageView logo;
    @NonNull
    public final RelativeLayout main;
    @NonNull
    public final TextView name;
    @NonNull
    public final RelativeLayout privacy;
    @NonNull
    public final RelativeLayout seviceHint;
    @NonNull
    public final RelativeLayout version;
    @NonNull
    public final TextView versionName;
    @Bindable
    protected SettingLoginViewModel mViewModel;

    /**
     * Stores each reference unchanged. _localFieldCount is the number of observable fields the
     * subclass will register with the base class.
     */
    protected FragmentSettingAboutBinding(Object _bindingComponent, View _root,
        int _localFieldCount, FragmentSettingBarBinding actionBarLayout, RelativeLayout column,
        TextView context, ImageView logo, RelativeLayout main, TextView name,
        RelativeLayout privacy, RelativeLayout seviceHint, RelativeLayout version,
        TextView versionName) {
        super(_bindingComponent, _root, _localFieldCount);
        this.actionBarLayout = actionBarLayout;
        this.column = column;
        this.context = context;
        this.logo = logo;
        this.main = main;
        this.name = name;
        this.privacy = privacy;
        this.seviceHint = seviceHint;
        this.version = version;
        this.versionName = versionName;
    }

    public abstract void setViewModel(@Nullable SettingLoginViewModel viewModel);

    /**
     * Returns whatever setViewModel last stored, which may be null.
     */
    @Nullable
    public SettingLoginViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static FragmentSettingAboutBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates with the default component. A non-null root supplies layout parameters, and
        // the view is added to it only when attachToRoot is true.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentSettingAboutBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The deprecated overloads are where inflation happens. The component is handed to
        // inflateInternal together with the layout id.
        return ViewDataBinding.<FragmentSettingAboutBinding>inflateInternal(inflater, R.layout.fragment_setting_about, root, attachToRoot, component);
    }

    @NonNull
    public static FragmentSettingAboutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentSettingAboutBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        // No parent and no attachment, so the returned root view must be added to a hierarchy by
        // the caller.
        return ViewDataBinding.<FragmentSettingAboutBinding>inflateInternal(inflater, R.layout.fragment_setting_about, null, false, component);
    }

    public static FragmentSettingAboutBinding bind(@NonNull View view) {
        // For a view that was already inflated from fragment_setting_about.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentSettingAboutBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast holds only for a view inflated from fragment_setting_about, since the lookup
        // builds the binding registered for that layout id.
        return (FragmentSettingAboutBinding)bind(component, view, R.layout.fragment_setting_about);
    }
}
