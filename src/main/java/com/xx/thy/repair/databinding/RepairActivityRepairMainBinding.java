/*
 * Declares the abstract binding for R.layout.repair_activity_repair_main, exposing its title bar,
 * TabLayout and ViewPager2 as final fields; it declares no bindable variable. The inflate and bind
 * overloads end in ViewDataBinding.inflateInternal or ViewDataBinding.bind with that layout id,
 * and they use DataBindingUtil's default component when none is given.
 */
package com.xx.thy.repair.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.xx.thy.repair.R;
import com.xx.thy.service.widget.AppTitle;

public abstract class RepairActivityRepairMainBinding extends ViewDataBinding {

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final AppTitle titleLayout;

  @NonNull
  public final ViewPager2 viewPager;

  /**
   * Stores the three view references; the shown subclass passes 0 for _localFieldCount because
   * nothing is observed.
   */
  protected RepairActivityRepairMainBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TabLayout tabLayout, AppTitle titleLayout, ViewPager2 viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tabLayout = tabLayout;
    this.titleLayout = titleLayout;
    this.viewPager = viewPager;
  }

  @NonNull
  public static RepairActivityRepairMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RepairActivityRepairMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated view is added to root; with false root only supplies
    // layout params.
    return ViewDataBinding.<RepairActivityRepairMainBinding>inflateInternal(inflater, R.layout.repair_activity_repair_main, root, attachToRoot, component);
  }

  @NonNull
  public static RepairActivityRepairMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RepairActivityRepairMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is used, so no parent layout params are applied.
    return ViewDataBinding.<RepairActivityRepairMainBinding>inflateInternal(inflater, R.layout.repair_activity_repair_main, null, false, component);
  }

  public static RepairActivityRepairMainBinding bind(@NonNull View view) {
    // Binds an existing view of this layout instead of inflating one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RepairActivityRepairMainBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The binding that ViewDataBinding.bind resolves for this layout id is cast to this class.
    return (RepairActivityRepairMainBinding)bind(component, view, R.layout.repair_activity_repair_main);
  }
}
