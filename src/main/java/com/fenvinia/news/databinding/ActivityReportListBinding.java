/*
 * Declares the binding type for the report layout. It exposes the included top bar's binding, a
 * submit button, a scroll container, object and count texts, a reason radio group with an
 * empty-state text, and a content input. It also holds the bindable view model and offers static
 * inflate and bind entry points for R.layout.activity_report_list. The implementation casts each
 * reference and passes it to the protected constructor, which stores it in a final field, and
 * overloads without a component argument use DataBindingUtil's default component.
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

public abstract class ActivityReportListBinding extends ViewDataBinding {
    /**
     * This is the included bar's binding, not a view, and it is rebound together with this
     * binding.
     */
    @NonNull
    public final com.fenvinia.news.databinding.LayoutBarBinding viewTopBar;

    @NonNull
    public final android.widget.Button btnSubmit;

    @NonNull
    public final android.widget.ScrollView svContent;

    @NonNull
    public final android.widget.TextView tvObject;

    /**
     * Only the group reference is held; no radio buttons are added by this class.
     */
    @NonNull
    public final android.widget.RadioGroup rgReason;

    @NonNull
    public final android.widget.TextView tvReasonEmpty;

    /**
     * No text watcher is attached here, so tvCount is not updated by this class.
     */
    @NonNull
    public final android.widget.EditText etContent;

    @NonNull
    public final android.widget.TextView tvCount;

    /**
     * Null until setViewModel is called; getViewModel returns it as is.
     */
    @Bindable
    protected com.fenvinia.news.viewmodel.CompoDetailViewModel mViewModel;

    /**
     * The references arrive in slot order 1 to 8, and the implementation passes 1 as
     * _localFieldCount.
     */
    protected ActivityReportListBinding(Object _bindingComponent, View _root, int _localFieldCount,
        com.fenvinia.news.databinding.LayoutBarBinding viewTopBar,
        android.widget.Button btnSubmit,
        android.widget.ScrollView svContent,
        android.widget.TextView tvObject,
        android.widget.RadioGroup rgReason,
        android.widget.TextView tvReasonEmpty,
        android.widget.EditText etContent,
        android.widget.TextView tvCount) {
        // The superclass runs before any field is stored, so the references are null during its
        // constructor.
        super(_bindingComponent, _root, _localFieldCount);
        this.viewTopBar = viewTopBar;
        this.btnSubmit = btnSubmit;
        this.svContent = svContent;
        this.tvObject = tvObject;
        this.rgReason = rgReason;
        this.tvReasonEmpty = tvReasonEmpty;
        this.etContent = etContent;
        this.tvCount = tvCount;
    }

    public abstract void setViewModel(@Nullable com.fenvinia.news.viewmodel.CompoDetailViewModel viewModel);

    @Nullable
    public com.fenvinia.news.viewmodel.CompoDetailViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static ActivityReportListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityReportListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot false, root only supplies layout parameters and the view stays
        // detached.
        return ViewDataBinding.<ActivityReportListBinding>inflateInternal(inflater, R.layout.activity_report_list, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityReportListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityReportListBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // No parent is passed, so the view is inflated detached without container layout
        // parameters.
        return ViewDataBinding.<ActivityReportListBinding>inflateInternal(inflater, R.layout.activity_report_list, null, false, component);
    }

    public static ActivityReportListBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityReportListBinding bind(@NonNull View view, @Nullable Object component) {
        // Binds a view already inflated from this layout instead of inflating a new one.
        return (ActivityReportListBinding) bind(component, view, R.layout.activity_report_list);
    }
}
