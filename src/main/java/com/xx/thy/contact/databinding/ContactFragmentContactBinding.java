/*
 * Declares the binding for contact_fragment_contact: the list, the refresh layout and the empty
 * label are final fields, and vm sits in mVm. The static inflate and bind methods are how callers
 * get one: each fills in the default component and ends in inflateInternal or bind with this
 * layout's id, whose mapper lookup builds ContactFragmentContactBindingImpl.
 */
package com.xx.thy.contact.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.xx.thy.contact.R;
import com.xx.thy.contact.ui.ContactViewModel;

/**
 * Binding for contact_fragment_contact: the refreshable phone book list and its empty label.
 */
public abstract class ContactFragmentContactBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout smartLayout;

  @NonNull
  public final TextView tvEmpty;

  @Bindable
  protected ContactViewModel mVm;

  protected ContactFragmentContactBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RecyclerView recyclerView, SmartRefreshLayout smartLayout,
      TextView tvEmpty) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
    this.smartLayout = smartLayout;
    this.tvEmpty = tvEmpty;
  }

  public abstract void setVm(@Nullable ContactViewModel vm);

  @Nullable
  public ContactViewModel getVm() {
    return mVm;
  }

  @NonNull
  public static ContactFragmentContactBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // root and attachToRoot act as in LayoutInflater: when attachToRoot is false, root only
    // supplies layout params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ContactFragmentContactBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id lets the mapper check the root tag and choose the concrete binding.
    return ViewDataBinding.<ContactFragmentContactBinding>inflateInternal(inflater, R.layout.contact_fragment_contact, root, attachToRoot, component);
  }

  @NonNull
  public static ContactFragmentContactBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ContactFragmentContactBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent the view is left unattached, so the caller must add getRoot to a container
    // itself.
    return ViewDataBinding.<ContactFragmentContactBinding>inflateInternal(inflater, R.layout.contact_fragment_contact, null, false, component);
  }

  public static ContactFragmentContactBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ContactFragmentContactBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds because the contact mapper returns ContactFragmentContactBindingImpl for this
    // layout id; a root whose tag names another layout throws in the mapper first.
    return (ContactFragmentContactBinding)bind(component, view, R.layout.contact_fragment_contact);
  }
}
