/*
 * Fills the transfer screen's binding from an inflated view tree. The constructor collects the
 * seven views that carry ids plus the root, hands them to the parent, tags the root and schedules
 * a first pass. No layout expression reads vm, so executeBindings only clears the dirty flags, and
 * hasPendingBindings turns false after that pass.
 */
package com.xx.thy.repair.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.xx.thy.repair.BR;
import com.xx.thy.repair.R;

/**
 * Binding for repair_activity_transfer: the reason, its quick chips, the receiver and the submit button.
 */
public class RepairActivityTransferBindingImpl extends RepairActivityTransferBinding {
    /**
     * Maps each view id to its slot in the bindings array. Slot 0 is the root, so button at 7 is
     * the last of eight slots.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.title_layout, 1);
        sViewsWithIds.put(R.id.et_remark, 2);
        sViewsWithIds.put(R.id.text1, 3);
        sViewsWithIds.put(R.id.text2, 4);
        sViewsWithIds.put(R.id.text3, 5);
        sViewsWithIds.put(R.id.contacts, 6);
        sViewsWithIds.put(R.id.button, 7);
    }

    public RepairActivityTransferBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the tree once and returns an Object[8] filled by the slot numbers
        // above; the null argument means no included layouts are resolved.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, null, sViewsWithIds));
    }

    private RepairActivityTransferBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.xx.thy.service.widget.AppTitle) bindings[1]
            , (android.widget.EditText) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.view.View) bindings[7]);
        ((android.widget.LinearLayout) bindings[0]).setTag(null);
        // Tags the root with this binding so DataBindingUtil.getBinding can find it later from the
        // view.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x2L is the only flag this class uses and means rebind everything; it replaces any
            // earlier value instead of adding to it.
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
        // Any other id is refused with false. A vm id with an object of another type fails the
        // cast with ClassCastException.
        if (BR.vm != variableId) return false;
        setVm((com.xx.thy.repair.ui.transfer.TransferViewModel) variable);
        return true;
    }

    @Override
    public void setVm(@Nullable com.xx.thy.repair.ui.transfer.TransferViewModel vm) {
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
            // Nothing is bound here, so a pass only resets the flags that hasPendingBindings
            // reports.
            mDirtyFlags = 0;
        }
    }

    /**
     * Every bit starts set until the constructor's invalidateAll narrows the flags to 0x2L.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
}
