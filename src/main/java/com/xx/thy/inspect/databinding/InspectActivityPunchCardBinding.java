/*
 * Holds typed references to the four views of the inspect_activity_punch_card layout and to the
 * PunchCardViewModel variable. Static factories inflate that layout or wrap an inflated view.
 * Overloads without a component supply DataBindingUtil's default component to the deprecated ones,
 * which pass the layout id to ViewDataBinding.inflateInternal or to ViewDataBinding.bind.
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
import com.xx.thy.inspect.ui.card.PunchCardViewModel;
import com.xx.thy.service.widget.AppTitle;

public abstract class InspectActivityPunchCardBinding extends ViewDataBinding {
  @NonNull
  public final AppTitle appTitle;

  @NonNull
  public final TextView bindCard;

  @NonNull
  public final TextView button;

  /**
   * Typed as LinearLayout, so the view with id tv_card must be one for the subclass cast to
   * succeed.
   */
  @NonNull
  public final LinearLayout tvCard;

  @Bindable
  protected PunchCardViewModel mVm;

  /**
   * Each view argument is stored once in its matching final field. The subclass passes 0 for
   * _localFieldCount.
   */
  protected InspectActivityPunchCardBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppTitle appTitle, TextView bindCard, TextView button, LinearLayout tvCard) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appTitle = appTitle;
    this.bindCard = bindCard;
    this.button = button;
    this.tvCard = tvCard;
  }

  public abstract void setVm(@Nullable PunchCardViewModel vm);

  /**
   * Returns null until setVm has received a view model.
   */
  @Nullable
  public PunchCardViewModel getVm() {
    return mVm;
  }

  @NonNull
  public static InspectActivityPunchCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static InspectActivityPunchCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<InspectActivityPunchCardBinding>inflateInternal(inflater, R.layout.inspect_activity_punch_card, root, attachToRoot, component);
  }

  @NonNull
  public static InspectActivityPunchCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates with no parent and attachToRoot false, so the returned root view is detached.
   */
  @NonNull
  @Deprecated
  public static InspectActivityPunchCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<InspectActivityPunchCardBinding>inflateInternal(inflater, R.layout.inspect_activity_punch_card, null, false, component);
  }

  @NonNull
  public static InspectActivityPunchCardBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Casts the base result. The view should be the root of an inflated inspect_activity_punch_card.
   */
  @NonNull
  @Deprecated
  public static InspectActivityPunchCardBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (InspectActivityPunchCardBinding)bind(component, view, R.layout.inspect_activity_punch_card);
  }
}
