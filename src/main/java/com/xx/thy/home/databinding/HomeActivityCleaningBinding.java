/*
 * Abstract binding for the home_activity_cleaning layout that holds its tab layout, title bar and
 * ViewPager2 and offers static inflate and bind factories. The overloads without a component pass
 * DataBindingUtil's default component to the overloads that take one. Those overloads call
 * ViewDataBinding with R.layout.home_activity_cleaning, and the object returned is the subclass
 * that the module's mapper builds for that layout id.
 */
package com.xx.thy.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;
import com.google.android.material.tabs.TabLayout;
import com.xx.thy.home.R;
import com.xx.thy.service.widget.AppTitle;

/**
 * Binding for home_activity_cleaning: the cleaning order tabs and their pager.
 */
public abstract class HomeActivityCleaningBinding extends ViewDataBinding {
  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final AppTitle titleLayout;

  @NonNull
  public final ViewPager2 viewPager;

  /**
   * _localFieldCount is the number of observable fields the subclass watches; the view arguments
   * are the views the subclass has already found.
   */
  protected HomeActivityCleaningBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TabLayout tabLayout, AppTitle titleLayout, ViewPager2 viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tabLayout = tabLayout;
    this.titleLayout = titleLayout;
    this.viewPager = viewPager;
  }

  @NonNull
  public static HomeActivityCleaningBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HomeActivityCleaningBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With a non-null root and attachToRoot true, the inflated view is added to root, as with
    // LayoutInflater.
    return ViewDataBinding.<HomeActivityCleaningBinding>inflateInternal(inflater, R.layout.home_activity_cleaning, root, attachToRoot, component);
  }

  @NonNull
  public static HomeActivityCleaningBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HomeActivityCleaningBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attaching, so the caller adds the root view itself.
    return ViewDataBinding.<HomeActivityCleaningBinding>inflateInternal(inflater, R.layout.home_activity_cleaning, null, false, component);
  }

  public static HomeActivityCleaningBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static HomeActivityCleaningBinding bind(@NonNull View view, @Nullable Object component) {
    // Goes through the module's mapper, whose getDataBinder throws when the view has no tag or its
    // tag names another layout.
    return (HomeActivityCleaningBinding)bind(component, view, R.layout.home_activity_cleaning);
  }
}
