/*
 * Static entry points that inflate or bind the dialog layout and return its binding. Each overload
 * without a component supplies DataBindingUtil's default component and passes on to a deprecated
 * overload that takes one. Inflating goes through ViewDataBinding.inflateInternal and binding
 * through ViewDataBinding.bind. Both reach the data-binding mapper, which builds
 * ServerLayoutDialogDefaultBindingImpl for this layout's tag.
 */
package com.xx.thy.service.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.xx.thy.service.R;

/**
 * Binding for server_layout_dialog_default: the title and the two buttons. It declares no variables.
 */
public abstract class ServerLayoutDialogDefaultBinding extends ViewDataBinding {
    @NonNull
    public final TextView tvCancel;
    @NonNull
    public final TextView tvSure;
    @NonNull
    public final TextView tvTitle;

    /**
     * _localFieldCount is the number of observable slots the subclass watches, and the views must
     * arrive in this order: cancel, sure, title.
     */
    protected ServerLayoutDialogDefaultBinding(Object _bindingComponent, View _root, int _localFieldCount,
        TextView tvCancel, TextView tvSure, TextView tvTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tvCancel = tvCancel;
        this.tvSure = tvSure;
        this.tvTitle = tvTitle;
    }
    @NonNull
    public static ServerLayoutDialogDefaultBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ServerLayoutDialogDefaultBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // root supplies the layout params, and with attachToRoot true the inflated view is also
        // added to it.
        return ViewDataBinding.<ServerLayoutDialogDefaultBinding>inflateInternal(inflater, R.layout.server_layout_dialog_default, root, attachToRoot, component);
    }
    @NonNull
    public static ServerLayoutDialogDefaultBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ServerLayoutDialogDefaultBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // With no parent, the view is inflated detached and gets no layout params from a
        // container.
        return ViewDataBinding.<ServerLayoutDialogDefaultBinding>inflateInternal(inflater, R.layout.server_layout_dialog_default, null, false, component);
    }
    public static ServerLayoutDialogDefaultBinding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ServerLayoutDialogDefaultBinding bind(@NonNull View view, @Nullable Object component) {
        // The view must be the root of this layout and still carry its binding tag; the mapper
        // throws for a missing or different tag.
        return (ServerLayoutDialogDefaultBinding)bind(component, view, R.layout.server_layout_dialog_default);
    }
}
