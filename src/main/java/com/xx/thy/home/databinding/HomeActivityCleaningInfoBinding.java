/*
 * Abstract binding for home_activity_cleaning_info that holds the text views for a cleaning
 * order's details, an image, a button and the title bar, together with a CleaningInfoViewModel.
 * setVm is left to the subclass, which decides whether a new view model causes a rebind. The
 * static inflate and bind factories resolve through R.layout.home_activity_cleaning_info, so a
 * view inflated from any other layout cannot be bound here.
 */
package com.xx.thy.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.xx.thy.home.R;
import com.xx.thy.home.ui.cleaning_info.CleaningInfoViewModel;
import com.xx.thy.service.widget.AppTitle;

/**
 * Binding for home_activity_cleaning_info: a cleaning order's fields, its effective label and the button to the photo report.
 */
public abstract class HomeActivityCleaningInfoBinding extends ViewDataBinding {
  /**
   * Each view field is final and set once in the constructor from the views the subclass found by
   * id.
   */
  @NonNull
  public final TextView area;

  @NonNull
  public final TextView button;

  @NonNull
  public final TextView effective;

  @NonNull
  public final ImageView image;

  @NonNull
  public final TextView month;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView orderNum;

  @NonNull
  public final TextView orderTime;

  @NonNull
  public final TextView remark;

  @NonNull
  public final TextView room;

  @NonNull
  public final TextView time;

  @NonNull
  public final AppTitle titleLayout;

  @Bindable
  protected CleaningInfoViewModel mVm;

  /**
   * The view parameters are matched by position, so the subclass must pass its casts in this exact
   * order.
   */
  protected HomeActivityCleaningInfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView area, TextView button, TextView effective, ImageView image, TextView month, TextView name, TextView orderNum, TextView orderTime, TextView remark, TextView room, TextView time, AppTitle titleLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.area = area;
    this.button = button;
    this.effective = effective;
    this.image = image;
    this.month = month;
    this.name = name;
    this.orderNum = orderNum;
    this.orderTime = orderTime;
    this.remark = remark;
    this.room = room;
    this.time = time;
    this.titleLayout = titleLayout;
  }

  /**
   * Abstract so the concrete binding decides what storing a new view model triggers.
   */
  public abstract void setVm(@Nullable CleaningInfoViewModel vm);

  @Nullable
  public CleaningInfoViewModel getVm() {
    return mVm;
  }

  @NonNull
  public static HomeActivityCleaningInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses DataBindingUtil's default component, so binding adapters from that component apply.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HomeActivityCleaningInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With a non-null root and attachToRoot true, the inflated view is added to root.
    return ViewDataBinding.<HomeActivityCleaningInfoBinding>inflateInternal(inflater, R.layout.home_activity_cleaning_info, root, attachToRoot, component);
  }

  @NonNull
  public static HomeActivityCleaningInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the overload below with the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HomeActivityCleaningInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attaching, so the caller adds the root view itself.
    return ViewDataBinding.<HomeActivityCleaningInfoBinding>inflateInternal(inflater, R.layout.home_activity_cleaning_info, null, false, component);
  }

  public static HomeActivityCleaningInfoBinding bind(@NonNull View view) {
    // Same as the two-argument bind with the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static HomeActivityCleaningInfoBinding bind(@NonNull View view, @Nullable Object component) {
    // Throws through the mapper when the view's tag is missing or names another layout.
    return (HomeActivityCleaningInfoBinding)bind(component, view, R.layout.home_activity_cleaning_info);
  }
}
