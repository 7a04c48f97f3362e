/*
 * Abstract title-bar binding holding three view fields and the bean variable. bean is an
 * ObservableField wrapping a TitleBean, so setting a new TitleBean into it can refresh the bar
 * without calling setBean again. setBean is left to the subclass, which registers the field for
 * changes, and getBean returns whatever was last set, possibly null. The static inflate and bind
 * overloads mirror each other, and the ones without a component fill in DataBindingUtil's default
 * component.
 */
package com.xx.thy.service.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import com.xx.thy.service.R;
import com.xx.thy.service.widget.TitleBean;

/**
 * Binding for server_layout_title: the back arrow, the title and the operate button, all driven by
 * the bean variable.
 */
public abstract class ServerLayoutTitleBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView titleLayoutBack;

  @NonNull
  public final AppCompatTextView titleLayoutOperate;

  @NonNull
  public final AppCompatTextView titleLayoutTitle;

  @Bindable
  protected ObservableField<TitleBean> mBean;

  /**
   * Views come in the order back, operate, title, and the count is the number of observable slots
   * the subclass uses.
   */
  protected ServerLayoutTitleBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView titleLayoutBack, AppCompatTextView titleLayoutOperate,
      AppCompatTextView titleLayoutTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleLayoutBack = titleLayoutBack;
    this.titleLayoutOperate = titleLayoutOperate;
    this.titleLayoutTitle = titleLayoutTitle;
  }

  public abstract void setBean(@Nullable ObservableField<TitleBean> bean);

  @Nullable
  public ObservableField<TitleBean> getBean() {
    return mBean;
  }

  @NonNull
  public static ServerLayoutTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ServerLayoutTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ServerLayoutTitleBinding>inflateInternal(inflater, R.layout.server_layout_title, root, attachToRoot, component);
  }

  @NonNull
  public static ServerLayoutTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ServerLayoutTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflated with no parent, so the caller attaches the view and supplies its layout params.
    return ViewDataBinding.<ServerLayoutTitleBinding>inflateInternal(inflater, R.layout.server_layout_title, null, false, component);
  }

  public static ServerLayoutTitleBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ServerLayoutTitleBinding bind(@NonNull View view, @Nullable Object component) {
    // Throws through the mapper when the view's binding tag is missing or belongs to another
    // layout.
    return (ServerLayoutTitleBinding)bind(component, view, R.layout.server_layout_title);
  }
}
