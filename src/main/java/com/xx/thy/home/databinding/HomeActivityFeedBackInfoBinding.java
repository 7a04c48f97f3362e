/*
 * Abstract binding for home_activity_feed_back_info that holds the title bar, the text views for a
 * complaint, an image RecyclerView, a plain View and a button, together with a
 * FeedBackInfoViewModel. The subclass implements setVm. The static inflate and bind factories
 * resolve through R.layout.home_activity_feed_back_info, and the bind overloads fail through the
 * mapper when a view did not come from that layout.
 */
package com.xx.thy.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.xx.thy.home.R;
import com.xx.thy.home.ui.opinion_info.FeedBackInfoViewModel;
import com.xx.thy.service.widget.AppTitle;

/**
 * Binding for home_activity_feed_back_info: a complaint's fields, its images and the handle/complete button.
 */
public abstract class HomeActivityFeedBackInfoBinding extends ViewDataBinding {
  /**
   * Each view field is final and set once in the constructor from the views the subclass found.
   */
  @NonNull
  public final AppTitle appTitle;

  @NonNull
  public final TextView button;

  @NonNull
  public final TextView contactsUser;

  @NonNull
  public final RecyclerView mRecyclerView;

  /**
   * Typed as a plain View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View mView;

  @NonNull
  public final TextView text;

  @NonNull
  public final TextView time;

  @NonNull
  public final TextView typeName;

  @Bindable
  protected FeedBackInfoViewModel mVm;

  /**
   * The view parameters are matched by position, so the subclass must pass its views in exactly
   * this order.
   */
  protected HomeActivityFeedBackInfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppTitle appTitle, TextView button, TextView contactsUser, RecyclerView mRecyclerView, View mView, TextView text, TextView time, TextView typeName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appTitle = appTitle;
    this.button = button;
    this.contactsUser = contactsUser;
    this.mRecyclerView = mRecyclerView;
    this.mView = mView;
    this.text = text;
    this.time = time;
    this.typeName = typeName;
  }

  /**
   * Abstract so the concrete binding decides what a new view model triggers.
   */
  public abstract void setVm(@Nullable FeedBackInfoViewModel vm);

  @Nullable
  public FeedBackInfoViewModel getVm() {
    return mVm;
  }

  @NonNull
  public static HomeActivityFeedBackInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses DataBindingUtil's default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HomeActivityFeedBackInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With a non-null root and attachToRoot true, the inflated view is added to root.
    return ViewDataBinding.<HomeActivityFeedBackInfoBinding>inflateInternal(inflater, R.layout.home_activity_feed_back_info, root, attachToRoot, component);
  }

  @NonNull
  public static HomeActivityFeedBackInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the overload below with the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HomeActivityFeedBackInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attaching, so the caller adds the root view itself.
    return ViewDataBinding.<HomeActivityFeedBackInfoBinding>inflateInternal(inflater, R.layout.home_activity_feed_back_info, null, false, component);
  }

  public static HomeActivityFeedBackInfoBinding bind(@NonNull View view) {
    // Same as the two-argument bind with the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static HomeActivityFeedBackInfoBinding bind(@NonNull View view, @Nullable Object component) {
    // Throws through the mapper when the view's tag is missing or names another layout.
    return (HomeActivityFeedBackInfoBinding)bind(component, view, R.layout.home_activity_feed_back_info);
  }
}
