/*
 * Gives the password screen typed access to its three password fields, title, two text actions and
 * PasswordViewModel, and creates instances from the user_activity_password layout. A caller
 * inflates through one of the inflate overloads, or calls bind on a root that is already inflated.
 * Overloads that take no component use DataBindingUtil's default. The six view fields are filled
 * once by the constructor, in the order etAgainPassword, etNewPassword, etOriginPassword,
 * titleLayout, tvGotoPassword, tvSure. The view model is kept in mVm and set through the abstract
 * setVm.
 */
package com.xx.thy.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.xx.thy.service.widget.AppTitle;
import com.xx.thy.user.R;
import com.xx.thy.user.ui.password.PasswordViewModel;

public abstract class UserActivityPasswordBinding extends ViewDataBinding {
    @NonNull
    public final AppCompatEditText etAgainPassword;

    @NonNull
    public final AppCompatEditText etNewPassword;

    @NonNull
    public final AppCompatEditText etOriginPassword;

    @NonNull
    public final AppTitle titleLayout;

    @NonNull
    public final AppCompatTextView tvGotoPassword;

    @NonNull
    public final AppCompatTextView tvSure;

    @Bindable
    protected PasswordViewModel mVm;

    protected UserActivityPasswordBinding(Object _bindingComponent, View _root, int _localFieldCount,
            AppCompatEditText etAgainPassword, AppCompatEditText etNewPassword,
            AppCompatEditText etOriginPassword, AppTitle titleLayout,
            AppCompatTextView tvGotoPassword, AppCompatTextView tvSure) {
        super(_bindingComponent, _root, _localFieldCount);
        this.etAgainPassword = etAgainPassword;
        this.etNewPassword = etNewPassword;
        this.etOriginPassword = etOriginPassword;
        this.titleLayout = titleLayout;
        this.tvGotoPassword = tvGotoPassword;
        this.tvSure = tvSure;
    }

    /**
     * The subclass decides how a new model reaches the views.
     */
    public abstract void setVm(@Nullable PasswordViewModel vm);

    @Nullable
    public PasswordViewModel getVm() {
        // This is null until setVm is called, and again after setVm is called with null.
        return mVm;
    }

    @NonNull
    public static UserActivityPasswordBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates with the default component. With attachToRoot false, the inflated root is not
        // added to the parent.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static UserActivityPasswordBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<UserActivityPasswordBinding>inflateInternal(inflater, R.layout.user_activity_password, root, attachToRoot, component);
    }

    @NonNull
    public static UserActivityPasswordBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is given, so the returned root is detached.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static UserActivityPasswordBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        return ViewDataBinding.<UserActivityPasswordBinding>inflateInternal(inflater, R.layout.user_activity_password, null, false, component);
    }

    public static UserActivityPasswordBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static UserActivityPasswordBinding bind(@NonNull View view, @Nullable Object component) {
        // The view must be the root of a user_activity_password layout, because the cast expects a
        // binding of this type.
        return (UserActivityPasswordBinding)bind(component, view, R.layout.user_activity_password);
    }
}
