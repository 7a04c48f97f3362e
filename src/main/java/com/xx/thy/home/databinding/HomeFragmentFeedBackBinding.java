/*
 * Exposes the feedback list fragment's refresh container, RecyclerView and empty-text view, plus a
 * FeedBackViewModel that a concrete subclass binds into the layout. Instances come from the static
 * inflate or bind factories, which go through ViewDataBinding with the default component. After
 * that, callers hand over the model with setVm, which the subclass stores in mVm before scheduling
 * a rebind, and getVm returns it. Each view field is final and assigned once by the constructor.
 */
package com.xx.thy.home.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.xx.thy.home.R;
import com.xx.thy.home.ui.opinion.FeedBackViewModel;

public abstract class HomeFragmentFeedBackBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout smartLayout;

  @NonNull
  public final AppCompatTextView tvEmpty;

  @Bindable
  protected FeedBackViewModel mVm;

  /**
   * _localFieldCount is the number of observable fields the concrete binding tracks; the views
   * arrive already looked up from the inflated tree.
   */
  protected HomeFragmentFeedBackBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView recyclerView, SmartRefreshLayout smartLayout, AppCompatTextView tvEmpty) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
    this.smartLayout = smartLayout;
    this.tvEmpty = tvEmpty;
  }

  /**
   * The concrete binding saves vm in mVm, marks the model dirty and requests a rebind so the
   * layout re-reads its data.
   */
  public abstract void setVm(@Nullable FeedBackViewModel vm);

  @Nullable
  public FeedBackViewModel getVm() {
    // The last model passed to setVm, or null if none has been set.
    return mVm;
  }

  /**
   * Uses the default component; with attachToRoot false the inflated view takes root's layout
   * params but is not added to root.
   */
  @NonNull
  public static HomeFragmentFeedBackBinding inflate(@NonNull LayoutInflater inflater,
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
  public static HomeFragmentFeedBackBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull android.view.ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<HomeFragmentFeedBackBinding>inflateInternal(inflater, R.layout.home_fragment_feed_back, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent; the caller attaches the returned root itself.
   */
  @NonNull
  public static HomeFragmentFeedBackBinding inflate(@NonNull LayoutInflater inflater) {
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
  public static HomeFragmentFeedBackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<HomeFragmentFeedBackBinding>inflateInternal(inflater, R.layout.home_fragment_feed_back, null, false, component);
  }

  /**
   * Wraps a view already inflated from home_fragment_feed_back; call setVm afterwards to supply
   * the model.
   */
  public static HomeFragmentFeedBackBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @deprecated Use {@link #bind(View)}
   */
  @Deprecated
  public static HomeFragmentFeedBackBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (HomeFragmentFeedBackBinding)bind(component, view, R.layout.home_fragment_feed_back);
  }
}
