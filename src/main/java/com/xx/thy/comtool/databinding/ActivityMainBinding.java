/*
 * Declares the bindings for activity_main: the bottom navigation and the ViewPager2 are final
 * fields set once by the constructor. vm is kept in mVm, read by getVm and written by setVm, which
 * the concrete binding implements.
 */
package com.xx.thy.comtool.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.xx.thy.home.ui.MainViewModel;

/**
 * Holds the views of activity_main (the pages and the bottom navigation) and the vm variable.
 */
public abstract class ActivityMainBinding extends ViewDataBinding {
  @NonNull
  public final BottomNavigationView bnvMain;

  @NonNull
  public final ViewPager2 vp2Main;

  @Bindable
  protected MainViewModel mVm;

  /**
   * The subclass finds the views and passes them in; _localFieldCount, the number of observed
   * fields, goes on to ViewDataBinding.
   */
  protected ActivityMainBinding(Object _bindingComponent, View _root, int _localFieldCount,
      BottomNavigationView bnvMain, ViewPager2 vp2Main) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bnvMain = bnvMain;
    this.vp2Main = vp2Main;
  }

  public abstract void setVm(@Nullable MainViewModel vm);

  @Nullable
  public MainViewModel getVm() {
    return mVm;
  }
}
