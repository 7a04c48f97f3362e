/*
 * Base binding type for the password layout, parallel to the login one: it exposes seven views by
 * id and a PassWordViewModel variable. Each inflate overload ends in
 * ViewDataBinding.inflateInternal with R.layout.login_activity_password. bind hands that layout id
 * to the base bind, where DataBinderMapperImpl checks the root tag
 * "layout/login_activity_password_0" before building LoginActivityPasswordBindingImpl. setVm is
 * abstract; getVm only reads the stored field.
 */
package com.xx.thy.login.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputLayout;
import com.xx.thy.login.R;
import com.xx.thy.login.model.PassWordViewModel;

public abstract class LoginActivityPasswordBinding extends ViewDataBinding {
  @NonNull
  public final MaterialButton btnLogin;

  @NonNull
  public final TextInputLayout etCode;

  @NonNull
  public final TextInputLayout etPasswordAgain;

  @NonNull
  public final TextInputLayout etPasswordNew;

  @NonNull
  public final TextInputLayout etPhone;

  @NonNull
  public final Guideline line;

  @NonNull
  public final MaterialButton tvGetCode;

  /**
   * Stored by the subclass's setVm; getVm returns it as it is.
   */
  @Bindable
  protected PassWordViewModel mVm;

  protected LoginActivityPasswordBinding(Object _bindingComponent, View _root,
      int _localFieldCount, MaterialButton btnLogin, TextInputLayout etCode,
      TextInputLayout etPasswordAgain, TextInputLayout etPasswordNew, TextInputLayout etPhone,
      Guideline line, MaterialButton tvGetCode) {
    // _localFieldCount comes from the subclass and sizes the base class's table of observed
    // fields.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnLogin = btnLogin;
    this.etCode = etCode;
    this.etPasswordAgain = etPasswordAgain;
    this.etPasswordNew = etPasswordNew;
    this.etPhone = etPhone;
    this.line = line;
    this.tvGetCode = tvGetCode;
  }

  public abstract void setVm(@Nullable PassWordViewModel vm);

  @Nullable
  public PassWordViewModel getVm() {
    return mVm;
  }

  @NonNull
  public static LoginActivityPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LoginActivityPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // All inflate overloads end here or in the null-root variant below, always with the password
    // layout id.
    return ViewDataBinding.<LoginActivityPasswordBinding>inflateInternal(inflater, R.layout.login_activity_password, root, attachToRoot, component);
  }

  @NonNull
  public static LoginActivityPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LoginActivityPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller has to add the root view
    // itself.
    return ViewDataBinding.<LoginActivityPasswordBinding>inflateInternal(inflater, R.layout.login_activity_password, null, false, component);
  }

  public static LoginActivityPasswordBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LoginActivityPasswordBinding bind(@NonNull View view, @Nullable Object component) {
    // A root tag for another layout makes the mapper throw IllegalArgumentException, and a missing
    // tag a RuntimeException, before this cast is reached.
    return (LoginActivityPasswordBinding)bind(component, view, R.layout.login_activity_password);
  }
}
