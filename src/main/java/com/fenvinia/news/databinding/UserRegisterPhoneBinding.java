/*
 * Typed handle for the user_register_phone layout. It exposes seven views as non-null final
 * fields: a back ImageView, phone and code EditTexts, a get-code Button, two password EditTexts
 * and a register Button. It also holds a SettingLoginViewModel, the same model type the phone-code
 * login binding holds. The inflate and bind factories all hand R.layout.user_register_phone and a
 * binding component to the data-binding runtime, which creates the concrete binding and fills the
 * views through the constructor in parameter order.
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

public abstract class UserRegisterPhoneBinding extends ViewDataBinding {
    /**
     * Set once in the constructor and never reassigned, like every view field here.
     */
    @NonNull
    public final android.widget.ImageView backBtn;

    @NonNull
    public final android.widget.EditText inputPhone;

    @NonNull
    public final android.widget.EditText inputAuth;

    @NonNull
    public final android.widget.Button getCheckcodeBtn;

    /**
     * The first of two password EditTexts; inputPassword2 is a separate view with its own field.
     */
    @NonNull
    public final android.widget.EditText inputPassword;

    @NonNull
    public final android.widget.EditText inputPassword2;

    @NonNull
    public final android.widget.Button registerBtn;

    @Bindable
    protected com.fenvinia.news.viewmodel.SettingLoginViewModel mViewModel;

    /**
     * The seven views are assigned in parameter order, so a subclass must pass them in the order
     * its slot mapping yields; swapping the two password EditTexts would compile but bind the
     * wrong views.
     */
    protected UserRegisterPhoneBinding(Object _bindingComponent, View _root, int _localFieldCount,
        android.widget.ImageView backBtn,
        android.widget.EditText inputPhone,
        android.widget.EditText inputAuth,
        android.widget.Button getCheckcodeBtn,
        android.widget.EditText inputPassword,
        android.widget.EditText inputPassword2,
        android.widget.Button registerBtn) {
        super(_bindingComponent, _root, _localFieldCount);
        this.backBtn = backBtn;
        this.inputPhone = inputPhone;
        this.inputAuth = inputAuth;
        this.getCheckcodeBtn = getCheckcodeBtn;
        this.inputPassword = inputPassword;
        this.inputPassword2 = inputPassword2;
        this.registerBtn = registerBtn;
    }

    /**
     * Subclasses store the model and are expected to request a rebind; null is a valid argument.
     */
    public abstract void setViewModel(@Nullable com.fenvinia.news.viewmodel.SettingLoginViewModel viewModel);

    @Nullable
    public com.fenvinia.news.viewmodel.SettingLoginViewModel getViewModel() {
        // Returns the model from the most recent setViewModel call, or null if there has been
        // none.
        return mViewModel;
    }

    @NonNull
    public static UserRegisterPhoneBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default component, and attaches the layout to root only when attachToRoot is
        // true.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static UserRegisterPhoneBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The runtime inflates user_register_phone and returns the binding it creates for that
        // layout.
        return ViewDataBinding.<UserRegisterPhoneBinding>inflateInternal(inflater, R.layout.user_register_phone, root, attachToRoot, component);
    }

    @NonNull
    public static UserRegisterPhoneBinding inflate(@NonNull LayoutInflater inflater) {
        // This is the parentless form with the default component.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static UserRegisterPhoneBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // A null parent and false attach leave the root unattached and without container layout
        // params.
        return ViewDataBinding.<UserRegisterPhoneBinding>inflateInternal(inflater, R.layout.user_register_phone, null, false, component);
    }

    public static UserRegisterPhoneBinding bind(@NonNull View view) {
        // Looks up the binding with the default component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static UserRegisterPhoneBinding bind(@NonNull View view, @Nullable Object component) {
        // The view is expected to be the root of user_register_phone, and the runtime's result is
        // cast to this class.
        return (UserRegisterPhoneBinding) bind(component, view, R.layout.user_register_phone);
    }
}
