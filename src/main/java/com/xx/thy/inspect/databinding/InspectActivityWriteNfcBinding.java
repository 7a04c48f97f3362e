/*
 * Declares the abstract binding for a layout holding a title widget and a text button, kept as
 * final fields. It also holds a nullable WriteNFCViewModel variable. The concrete subclass
 * implements setVm and passes the already looked-up views into the constructor.
 */
package com.xx.thy.inspect.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

/**
 * Binding for the inspect_activity_write_nfc layout: one field per view with an id.
 */
public abstract class InspectActivityWriteNfcBinding extends ViewDataBinding {
  @NonNull
  public final com.xx.thy.service.widget.AppTitle appTitle;

  @NonNull
  public final android.widget.TextView button;

  /**
   * Stays null until setVm stores a model; getVm returns it as stored.
   */
  @Bindable
  protected com.xx.thy.inspect.ui.write.WriteNFCViewModel mVm;

  public abstract void setVm(@Nullable com.xx.thy.inspect.ui.write.WriteNFCViewModel vm);

  @Nullable
  public com.xx.thy.inspect.ui.write.WriteNFCViewModel getVm() {
    return mVm;
  }

  protected InspectActivityWriteNfcBinding(Object _bindingComponent, View _root, int _localFieldCount,
      com.xx.thy.service.widget.AppTitle appTitle, android.widget.TextView button) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appTitle = appTitle;
    this.button = button;
  }
}
