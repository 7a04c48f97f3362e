/*
 * Declares the abstract binding for a list layout with a pull-to-refresh container, a RecyclerView
 * and an empty-state text view, plus a nullable InspectViewModel variable set by the concrete
 * subclass. The static bind attaches to a view that is already inflated, using the default binding
 * component and this layout's resource id.
 */
package com.xx.thy.inspect.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.xx.thy.inspect.R;

/**
 * Binding for the inspect_fragment_inspect_list layout: one field per view with an id.
 */
public abstract class InspectFragmentInspectListBinding extends ViewDataBinding {
  @NonNull
  public final com.scwang.smart.refresh.layout.SmartRefreshLayout smartLayout;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView recyclerView;

  @NonNull
  public final android.widget.TextView tvEmpty;

  @Bindable
  protected com.xx.thy.inspect.ui.home.InspectViewModel mVm;

  public abstract void setVm(@Nullable com.xx.thy.inspect.ui.home.InspectViewModel vm);

  @Nullable
  public com.xx.thy.inspect.ui.home.InspectViewModel getVm() {
    return mVm;
  }

  protected InspectFragmentInspectListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      com.scwang.smart.refresh.layout.SmartRefreshLayout smartLayout, androidx.recyclerview.widget.RecyclerView recyclerView, android.widget.TextView tvEmpty) {
    super(_bindingComponent, _root, _localFieldCount);
    this.smartLayout = smartLayout;
    this.recyclerView = recyclerView;
    this.tvEmpty = tvEmpty;
  }

  @NonNull
  public static InspectFragmentInspectListBinding bind(@NonNull View view) {
    // The layout id lets DataBindingUtil pick the binding class registered for
    // inspect_fragment_inspect_list, and the cast assumes the view really was inflated from that
    // layout.
    return (InspectFragmentInspectListBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.inspect_fragment_inspect_list);
  }
}
