/*
 * Holds the binding-card layout's title and RecyclerView plus a bindable BindingCardModel. The
 * subclass supplies the views through the constructor and decides what setVm does.
 */
package com.xx.thy.inspect.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

/**
 * Binding for the inspect_activity_binding_card layout: one field per view with an id.
 */
public abstract class InspectActivityBindingCardBinding extends ViewDataBinding {
  @NonNull
  public final com.xx.thy.service.widget.AppTitle appTitle;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView mRecyclerView;

  /**
   * getVm reads this field and the subclass's setVm writes it. It is null until a model is set.
   */
  @Bindable
  protected com.xx.thy.inspect.ui.binding.BindingCardModel mVm;

  public abstract void setVm(@Nullable com.xx.thy.inspect.ui.binding.BindingCardModel vm);

  @Nullable
  public com.xx.thy.inspect.ui.binding.BindingCardModel getVm() {
    return mVm;
  }

  /**
   * _localFieldCount is passed straight to the base class, and the views arrive already looked up
   * by the subclass.
   */
  protected InspectActivityBindingCardBinding(Object _bindingComponent, View _root, int _localFieldCount,
      com.xx.thy.service.widget.AppTitle appTitle, androidx.recyclerview.widget.RecyclerView mRecyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appTitle = appTitle;
    this.mRecyclerView = mRecyclerView;
  }
}
