/*
 * Holds typed references to the views of the inspect_activity_inspect_schedule layout and to the
 * schedule view model variable. Static factories either inflate that layout or wrap a view that
 * was already inflated from it. Each overload without a component argument supplies
 * DataBindingUtil's default component and calls a deprecated overload. That overload passes the
 * layout id to ViewDataBinding.inflateInternal or to ViewDataBinding.bind. The subclass in this
 * package implements setVm and finds the views that fill the final fields.
 */
package com.xx.thy.inspect.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.xx.thy.inspect.R;
import com.xx.thy.inspect.ui.schedule.ScheduleViewModel;
import com.xx.thy.service.widget.AppTitle;

public abstract class InspectActivityInspectScheduleBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout const2;

  @NonNull
  public final ConstraintLayout const3;

  @NonNull
  public final View line;

  @NonNull
  public final View line2;

  @NonNull
  public final View point;

  @NonNull
  public final View point2;

  @NonNull
  public final View point3;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final AppTitle titleLayout;

  @NonNull
  public final AppCompatTextView tvDate;

  @NonNull
  public final AppCompatTextView tvDate2;

  @NonNull
  public final AppCompatTextView tvDuration;

  @NonNull
  public final AppCompatTextView tvText;

  @NonNull
  public final AppCompatTextView tvText2;

  @NonNull
  public final AppCompatTextView tvType;

  @NonNull
  public final AppCompatTextView tvType2;

  @NonNull
  public final AppCompatTextView tvType3;

  /**
   * getVm returns this value, and only the subclass's setVm writes it, whether called directly or
   * through setVariable with BR.vm.
   */
  @Bindable
  protected ScheduleViewModel mVm;

  /**
   * The subclass passes 0 for _localFieldCount because it observes no fields. Each later argument
   * is stored once in the final field of the same name, so the parameter order must match the cast
   * order in the subclass constructor.
   */
  protected InspectActivityInspectScheduleBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout const2, ConstraintLayout const3, View line, View line2,
      View point, View point2, View point3, RecyclerView recyclerView, AppTitle titleLayout,
      AppCompatTextView tvDate, AppCompatTextView tvDate2, AppCompatTextView tvDuration,
      AppCompatTextView tvText, AppCompatTextView tvText2, AppCompatTextView tvType,
      AppCompatTextView tvType2, AppCompatTextView tvType3) {
    super(_bindingComponent, _root, _localFieldCount);
    this.const2 = const2;
    this.const3 = const3;
    this.line = line;
    this.line2 = line2;
    this.point = point;
    this.point2 = point2;
    this.point3 = point3;
    this.recyclerView = recyclerView;
    this.titleLayout = titleLayout;
    this.tvDate = tvDate;
    this.tvDate2 = tvDate2;
    this.tvDuration = tvDuration;
    this.tvText = tvText;
    this.tvText2 = tvText2;
    this.tvType = tvType;
    this.tvType2 = tvType2;
    this.tvType3 = tvType3;
  }

  public abstract void setVm(@Nullable ScheduleViewModel vm);

  /**
   * Returns null until setVm has been given a view model.
   */
  @Nullable
  public ScheduleViewModel getVm() {
    return mVm;
  }

  /**
   * When attachToRoot is true, the inflated layout is added to root as a child. With a null root
   * the flag has no effect and the views get no parent.
   */
  @NonNull
  public static InspectActivityInspectScheduleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static InspectActivityInspectScheduleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<InspectActivityInspectScheduleBinding>inflateInternal(inflater, R.layout.inspect_activity_inspect_schedule, root, attachToRoot, component);
  }

  @NonNull
  public static InspectActivityInspectScheduleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Passes a null parent and false, so the returned root view is detached.
   */
  @NonNull
  @Deprecated
  public static InspectActivityInspectScheduleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<InspectActivityInspectScheduleBinding>inflateInternal(inflater, R.layout.inspect_activity_inspect_schedule, null, false, component);
  }

  @NonNull
  public static InspectActivityInspectScheduleBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Casts the base-class result. The view should be the root inflated from
   * inspect_activity_inspect_schedule.
   */
  @NonNull
  @Deprecated
  public static InspectActivityInspectScheduleBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (InspectActivityInspectScheduleBinding)bind(component, view, R.layout.inspect_activity_inspect_schedule);
  }
}
