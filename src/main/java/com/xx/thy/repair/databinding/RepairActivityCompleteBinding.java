/*
 * Declares the abstract binding for a layout with a title widget, a text view, two RecyclerViews
 * each paired with an add view, a group view and a finish view, all held as final fields. It also
 * holds a nullable CompleteViewModel variable that the concrete subclass's setVm stores and binds.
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
 * Binding for repair_activity_complete: the remark (two-way with vm.obRemark), photos and service items.
 */
public abstract class RepairActivityCompleteBinding extends ViewDataBinding {
    @NonNull
    public final com.xx.thy.service.widget.AppTitle titleLayout;
    @NonNull
    public final android.widget.TextView tvProject;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView recyclerImage;
    /**
     * Typed as a plain View, so callers use only View methods, such as click listeners or
     * visibility, unless they cast.
     */
    @NonNull
    public final android.view.View tvImageAdd;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView recyclerMenu;
    @NonNull
    public final android.view.View tvAdd;
    @NonNull
    public final android.view.View groupMenu;
    @NonNull
    public final android.view.View tvFinish;
    /**
     * Null until setVm runs; getVm returns it as stored.
     */
    @Bindable
    protected com.xx.thy.repair.ui.complete.CompleteViewModel mVm;

    /**
     * The subclass passes views already cast from its mapped bindings array, and the local field
     * count is the number of observables it watches.
     */
    protected RepairActivityCompleteBinding(Object _bindingComponent, View _root, int _localFieldCount, com.xx.thy.service.widget.AppTitle titleLayout, android.widget.TextView tvProject, androidx.recyclerview.widget.RecyclerView recyclerImage, android.view.View tvImageAdd, androidx.recyclerview.widget.RecyclerView recyclerMenu, android.view.View tvAdd, android.view.View groupMenu, android.view.View tvFinish) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleLayout = titleLayout;
        this.tvProject = tvProject;
        this.recyclerImage = recyclerImage;
        this.tvImageAdd = tvImageAdd;
        this.recyclerMenu = recyclerMenu;
        this.tvAdd = tvAdd;
        this.groupMenu = groupMenu;
        this.tvFinish = tvFinish;
    }

    public abstract void setVm(@Nullable com.xx.thy.repair.ui.complete.CompleteViewModel vm);

    @Nullable
    public com.xx.thy.repair.ui.complete.CompleteViewModel getVm() {
        return mVm;
    }
}
