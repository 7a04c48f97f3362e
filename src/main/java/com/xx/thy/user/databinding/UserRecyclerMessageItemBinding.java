/*
 * Declares the views of a message list row: an unread marker and title, date and text views. It
 * also holds the row's MessageAppDto in mData, which the subclass sets in setData and getData
 * returns. The inflate and bind overloads create the binding from the user_recycler_message_item
 * layout, with or without the default component.
 */
package com.xx.thy.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.xx.thy.user.R;
import com.xx.thy.user.net.MessageAppDto;

public abstract class UserRecyclerMessageItemBinding extends ViewDataBinding {
  @NonNull
  public final View point;

  @NonNull
  public final AppCompatTextView tvDate;

  @NonNull
  public final AppCompatTextView tvText;

  @NonNull
  public final AppCompatTextView tvTitle;

  /**
   * Marked bindable so that setData's notifyPropertyChanged(BR.data) reaches anyone observing this
   * property.
   */
  @Bindable
  protected MessageAppDto mData;

  protected UserRecyclerMessageItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, View point, AppCompatTextView tvDate, AppCompatTextView tvText,
      AppCompatTextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.point = point;
    this.tvDate = tvDate;
    this.tvText = tvText;
    this.tvTitle = tvTitle;
  }

  /**
   * The subclass stores the item and schedules a rebind that refreshes the row's views.
   */
  public abstract void setData(@Nullable MessageAppDto data);

  /**
   * Returns the last item passed to setData, or null if none has been set.
   */
  @Nullable
  public MessageAppDto getData() {
    return mData;
  }

  @NonNull
  public static UserRecyclerMessageItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static UserRecyclerMessageItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is false, root only supplies layout parameters, which suits rows created
    // for a list.
    return ViewDataBinding.<UserRecyclerMessageItemBinding>inflateInternal(inflater, R.layout.user_recycler_message_item, root, attachToRoot, component);
  }

  @NonNull
  public static UserRecyclerMessageItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static UserRecyclerMessageItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the row's own layout parameters are not resolved against a
    // container.
    return ViewDataBinding.<UserRecyclerMessageItemBinding>inflateInternal(inflater, R.layout.user_recycler_message_item, null, false, component);
  }

  public static UserRecyclerMessageItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static UserRecyclerMessageItemBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Expects a view inflated from user_recycler_message_item.
    return (UserRecyclerMessageItemBinding)bind(component, view, R.layout.user_recycler_message_item);
  }
}
