/*
 * Implements the write-NFC binding. mapBindings walks the inflated tree into a three-slot array:
 * the root RelativeLayout goes to index 0 and the two views registered in sViewsWithIds go to 1
 * and 2. The private constructor casts these and hands them to the base class. No expression reads
 * the view model, so setVm only stores it without scheduling a rebind. The dirty flags only record
 * whether a pass is pending between invalidateAll and executeBindings, which clears them.
 */
package com.xx.thy.inspect.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.xx.thy.inspect.BR;
import com.xx.thy.inspect.R;

public class InspectActivityWriteNfcBindingImpl extends InspectActivityWriteNfcBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // Each id maps to its index in the bindings array, and the count given to mapBindings must
        // exceed the largest index: here the largest index is 2, so the count is 3.
        sViewsWithIds.put(R.id.app_title, 1);
        sViewsWithIds.put(R.id.button, 2);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public InspectActivityWriteNfcBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private InspectActivityWriteNfcBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.xx.thy.service.widget.AppTitle) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // invalidateAll overwrites any earlier bits with 0x2, so hasPendingBindings
                // reports true until the next executeBindings resets the flags to zero.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        if (BR.vm == variableId) {
            setVm((com.xx.thy.inspect.ui.write.WriteNFCViewModel) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setVm(@Nullable com.xx.thy.inspect.ui.write.WriteNFCViewModel Vm) {
        this.mVm = Vm;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
