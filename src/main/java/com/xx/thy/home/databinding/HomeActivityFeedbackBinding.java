/*
 * Gives typed access to the tab strip, title bar and pager in the feedback activity layout, and
 * offers static factories that either inflate that layout or wrap a view already inflated from it.
 * Each non-deprecated factory forwards to its deprecated twin with
 * DataBindingUtil.getDefaultComponent(), and that twin hands the layout to ViewDataBinding, which
 * builds the concrete binding and passes the three views into the constructor. The view fields are
 * final, so they stay fixed for the life of the binding.
 */
package com.xx.thy.home.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.xx.thy.home.R;
import com.xx.thy.service.widget.AppTitle;

public abstract class HomeActivityFeedbackBinding extends ViewDataBinding {
  /**
   * The tab.
   */
  @NonNull
  public final TabLayout tabLayout;

  /**
   * The title layout.
   */
  @NonNull
  public final AppTitle titleLayout;

  /**
   * The pager.
   */
  @NonNull
  public final ViewPager2 viewPager;

  /**
   * Protected so only the concrete binding or same-package code builds it; _localFieldCount tells
   * ViewDataBinding how many observable fields the subclass will watch, and the three views arrive
   * already looked up from the inflated tree.
   */
  protected HomeActivityFeedbackBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TabLayout tabLayout, AppTitle titleLayout, ViewPager2 viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tabLayout = tabLayout;
    this.titleLayout = titleLayout;
    this.viewPager = viewPager;
  }

  /**
   * Inflates under root with the default component; with attachToRoot false the new view takes its
   * layout params from root but is not added to it.
   */
  @NonNull
  public static HomeActivityFeedbackBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull android.view.ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @deprecated Use {@link #inflate(LayoutInflater, android.view.ViewGroup, boolean)}
   */
  @Deprecated
  @NonNull
  @SuppressWarnings("deprecation")
  public static HomeActivityFeedbackBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull android.view.ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<HomeActivityFeedbackBinding>inflateInternal(inflater, R.layout.home_activity_feedback, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the root view gets no layout params from a container and is
   * attached nowhere until the caller adds it.
   */
  @NonNull
  public static HomeActivityFeedbackBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @deprecated Use {@link #inflate(LayoutInflater)}
   */
  @Deprecated
  @NonNull
  @SuppressWarnings("deprecation")
  public static HomeActivityFeedbackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<HomeActivityFeedbackBinding>inflateInternal(inflater, R.layout.home_activity_feedback, null, false, component);
  }

  /**
   * Wraps a view already inflated from this layout, returning the binding ViewDataBinding.bind
   * builds for that view cast to this type.
   */
  public static HomeActivityFeedbackBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @deprecated Use {@link #bind(View)}
   */
  @Deprecated
  @SuppressWarnings("deprecation")
  public static HomeActivityFeedbackBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (HomeActivityFeedbackBinding)bind(component, view, R.layout.home_activity_feedback);
  }
}
