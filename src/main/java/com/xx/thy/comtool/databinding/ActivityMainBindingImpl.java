/*
 * Builds the activity_main binding. mapBindings walks the inflated tree into a three-slot array,
 * the root at 0 and the views listed in sViewsWithIds at their numbers. The private constructor
 * casts each slot for the base class. Dirty flags mark pending work, which executeBindings only
 * clears.
 */
package com.xx.thy.comtool.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.xx.thy.common.BR;
import com.xx.thy.comtool.R;

/**
 * The layout binds no expression: vm is only kept for the activity.
 */
public class ActivityMainBindingImpl extends ActivityMainBinding {
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Each number is the view's slot in the bindings array: the pager lands at 1 and the
        // navigation at 2, matching the casts in the private constructor.
        sViewsWithIds.put(R.id.vp2_main, 1);
        sViewsWithIds.put(R.id.bnv_main, 2);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityMainBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 3 is the array size, the root plus two views with ids; null means the layout includes no
        // other layouts.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }
    private ActivityMainBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.google.android.material.bottomnavigation.BottomNavigationView) bindings[2]
            , (androidx.viewpager2.widget.ViewPager2) bindings[1]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // The root loses its layout tag, and setRootTag then ties this binding to the root so it
        // can be found from the view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the invalidate-all flag from the mapping below; requestRebind then
                // schedules one executeBindings pass.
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
        // Only vm is taken; any other id returns false, telling the caller this layout has no such
        // variable.
        if (BR.vm == variableId) {
            setVm((com.xx.thy.home.ui.MainViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVm(@Nullable com.xx.thy.home.ui.MainViewModel Vm) {
        // No dirty flag is set and no rebind requested; the value is only stored.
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
    /* flag mapping
        flag 0 (0x1L): vm
        flag 1 (0x2L): null
    flag mapping end*/
}
