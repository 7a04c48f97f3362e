/*
 * Binds the image cell. The root FrameLayout is slot 0, and the view with id image is slot 1,
 * which becomes the image field. Nothing is bound by expression, so each pass only clears the
 * flags.
 */
package com.xx.thy.repair.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.xx.thy.repair.BR;
import com.xx.thy.repair.R;

/**
 * Binding for repair_recycler_image_item: one image of a grid.
 */
public class RepairRecyclerImageItemBindingImpl extends RepairRecyclerImageItemBinding {
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // Slot 1 must match the single view parameter of the parent constructor.
        sViewsWithIds.put(R.id.image, 1);
    }

    public RepairRecyclerImageItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Two slots: the root and the image.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, sViewsWithIds));
    }

    /**
     * If the cell root in the layout stops being a FrameLayout, the root cast below fails at
     * construction with ClassCastException.
     */
    private RepairRecyclerImageItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]);
        ((android.widget.FrameLayout) bindings[0]).setTag(null);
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
        // The layout declares no variable, so every id is refused.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // A pass writes nothing, so a loaded image is never reset by rebinding.
            mDirtyFlags = 0;
        }
    }

    /**
     * Every bit starts set until invalidateAll narrows the flags to 0x2L.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
}
