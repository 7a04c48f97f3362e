/*
 * Declares the abstract binding for a layout with a title widget, an empty-state view, a
 * pull-to-refresh container and a RecyclerView, each held as a final field for the screen code to
 * configure. It also holds a nullable ContactsModel variable, which the concrete subclass's setVm
 * stores and getVm returns.
 */
package com.xx.thy.repair.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.xx.thy.repair.R;

/**
 * Binding for repair_activity_contacts: the phone book to pick a transfer receiver from.
 */
public abstract class RepairActivityContactsBinding extends ViewDataBinding {
    @NonNull
    public final com.xx.thy.service.widget.AppTitle appbarLayout;
    /**
     * Typed as a plain View, so showing or hiding it needs no cast.
     */
    @NonNull
    public final android.view.View tvEmpty;
    @NonNull
    public final com.scwang.smart.refresh.layout.SmartRefreshLayout smartLayout;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView recyclerView;
    @Bindable
    protected com.xx.thy.repair.ui.contacts.ContactsModel mVm;

    /**
     * The subclass passes the views cast from its mapped array, in this parameter order.
     */
    protected RepairActivityContactsBinding(Object _bindingComponent, View _root, int _localFieldCount, com.xx.thy.service.widget.AppTitle appbarLayout, android.view.View tvEmpty, com.scwang.smart.refresh.layout.SmartRefreshLayout smartLayout, androidx.recyclerview.widget.RecyclerView recyclerView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.appbarLayout = appbarLayout;
        this.tvEmpty = tvEmpty;
        this.smartLayout = smartLayout;
        this.recyclerView = recyclerView;
    }

    public abstract void setVm(@Nullable com.xx.thy.repair.ui.contacts.ContactsModel vm);

    @Nullable
    public com.xx.thy.repair.ui.contacts.ContactsModel getVm() {
        return mVm;
    }
}
