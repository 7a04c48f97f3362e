/*
 * Base binding type for the login layout: it holds the six views the layout exposes by id and the
 * LoginViewModel variable, and offers static inflate and bind entry points. Every inflate overload
 * ends in ViewDataBinding.inflateInternal with R.layout.login_activity_login. bind hands the same
 * layout id to the base bind, which resolves it to LoginActivityLoginBindingImpl after checking
 * the root tag. setVm is left to the subclass, which stores the model and schedules a rebind;
 * getVm only reads the stored field.
 */
package com.xx.thy.login.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.checkbox.MaterialCheckBox;
import com.google.android.material.textfield.TextInputLayout;
import com.xx.thy.login.R;
import com.xx.thy.login.model.LoginViewModel;

public abstract class LoginActivityLoginBinding extends ViewDataBinding {
  @NonNull
  public final MaterialButton btnLogin;

  @NonNull
  public final MaterialCheckBox cbLogin;

  @NonNull
  public final TextInputLayout etAccountLogin;

  @NonNull
  public final TextInputLayout etPasswordLogin;

  @NonNull
  public final AppCompatTextView tvForgetPasswd;

  @NonNull
  public final AppCompatTextView tvWelcome;

  /**
   * With null here, the subclass binds null text to both inputs, a disabled login button and a
   * hidden progress bar.
   */
  @Bindable
  protected LoginViewModel mVm;

  protected LoginActivityLoginBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialButton btnLogin, MaterialCheckBox cbLogin, TextInputLayout etAccountLogin,
      TextInputLayout etPasswordLogin, AppCompatTextView tvForgetPasswd,
      AppCompatTextView tvWelcome) {
    // _localFieldCount sizes the base class's table of observed fields; the login subclass passes
    // 3.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnLogin = btnLogin;
    this.cbLogin = cbLogin;
    this.etAccountLogin = etAccountLogin;
    this.etPasswordLogin = etPasswordLogin;
    this.tvForgetPasswd = tvForgetPasswd;
    this.tvWelcome = tvWelcome;
  }

  public abstract void setVm(@Nullable LoginViewModel vm);

  @Nullable
  public LoginViewModel getVm() {
    return mVm;
  }

  @NonNull
  public static LoginActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component; the four-argument overload is the one that does the work.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LoginActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // All inflate overloads end here or in the null-root variant below, always with the login
    // layout id.
    return ViewDataBinding.<LoginActivityLoginBinding>inflateInternal(inflater, R.layout.login_activity_login, root, attachToRoot, component);
  }

  @NonNull
  public static LoginActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LoginActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller has to add the root view
    // itself.
    return ViewDataBinding.<LoginActivityLoginBinding>inflateInternal(inflater, R.layout.login_activity_login, null, false, component);
  }

  public static LoginActivityLoginBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LoginActivityLoginBinding bind(@NonNull View view, @Nullable Object component) {
    // The mapper checks the root's tag against this layout. It throws IllegalArgumentException on
    // a mismatch, or RuntimeException when the view has no tag.
    return (LoginActivityLoginBinding)bind(component, view, R.layout.login_activity_login);
  }
}
