/*
 * Holds the inspect-info layout's title, six TextViews and RecyclerView as public final fields,
 * plus a bindable InspectInfoViewModel that getVm returns. The constructor sets the fields once,
 * from views the subclass has already found. setVm is left to the subclass.
 */
package com.xx.thy.inspect.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

/**
 * Binding for the inspect_activity_inspect_info layout: one field per view with an id.
 */
public abstract class InspectActivityInspectInfoBinding extends ViewDataBinding {
  @NonNull
  public final com.xx.thy.service.widget.AppTitle titleLayout;

  @NonNull
  public final android.widget.TextView type;

  @NonNull
  public final android.widget.TextView tvName;

  @NonNull
  public final android.widget.TextView tvFloor;

  @NonNull
  public final android.widget.TextView tvContent;

  @NonNull
  public final android.widget.TextView tvDate;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView recyclerView;

  @NonNull
  public final android.widget.TextView button;

  /**
   * This is null until setVm is called. getVm returns it as is, so callers must handle null.
   */
  @Bindable
  protected com.xx.thy.inspect.ui.info.InspectInfoViewModel mVm;

  public abstract void setVm(@Nullable com.xx.thy.inspect.ui.info.InspectInfoViewModel vm);

  @Nullable
  public com.xx.thy.inspect.ui.info.InspectInfoViewModel getVm() {
    return mVm;
  }

  /**
   * The views arrive in this order: title, type, name, floor, content, date, list, button. Six of
   * them are TextViews, so passing two of them in swapped order would still compile but put views
   * in the wrong fields.
   */
  protected InspectActivityInspectInfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      com.xx.thy.service.widget.AppTitle titleLayout, android.widget.TextView type, android.widget.TextView tvName, android.widget.TextView tvFloor, android.widget.TextView tvContent, android.widget.TextView tvDate, androidx.recyclerview.widget.RecyclerView recyclerView, android.widget.TextView button) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleLayout = titleLayout;
    this.type = type;
    this.tvName = tvName;
    this.tvFloor = tvFloor;
    this.tvContent = tvContent;
    this.tvDate = tvDate;
    this.recyclerView = recyclerView;
    this.button = button;
  }
}
