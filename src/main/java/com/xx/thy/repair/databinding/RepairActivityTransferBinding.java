/*
 * Declares typed handles and a vm variable for the transfer screen's layout, so an activity can
 * reach the title bar, remark field, three text views, contact view and button without looking
 * them up. A subclass supplies the views through the protected constructor and implements setVm.
 * getVm returns whatever was last stored in mVm.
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
 * Binding for repair_activity_transfer: the reason, its quick chips, the receiver and the submit button.
 */
public abstract class RepairActivityTransferBinding extends ViewDataBinding {
    @NonNull
    public final com.xx.thy.service.widget.AppTitle titleLayout;
    @NonNull
    public final android.widget.EditText etRemark;
    @NonNull
    public final android.widget.TextView text1;
    @NonNull
    public final android.widget.TextView text2;
    @NonNull
    public final android.widget.TextView text3;
    @NonNull
    public final android.widget.TextView contacts;
    @NonNull
    public final android.view.View button;
    /**
     * Holds the last value passed to setVm, read back by getVm; null until the first call.
     */
    @Bindable
    protected com.xx.thy.repair.ui.transfer.TransferViewModel mVm;

    /**
     * The views arrive already cast by the subclass, in the parameter order below.
     * _localFieldCount goes to ViewDataBinding, which sizes its slots for observed fields from it.
     */
    protected RepairActivityTransferBinding(Object _bindingComponent, View _root, int _localFieldCount, com.xx.thy.service.widget.AppTitle titleLayout, android.widget.EditText etRemark, android.widget.TextView text1, android.widget.TextView text2, android.widget.TextView text3, android.widget.TextView contacts, android.view.View button) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleLayout = titleLayout;
        this.etRemark = etRemark;
        this.text1 = text1;
        this.text2 = text2;
        this.text3 = text3;
        this.contacts = contacts;
        this.button = button;
    }

    /**
     * Abstract, so the subclass decides whether a new model reaches any view.
     */
    public abstract void setVm(@Nullable com.xx.thy.repair.ui.transfer.TransferViewModel vm);

    @Nullable
    public com.xx.thy.repair.ui.transfer.TransferViewModel getVm() {
        return mVm;
    }
}
