/*
 * Exposes the cleaning screen's refresh container, list and empty-text view, plus a
 * CleaningViewModel that a concrete subclass binds into the layout. Callers get an instance
 * through the static inflate or bind factories, which go through ViewDataBinding with the default
 * component, and then call setVm. The subclass's setVm records the model in mVm and schedules a
 * rebind, and getVm reads it back. The view fields are final and set once in the constructor.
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
import com.xx.thy.home.ui.cleaning.CleaningViewModel;

public abstract class HomeFragmentCleaningBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView mRecyclerView;

  @NonNull
  public final SmartRefreshLayout smartLayout;

  @NonNull
  public final AppCompatTextView tvEmpty;

  @Bindable
  protected CleaningViewModel mVm;

  /**
   * _localFieldCount tells ViewDataBinding how many observable fields the concrete binding tracks;
   * the three views come already looked up from the inflated tree.
   */
  protected HomeFragmentCleaningBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView mRecyclerView, SmartRefreshLayout smartLayout, AppCompatTextView tvEmpty) {
    super(_bindingComponent, _root, _localFieldCount);
    this.mRecyclerView = mRecyclerView;
    this.smartLayout = smartLayout;
    this.tvEmpty = tvEmpty;
  }

  /**
   * The concrete binding stores vm in mVm, flags the model dirty and requests a rebind so the
   * layout re-reads its data.
   */
  public abstract void setVm(@Nullable CleaningViewModel vm);

  @Nullable
  public CleaningViewModel getVm() {
    // Returns whatever setVm last stored, or null before the first call.
    return mVm;
  }

  /**
   * Inflates under root with the default component; attachToRoot decides whether the new view is
   * added to root or only sized by its layout params.
   */
  @NonNull
  public static HomeFragmentCleaningBinding inflate(@NonNull LayoutInflater inflater,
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
  public static HomeFragmentCleaningBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull android.view.ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<HomeFragmentCleaningBinding>inflateInternal(inflater, R.layout.home_fragment_cleaning, root, attachToRoot, component);
  }

  /**
   * Inflates without a parent, so the caller must add the returned root to a container itself.
   */
  @NonNull
  public static HomeFragmentCleaningBinding inflate(@NonNull LayoutInflater inflater) {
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
  public static HomeFragmentCleaningBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<HomeFragmentCleaningBinding>inflateInternal(inflater, R.layout.home_fragment_cleaning, null, false, component);
  }

  /**
   * Wraps a view already inflated from home_fragment_cleaning; the model still has to be supplied
   * with setVm afterwards.
   */
  public static HomeFragmentCleaningBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @deprecated Use {@link #bind(View)}
   */
  @Deprecated
  public static HomeFragmentCleaningBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (HomeFragmentCleaningBinding)bind(component, view, R.layout.home_fragment_cleaning);
  }
}
