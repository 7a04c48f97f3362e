/*
 * Holds typed references to the eight views of the inspect_activity_processing layout, together
 * with the processing view model variable. Static factories inflate that layout or wrap a view
 * already inflated from it. Overloads without a component pass DataBindingUtil's default component
 * to the deprecated overloads. Those overloads hand the layout id to
 * ViewDataBinding.inflateInternal or to ViewDataBinding.bind. The subclass in this package
 * implements setVm and looks up the views.
 */
package com.xx.thy.inspect.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.xx.thy.inspect.R;
import com.xx.thy.inspect.ui.processing.ProcessingViewModel;
import com.xx.thy.service.widget.AppTitle;

public abstract class InspectActivityProcessingBinding extends ViewDataBinding {
  @NonNull
  public final AppTitle appTitle;

  @NonNull
  public final TextView button;

  @NonNull
  public final AppCompatEditText etRemark;

  @NonNull
  public final RecyclerView mRecyclerView;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView qualified;

  @NonNull
  public final TextView tvXjjd;

  @NonNull
  public final View view;

  /**
   * getVm returns this value, and only the subclass's setVm assigns it.
   */
  @Bindable
  protected ProcessingViewModel mVm;

  /**
   * Each view argument is kept in the final field of the same name. The argument order must
   * therefore stay in step with the casts in the subclass constructor.
   */
  protected InspectActivityProcessingBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppTitle appTitle, TextView button, AppCompatEditText etRemark,
      RecyclerView mRecyclerView, TextView name, TextView qualified, TextView tvXjjd, View view) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appTitle = appTitle;
    this.button = button;
    this.etRemark = etRemark;
    this.mRecyclerView = mRecyclerView;
    this.name = name;
    this.qualified = qualified;
    this.tvXjjd = tvXjjd;
    this.view = view;
  }

  public abstract void setVm(@Nullable ProcessingViewModel vm);

  /**
   * Returns null until a view model has been set.
   */
  @Nullable
  public ProcessingViewModel getVm() {
    return mVm;
  }

  /**
   * With attachToRoot true, the layout is added to root as a child. A null root leaves the views
   * detached.
   */
  @NonNull
  public static InspectActivityProcessingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static InspectActivityProcessingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<InspectActivityProcessingBinding>inflateInternal(inflater, R.layout.inspect_activity_processing, root, attachToRoot, component);
  }

  @NonNull
  public static InspectActivityProcessingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static InspectActivityProcessingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<InspectActivityProcessingBinding>inflateInternal(inflater, R.layout.inspect_activity_processing, null, false, component);
  }

  @NonNull
  public static InspectActivityProcessingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Casts the base-class result to this type. The view should be the root inflated from
   * inspect_activity_processing.
   */
  @NonNull
  @Deprecated
  public static InspectActivityProcessingBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (InspectActivityProcessingBinding)bind(component, view, R.layout.inspect_activity_processing);
  }
}
