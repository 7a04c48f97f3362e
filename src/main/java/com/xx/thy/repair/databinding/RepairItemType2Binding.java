/*
 * Holds the typed handle for the repair_item_type_2 layout: seven public view references, set once
 * in the constructor, and a nullable RepairAppDto that a subclass stores through setData and that
 * getData returns. The static inflate and bind methods pass this layout id to the data binding
 * library, which returns the binding object for that layout. Overloads without a component
 * argument pass the default component from DataBindingUtil.
 */
package com.xx.thy.repair.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;

import com.xx.thy.repair.R;
import com.xx.thy.service.network.RepairAppDto;

public abstract class RepairItemType2Binding extends androidx.databinding.ViewDataBinding {
    @NonNull
    public final View lineFloor;
    @NonNull
    public final View lineOwner;
    @NonNull
    public final AppCompatImageView lineTerm;
    @NonNull
    public final AppCompatTextView tvDate;
    @NonNull
    public final AppCompatTextView tvFloor;
    @NonNull
    public final AppCompatTextView tvOwnerInfo;
    @NonNull
    public final AppCompatTextView tvTerm;
    @Bindable
    protected RepairAppDto mData;

    /**
     * _localFieldCount goes to the base class, which sizes its table of observed fields with it;
     * the view arguments are views already found in the inflated layout.
     */
    protected RepairItemType2Binding(Object _bindingComponent, View _root, int _localFieldCount
        , View lineFloor, View lineOwner, AppCompatImageView lineTerm, AppCompatTextView tvDate
        , AppCompatTextView tvFloor, AppCompatTextView tvOwnerInfo, AppCompatTextView tvTerm
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.lineFloor = lineFloor;
        this.lineOwner = lineOwner;
        this.lineTerm = lineTerm;
        this.tvDate = tvDate;
        this.tvFloor = tvFloor;
        this.tvOwnerInfo = tvOwnerInfo;
        this.tvTerm = tvTerm;
    }
    /**
     * RepairItemType2BindingImpl stores the value in mData and requests a rebind; null is
     * accepted.
     */
    public abstract void setData(@Nullable RepairAppDto Data);
    @Nullable
    public RepairAppDto getData() {
        return mData;
    }
    @NonNull
    public static RepairItemType2Binding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup root, boolean attachToRoot) {
        // With attachToRoot false, root only supplies layout parameters and the new view is not
        // added to it; this overload marks root @NonNull, while the deprecated one accepts null.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static RepairItemType2Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return androidx.databinding.ViewDataBinding.<RepairItemType2Binding>inflateInternal(inflater, R.layout.repair_item_type_2, root, attachToRoot, component);
    }
    @NonNull
    public static RepairItemType2Binding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root view gets no container layout parameters until it
        // is added somewhere.
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static RepairItemType2Binding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return androidx.databinding.ViewDataBinding.<RepairItemType2Binding>inflateInternal(inflater, R.layout.repair_item_type_2, null, false, component);
    }
    @NonNull
    public static RepairItemType2Binding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static RepairItemType2Binding bind(@NonNull View view, @Nullable Object component) {
        // The cast assumes the view's layout maps to this binding type; any other binding type
        // throws ClassCastException here.
        return (RepairItemType2Binding)bind(component, view, R.layout.repair_item_type_2);
    }
}
