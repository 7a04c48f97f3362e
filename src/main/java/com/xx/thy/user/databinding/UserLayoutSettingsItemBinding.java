/*
 * Declares the views of a settings row, an arrow image and title and description texts, for a
 * binding created from the user_layout_settings_item layout. The inflate overloads create the
 * views and the binding together, while bind wraps views that have already been inflated.
 * Overloads without a component argument delegate to the ones that take
 * DataBindingUtil.getDefaultComponent().
 */
package com.xx.thy.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.xx.thy.user.R;

public abstract class UserLayoutSettingsItemBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView ivArrow;

  @NonNull
  public final AppCompatTextView tvDesc;

  @NonNull
  public final AppCompatTextView tvTitle;

  /**
   * Receives views that the subclass has already located, along with the number of observable
   * fields it tracks.
   */
  protected UserLayoutSettingsItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView ivArrow, AppCompatTextView tvDesc, AppCompatTextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivArrow = ivArrow;
    this.tvDesc = tvDesc;
    this.tvTitle = tvTitle;
  }

  /**
   * When attachToRoot is true the inflated row is added to root; otherwise root is used only for
   * the row's layout parameters.
   */
  @NonNull
  public static UserLayoutSettingsItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static UserLayoutSettingsItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<UserLayoutSettingsItemBinding>inflateInternal(inflater, R.layout.user_layout_settings_item, root, attachToRoot, component);
  }

  @NonNull
  public static UserLayoutSettingsItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static UserLayoutSettingsItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller adds the row to a container
    // itself.
    return ViewDataBinding.<UserLayoutSettingsItemBinding>inflateInternal(inflater, R.layout.user_layout_settings_item, null, false, component);
  }

  public static UserLayoutSettingsItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static UserLayoutSettingsItemBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks up the binding for the user_layout_settings_item layout, so the view passed in must
    // come from that layout.
    return (UserLayoutSettingsItemBinding)bind(component, view, R.layout.user_layout_settings_item);
  }
}
