/*
 * Holds the image screen's back icon, ViewPager and title as final public fields, set once by the
 * subclass constructor. This layout declares no variables, so there is no model field.
 */
package com.xx.thy.inspect.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

/**
 * Binding for the inspect_activity_image layout: one field per view with an id.
 */
public abstract class InspectActivityImageBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.ImageView icBack;

  @NonNull
  public final androidx.viewpager.widget.ViewPager mPhoto;

  @NonNull
  public final android.widget.TextView tvTitle;

  /**
   * The three views are passed in already found, in the order icBack, mPhoto, tvTitle.
   */
  protected InspectActivityImageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.ImageView icBack, androidx.viewpager.widget.ViewPager mPhoto, android.widget.TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.icBack = icBack;
    this.mPhoto = mPhoto;
    this.tvTitle = tvTitle;
  }
}
