/*
 * Abstract binding for home_activity_cleaning_photo that holds four radio buttons inside a
 * RadioGroup, a photo RecyclerView, a submit Button and the title bar, together with a
 * CleaningPhotoViewModel. The subclass implements setVm and the click routing of the submit
 * button. The static inflate and bind factories all resolve through
 * R.layout.home_activity_cleaning_photo.
 */
package com.xx.thy.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.xx.thy.home.R;
import com.xx.thy.home.ui.cleaning_photo.CleaningPhotoViewModel;
import com.xx.thy.service.widget.AppTitle;

/**
 * Binding for home_activity_cleaning_photo: the area choice, the photo grid and the submit button, which calls vm.getSubmit().
 */
public abstract class HomeActivityCleaningPhotoBinding extends ViewDataBinding {
  /**
   * but1 to but4 are the choices inside radio; this class reads no checked state, so reading the
   * choice is up to the caller.
   */
  @NonNull
  public final RadioButton but1;

  @NonNull
  public final RadioButton but2;

  @NonNull
  public final RadioButton but3;

  @NonNull
  public final RadioButton but4;

  /**
   * The grid that the caller fills, for example with GridImageAdapter.
   */
  @NonNull
  public final RecyclerView mRecyclerView;

  @NonNull
  public final RadioGroup radio;

  /**
   * Its click listener is set by the subclass during the first bind pass, not in this constructor.
   */
  @NonNull
  public final Button submit;

  @NonNull
  public final AppTitle titleLayout;

  /**
   * Null until setVm; the submit click reads it when the click happens.
   */
  @Bindable
  protected CleaningPhotoViewModel mVm;

  /**
   * The view parameters are matched by position, so the subclass must pass its casts in this order
   * even where its slot numbers differ.
   */
  protected HomeActivityCleaningPhotoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RadioButton but1, RadioButton but2, RadioButton but3, RadioButton but4, RecyclerView mRecyclerView, RadioGroup radio, Button submit, AppTitle titleLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.but1 = but1;
    this.but2 = but2;
    this.but3 = but3;
    this.but4 = but4;
    this.mRecyclerView = mRecyclerView;
    this.radio = radio;
    this.submit = submit;
    this.titleLayout = titleLayout;
  }

  /**
   * Abstract so the concrete binding decides whether a new view model needs a rebind.
   */
  public abstract void setVm(@Nullable CleaningPhotoViewModel vm);

  @Nullable
  public CleaningPhotoViewModel getVm() {
    return mVm;
  }

  @NonNull
  public static HomeActivityCleaningPhotoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses DataBindingUtil's default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HomeActivityCleaningPhotoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With a non-null root and attachToRoot true, the inflated view is added to root.
    return ViewDataBinding.<HomeActivityCleaningPhotoBinding>inflateInternal(inflater, R.layout.home_activity_cleaning_photo, root, attachToRoot, component);
  }

  @NonNull
  public static HomeActivityCleaningPhotoBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the overload below with the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HomeActivityCleaningPhotoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attaching, so the caller adds the root view itself.
    return ViewDataBinding.<HomeActivityCleaningPhotoBinding>inflateInternal(inflater, R.layout.home_activity_cleaning_photo, null, false, component);
  }

  public static HomeActivityCleaningPhotoBinding bind(@NonNull View view) {
    // Same as the two-argument bind with the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static HomeActivityCleaningPhotoBinding bind(@NonNull View view, @Nullable Object component) {
    // Throws through the mapper when the view's tag is missing or names another layout.
    return (HomeActivityCleaningPhotoBinding)bind(component, view, R.layout.home_activity_cleaning_photo);
  }
}
