/*
 * Declares the abstract binding for a layout made of a title widget and a RecyclerView, both
 * exposed as final fields. It also holds a nullable ScheduleViewModel variable that the concrete
 * subclass stores through setVm and that getVm returns.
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
 * Binding for repair_activity_schedule: an order's progress timeline.
 */
public abstract class RepairActivityScheduleBinding extends ViewDataBinding {
    @NonNull
    public final com.xx.thy.service.widget.AppTitle titleLayout;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView recyclerView;
    @Bindable
    protected com.xx.thy.repair.ui.schedule.ScheduleViewModel mVm;

    /**
     * The local field count is the number of observables the subclass watches, and the two views
     * arrive already cast from the mapped array.
     */
    protected RepairActivityScheduleBinding(Object _bindingComponent, View _root, int _localFieldCount, com.xx.thy.service.widget.AppTitle titleLayout, androidx.recyclerview.widget.RecyclerView recyclerView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleLayout = titleLayout;
        this.recyclerView = recyclerView;
    }

    public abstract void setVm(@Nullable com.xx.thy.repair.ui.schedule.ScheduleViewModel vm);

    @Nullable
    public com.xx.thy.repair.ui.schedule.ScheduleViewModel getVm() {
        return mVm;
    }
}
