/*
 * Abstract binding for one progress entry, holding the dot, the connector line, four TextViews and
 * the data variable with a ProgressAppDto. The data value is a plain object, so the views change
 * only when setData is called again. getData returns the last value set, possibly null. The
 * inflate and bind overloads resolve to ServerRecyclerScheduleItemBindingImpl through the
 * data-binding mapper.
 */
package com.xx.thy.service.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.xx.thy.service.R;
import com.xx.thy.service.network.ProgressAppDto;

/**
 * Binding for server_recycler_schedule_item: one progress entry with its dot and connector line.
 */
public abstract class ServerRecyclerScheduleItemBinding extends ViewDataBinding {
  @NonNull
  public final View line;

  @NonNull
  public final View point;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvDuration;

  @NonNull
  public final TextView tvText;

  @NonNull
  public final TextView tvType;

  /**
   * Set only by the subclass's setData, which also sends notifyPropertyChanged(BR.data).
   */
  @Bindable
  protected ProgressAppDto mData;

  /**
   * Arguments run line, point, then date, duration, text and type, and the concrete class passes
   * its slots in that order.
   */
  protected ServerRecyclerScheduleItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, View line, View point, TextView tvDate, TextView tvDuration,
      TextView tvText, TextView tvType) {
    super(_bindingComponent, _root, _localFieldCount);
    this.line = line;
    this.point = point;
    this.tvDate = tvDate;
    this.tvDuration = tvDuration;
    this.tvText = tvText;
    this.tvType = tvType;
  }

  public abstract void setData(@Nullable ProgressAppDto data);

  @Nullable
  public ProgressAppDto getData() {
    return mData;
  }

  @NonNull
  public static ServerRecyclerScheduleItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ServerRecyclerScheduleItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, the view takes its layout params from root but is not added to it.
    return ViewDataBinding.<ServerRecyclerScheduleItemBinding>inflateInternal(inflater, R.layout.server_recycler_schedule_item, root, attachToRoot, component);
  }

  @NonNull
  public static ServerRecyclerScheduleItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ServerRecyclerScheduleItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ServerRecyclerScheduleItemBinding>inflateInternal(inflater, R.layout.server_recycler_schedule_item, null, false, component);
  }

  public static ServerRecyclerScheduleItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ServerRecyclerScheduleItemBinding bind(@NonNull View view, @Nullable Object component) {
    // Throws through the mapper when the view lacks this layout's binding tag.
    return (ServerRecyclerScheduleItemBinding)bind(component, view, R.layout.server_recycler_schedule_item);
  }
}
