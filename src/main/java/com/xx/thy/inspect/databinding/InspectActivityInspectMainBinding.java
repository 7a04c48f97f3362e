/*
 * Holds the inspect main screen's title, TabLayout and ViewPager2 as final public fields, set once
 * from views the subclass finds. The layout has no variables, so there is no model field or
 * setter.
 */
package com.xx.thy.inspect.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

/**
 * Binding for the inspect_activity_inspect_main layout: one field per view with an id.
 */
public abstract class InspectActivityInspectMainBinding extends ViewDataBinding {
  @NonNull
  public final com.xx.thy.service.widget.AppTitle titleLayout;

  @NonNull
  public final com.google.android.material.tabs.TabLayout tabLayout;

  @NonNull
  public final androidx.viewpager2.widget.ViewPager2 viewPager;

  /**
   * _localFieldCount goes to the base class unchanged.
   */
  protected InspectActivityInspectMainBinding(Object _bindingComponent, View _root, int _localFieldCount,
      com.xx.thy.service.widget.AppTitle titleLayout, com.google.android.material.tabs.TabLayout tabLayout, androidx.viewpager2.widget.ViewPager2 viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleLayout = titleLayout;
    this.tabLayout = tabLayout;
    this.viewPager = viewPager;
  }
}
