/*
 * Binds the feedback layout. mapBindings finds the remark text and both lists by id and takes the
 * root as slot 0, which also becomes layoutFeedback. No variables exist, so binding passes do
 * nothing beyond clearing the flags.
 */
package com.xx.thy.repair.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.xx.thy.repair.BR;
import com.xx.thy.repair.R;

/**
 * Binding for repair_layout_feedback: the repairer's remark, photos and priced items, filled in by code.
 */
public class RepairLayoutFeedbackBindingImpl extends RepairLayoutFeedbackBinding {
    /**
     * Slots 1 to 3 follow the parent constructor's parameter order after the root.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.tv_feedback_remark, 1);
        sViewsWithIds.put(R.id.recycler_feedback_image, 2);
        sViewsWithIds.put(R.id.recycler_price, 3);
    }

    public RepairLayoutFeedbackBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // An array of four: the root plus three mapped ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }

    private RepairLayoutFeedbackBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 0 is passed as the first view, so layoutFeedback and the binding's root are the
        // same object; its layout tag is cleared right after.
        super(bindingComponent, root, 0
            , (android.view.View) bindings[0]
            , (android.widget.TextView) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]);
        ((android.view.View) bindings[0]).setTag(null);
        // Tags the root so DataBindingUtil.getBinding can recover this binding from the view.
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
        // No variables are declared, so every id is refused.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Views keep whatever callers set, since a pass writes nothing.
            mDirtyFlags = 0;
        }
    }

    /**
     * Every bit starts set until invalidateAll narrows the flags to 0x2L.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
}
