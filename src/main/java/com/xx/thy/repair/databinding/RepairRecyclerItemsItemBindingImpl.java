/*
 * Shows one key-value pair as two texts. setData stores the pair, sets flag 0x1L and schedules a
 * pass, and executeBindings copies the key into tvName and the value into tvPrice. A null pair
 * clears both texts.
 */
package com.xx.thy.repair.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.xx.thy.repair.BR;
import com.xx.thy.service.network.KeyValueAppDto;

/**
 * Binding for repair_recycler_items_item: shows data.key and data.value.
 */
public class RepairRecyclerItemsItemBindingImpl extends RepairRecyclerItemsItemBinding {

    public RepairRecyclerItemsItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // No id map is given. The two text views are found through the binding tags set on them in
        // the layout, and those tags are cleared below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, null));
    }

    private RepairRecyclerItemsItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots 1 and 2 become tvName and tvPrice, matching the parent constructor's order.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]);
        ((View) bindings[0]).setTag(null);
        this.tvName.setTag(null);
        this.tvPrice.setTag(null);
        // Tags the root so DataBindingUtil.getBinding can find this binding.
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
        if (BR.data != variableId) return false;
        // The cast checks only the KeyValueAppDto class; its String type arguments are not checked
        // at runtime.
        setData((KeyValueAppDto<String, String>) variable);
        return true;
    }

    @Override
    public void setData(@Nullable KeyValueAppDto<String, String> data) {
        this.mData = data;
        synchronized (this) {
            // Adds the data bit to any pending bits, so a full rebind already queued is not lost.
            mDirtyFlags |= 0x1L;
        }
        // Tells listeners registered on this binding that data changed, before the rebind is
        // scheduled.
        notifyPropertyChanged(BR.data);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // The flags are read and reset under one lock, so a setData that arrives during the
            // pass sets its bit again and gets a pass of its own.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        KeyValueAppDto<String, String> data = mData;
        // 0x3L catches either bit. After construction (0x2L) and one setData (0x1L) the flags are
        // 0x3L, and both texts are written once in a single pass.
        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(this.tvName, data != null ? data.getKey() : null);
            // TextViewBindingAdapter.setText skips the write when the text is unchanged, so
            // rebinding the same pair leaves the views untouched.
            TextViewBindingAdapter.setText(this.tvPrice, data != null ? data.getValue() : null);
        }
    }

    /**
     * Every bit starts set until invalidateAll narrows the flags to 0x2L.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        0x1L: data
        0x2L: invalidate all
    flag mapping end*/
}
