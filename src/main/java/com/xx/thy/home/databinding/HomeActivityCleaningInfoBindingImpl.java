/*
 * Concrete binding for home_activity_cleaning_info. The public constructor has mapBindings fill a
 * thirteen-slot array: slot 0 is the root LinearLayout, and slots 1 to 12 follow sViewsWithIds.
 * The private constructor passes those slots to the base class in parameter order. setVariable
 * sends BR.vm to setVm, which only stores the view model. No expression reads it, so
 * executeBindings clears the dirty flags and touches no view.
 */
package com.xx.thy.home.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.xx.thy.home.BR;
import com.xx.thy.home.R;
import com.xx.thy.home.ui.cleaning_info.CleaningInfoViewModel;

public class HomeActivityCleaningInfoBindingImpl extends HomeActivityCleaningInfoBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Each number is the slot that mapBindings fills for that id and that the private
        // constructor reads; 0 is left for the root.
        sViewsWithIds.put(R.id.area, 1);
        sViewsWithIds.put(R.id.button, 2);
        sViewsWithIds.put(R.id.effective, 3);
        sViewsWithIds.put(R.id.image, 4);
        sViewsWithIds.put(R.id.month, 5);
        sViewsWithIds.put(R.id.name, 6);
        sViewsWithIds.put(R.id.orderNum, 7);
        sViewsWithIds.put(R.id.orderTime, 8);
        sViewsWithIds.put(R.id.remark, 9);
        sViewsWithIds.put(R.id.room, 10);
        sViewsWithIds.put(R.id.time, 11);
        sViewsWithIds.put(R.id.title_layout, 12);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public HomeActivityCleaningInfoBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 13 slots: the root plus the twelve views with ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private HomeActivityCleaningInfoBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 0 local fields, so no observable is watched and onFieldChange has nothing to
        // handle.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[11]
            , (com.xx.thy.service.widget.AppTitle) bindings[12]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // With the views found, the root's layout tag is cleared, and setRootTag then records this
        // binding on the root.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks everything dirty and requests a rebind right after the views are set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the invalidate-all bit; 0x1 belongs to vm in the flag mapping, but setVm
                // never sets it.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Example: setVariable(BR.vm, model) stores the model and returns true;
        // setVariable(BR.data, x) stores nothing and returns false.
        if (BR.vm == variableId) {
            // The cast throws ClassCastException when the object is not a CleaningInfoViewModel; a
            // null object is stored as null.
            setVm((CleaningInfoViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVm(@Nullable CleaningInfoViewModel Vm) {
        // The layout declares vm but no expression reads it, so setting it binds nothing.
        this.mVm = Vm;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so every change notice is ignored.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // The flags are cleared under the lock so that hasPendingBindings, which reads them
            // under the same lock, sees a finished pass.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        0x1L: vm
        0x2L: invalidate all
    flag mapping end*/
}
