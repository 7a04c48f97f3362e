/*
 * Builds the binding from a three-slot array that mapBindings fills with the root LinearLayout at
 * 0, the title at 1 and the RecyclerView at 2; it then casts these and hands them to the base
 * class. The model is stored but no expression reads it, so no fields are observed. Each pass
 * merely clears the dirty bits that hasPendingBindings reports.
 */
package com.xx.thy.repair.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.xx.thy.repair.BR;
import com.xx.thy.repair.R;

/**
 * Binding for repair_activity_schedule: an order's progress timeline.
 */
public class RepairActivityScheduleBindingImpl extends RepairActivityScheduleBinding {
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // Indices match the casts in the private constructor, and the 3 in mapBindings is the
        // largest index plus one.
        sViewsWithIds.put(R.id.title_layout, 1);
        sViewsWithIds.put(R.id.recycler_view, 2);
    }

    public RepairActivityScheduleBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }

    private RepairActivityScheduleBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.xx.thy.service.widget.AppTitle) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]);
        ((android.widget.LinearLayout) bindings[0]).setTag(null);
        // Stores this binding on the root view so the library can later find it from that view.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns false for ids this layout lacks; another type passed under BR.vm fails the cast.
        if (BR.vm != variableId) return false;
        setVm((com.xx.thy.repair.ui.schedule.ScheduleViewModel) variable);
        return true;
    }

    @Override
    public void setVm(@Nullable com.xx.thy.repair.ui.schedule.ScheduleViewModel vm) {
        // The layout declares vm but no expression reads it, so setting it binds nothing.
        this.mVm = vm;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

    private long mDirtyFlags = 0xffffffffffffffffL;
}
