/*
 * Gives typed, final references to the views of the home2 fragment layout (cards, several
 * LinearLayouts, four RecyclerViews, a progress bar, a refresh container, text and image views),
 * plus a HomeViewModel2 slot for a concrete subclass to bind. The static inflate and bind
 * factories route through ViewDataBinding with the default component, which builds the concrete
 * binding and passes every view into the constructor in its parameter order. setVm belongs to the
 * subclass, and getVm returns what it last stored.
 */
package com.xx.thy.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.xx.thy.home.R;
import com.xx.thy.home.ui.homefragment.HomeViewModel2;

public abstract class HomeFragmentHome2Binding extends ViewDataBinding {
  /**
   * Like every view field here, the four CardView fields are final and assigned once by the
   * constructor.
   */
  @NonNull
  public final CardView cardView;

  @NonNull
  public final CardView cardView2;

  @NonNull
  public final CardView cardView3;

  @NonNull
  public final CardView cardView4;

  /**
   * cleaning, feedback, linear, lingling and scan share the LinearLayout type, so only their names
   * tell them apart.
   */
  @NonNull
  public final LinearLayout cleaning;

  @NonNull
  public final TextView complainCount;

  @NonNull
  public final LinearLayout feedback;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final ImageView image;

  @NonNull
  public final AppCompatImageView ivBg;

  @NonNull
  public final LinearLayout linear;

  @NonNull
  public final LinearLayout lingling;

  @NonNull
  public final ProgressBar mProgressBar;

  /**
   * monthRecyclerView, repairRecyclerView, todayRecyclerView and weekRecyclerView are separate
   * lists; each needs its own layout manager and adapter from the caller before it shows anything.
   */
  @NonNull
  public final RecyclerView monthRecyclerView;

  @NonNull
  public final RecyclerView repairRecyclerView;

  @NonNull
  public final LinearLayout scan;

  /**
   * The SmartRefreshLayout is only referenced here; refresh listeners have to be attached by the
   * caller.
   */
  @NonNull
  public final SmartRefreshLayout smartLayout;

  @NonNull
  public final RecyclerView todayRecyclerView;

  @NonNull
  public final TextView tvBenzhou;

  @NonNull
  public final AppCompatTextView tvHi;

  @NonNull
  public final TextView tvJinri;

  @NonNull
  public final TextView tvRenwu;

  @NonNull
  public final AppCompatTextView tvTime;

  @NonNull
  public final TextView tvYue;

  /**
   * A plain View field called view; it is not the root, which ViewDataBinding exposes through
   * getRoot().
   */
  @NonNull
  public final View view;

  @NonNull
  public final RecyclerView weekRecyclerView;

  @Bindable
  protected HomeViewModel2 mVm;

  /**
   * Parameters follow the fields' alphabetical order; with four CardViews, five LinearLayouts,
   * five TextViews and four RecyclerViews sharing types, a swapped argument still compiles but
   * wires the wrong view.
   */
  protected HomeFragmentHome2Binding(Object _bindingComponent, View _root, int _localFieldCount,
      CardView cardView, CardView cardView2, CardView cardView3, CardView cardView4,
      LinearLayout cleaning, TextView complainCount, LinearLayout feedback, ImageView icon,
      ImageView image, AppCompatImageView ivBg, LinearLayout linear, LinearLayout lingling,
      ProgressBar mProgressBar, RecyclerView monthRecyclerView, RecyclerView repairRecyclerView,
      LinearLayout scan, SmartRefreshLayout smartLayout, RecyclerView todayRecyclerView,
      TextView tvBenzhou, AppCompatTextView tvHi, TextView tvJinri, TextView tvRenwu,
      AppCompatTextView tvTime, TextView tvYue, View view, RecyclerView weekRecyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cardView = cardView;
    this.cardView2 = cardView2;
    this.cardView3 = cardView3;
    this.cardView4 = cardView4;
    this.cleaning = cleaning;
    this.complainCount = complainCount;
    this.feedback = feedback;
    this.icon = icon;
    this.image = image;
    this.ivBg = ivBg;
    this.linear = linear;
    this.lingling = lingling;
    this.mProgressBar = mProgressBar;
    this.monthRecyclerView = monthRecyclerView;
    this.repairRecyclerView = repairRecyclerView;
    this.scan = scan;
    this.smartLayout = smartLayout;
    this.todayRecyclerView = todayRecyclerView;
    this.tvBenzhou = tvBenzhou;
    this.tvHi = tvHi;
    this.tvJinri = tvJinri;
    this.tvRenwu = tvRenwu;
    this.tvTime = tvTime;
    this.tvYue = tvYue;
    this.view = view;
    this.weekRecyclerView = weekRecyclerView;
  }

  /**
   * Implemented by the concrete binding, which stores the model in mVm and schedules a rebind;
   * null is accepted.
   */
  public abstract void setVm(@Nullable HomeViewModel2 vm);

  @Nullable
  public HomeViewModel2 getVm() {
    // The last model passed to setVm, or null before any call.
    return mVm;
  }

  /**
   * Inflates under root with the default component; attachToRoot decides whether the new view is
   * added to root or only takes its layout params.
   */
  @NonNull
  public static HomeFragmentHome2Binding inflate(@NonNull LayoutInflater inflater,
      @NonNull android.view.ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @deprecated Use {@link #inflate(LayoutInflater, android.view.ViewGroup, boolean)}
   */
  @Deprecated
  @NonNull
  @SuppressWarnings("deprecation")
  public static HomeFragmentHome2Binding inflate(@NonNull LayoutInflater inflater,
      @NonNull android.view.ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<HomeFragmentHome2Binding>inflateInternal(inflater, R.layout.home_fragment_home2, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the caller must place the returned root into a container.
   */
  @NonNull
  public static HomeFragmentHome2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @deprecated Use {@link #inflate(LayoutInflater)}
   */
  @Deprecated
  @NonNull
  @SuppressWarnings("deprecation")
  public static HomeFragmentHome2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<HomeFragmentHome2Binding>inflateInternal(inflater, R.layout.home_fragment_home2, null, false, component);
  }

  /**
   * Wraps a view already inflated from home_fragment_home2; the model still has to be set
   * afterwards.
   */
  public static HomeFragmentHome2Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @deprecated Use {@link #bind(View)}
   */
  @Deprecated
  public static HomeFragmentHome2Binding bind(@NonNull View view,
      @Nullable Object component) {
    // Casts the binding ViewDataBinding.bind returns for this view and home_fragment_home2 to this
    // type.
    return (HomeFragmentHome2Binding)bind(component, view, R.layout.home_fragment_home2);
  }
}
