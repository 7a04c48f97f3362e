/*
 * Holds typed references to the four views of the inspect_activity_read_nfc layout and to the
 * ReadNFCViewModel variable. Static factories inflate that layout or wrap a view inflated from it.
 * Overloads that take no component fill in DataBindingUtil's default component and call the
 * deprecated ones, which give the layout id to ViewDataBinding.inflateInternal or to
 * ViewDataBinding.bind.
 */
package com.xx.thy.inspect.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.xx.thy.inspect.R;
import com.xx.thy.inspect.ui.read.ReadNFCViewModel;
import com.xx.thy.service.widget.AppTitle;

public abstract class InspectActivityReadNfcBinding extends ViewDataBinding {
  @NonNull
  public final AppTitle appTitle;

  @NonNull
  public final TextView bindCard;

  @NonNull
  public final TextView button;

  /**
   * Declared as LinearLayout, so the tv_card view in the layout must be one or the subclass cast
   * fails.
   */
  @NonNull
  public final LinearLayout tvCard;

  @Bindable
  protected ReadNFCViewModel mVm;

  /**
   * The views are stored once in the final fields of the same names. The subclass passes 0 as
   * _localFieldCount.
   */
  protected InspectActivityReadNfcBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppTitle appTitle, TextView bindCard, TextView button, LinearLayout tvCard) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appTitle = appTitle;
    this.bindCard = bindCard;
    this.button = button;
    this.tvCard = tvCard;
  }

  public abstract void setVm(@Nullable ReadNFCViewModel vm);

  /**
   * Returns null until a view model is set.
   */
  @Nullable
  public ReadNFCViewModel getVm() {
    return mVm;
  }

  @NonNull
  public static InspectActivityReadNfcBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static InspectActivityReadNfcBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<InspectActivityReadNfcBinding>inflateInternal(inflater, R.layout.inspect_activity_read_nfc, root, attachToRoot, component);
  }

  /**
   * Uses no parent and attachToRoot false, so the root view comes back detached.
   */
  @NonNull
  public static InspectActivityReadNfcBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static InspectActivityReadNfcBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<InspectActivityReadNfcBinding>inflateInternal(inflater, R.layout.inspect_activity_read_nfc, null, false, component);
  }

  @NonNull
  public static InspectActivityReadNfcBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Casts the base-class result. The view should be the root of an inflated
   * inspect_activity_read_nfc.
   */
  @NonNull
  @Deprecated
  public static InspectActivityReadNfcBinding bind(@NonNull View view, @Nullable Object component) {
    return (InspectActivityReadNfcBinding)bind(component, view, R.layout.inspect_activity_read_nfc);
  }
}
