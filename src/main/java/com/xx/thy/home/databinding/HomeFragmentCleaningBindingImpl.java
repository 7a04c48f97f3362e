/*
 * Concrete binding for the cleaning screen that shows its ProgressBar only while the view model's
 * isLoading LiveData holds true. Three dirty bits drive it: 0x1 when isLoading changes, 0x2 when
 * setVm swaps the model, and 0x4 when everything is invalidated. Setters and change callbacks OR a
 * bit in under the object's lock and ask for a rebind. executeBindings takes and clears the bits,
 * re-reads vm.isLoading, re-registers it as observed field 0 and sets the ProgressBar's
 * visibility.
 */
package com.xx.thy.home.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.xx.thy.home.BR;
import com.xx.thy.home.R;

public class HomeFragmentCleaningBindingImpl extends HomeFragmentCleaningBinding   {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots 2 to 4 hold the views with ids; slot 0 is the root and slot 1 the ProgressBar,
        // which has no id but carries a binding, so mapBindings needs 5 slots.
        sViewsWithIds.put(R.id.smart_layout, 2);
        sViewsWithIds.put(R.id.mRecyclerView, 3);
        sViewsWithIds.put(R.id.tv_empty, 4);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final android.widget.ProgressBar mboundView1;

    public HomeFragmentCleaningBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private HomeFragmentCleaningBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observed field: the isLoading LiveData, tracked under local id 0.
        super(bindingComponent, root, 1
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            );
        // Clearing the tags on the root and the ProgressBar, then tagging the root with this
        // binding, lets a later bind on the same view find this instance.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ProgressBar) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 alone is enough to redo everything, because executeBindings tests the mask
                // 0x7 and any one bit re-evaluates the visibility.
                mDirtyFlags = 0x4L;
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
        // Only BR.vm is accepted; any other id leaves the binding untouched and returns false.
        if (BR.vm == variableId) {
            setVm((com.xx.thy.home.ui.cleaning.CleaningViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVm(@Nullable com.xx.thy.home.ui.cleaning.CleaningViewModel Vm) {
        this.mVm = Vm;
        synchronized(this) {
            // Marks the model dirty before notifying BR.vm listeners and scheduling the rebind, so
            // the next pass re-reads isLoading from the new model.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.vm);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Local field 0 is the isLoading LiveData registered in executeBindings; any other
                // id is ignored.
                return onChangeVmIsLoading((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVmIsLoading(androidx.lifecycle.MutableLiveData<java.lang.Boolean> VmIsLoading, int fieldId) {
        // Only a BR._all notification counts; it sets 0x1 and returns true, which tells the base
        // class a rebind is needed.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }






    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copy then zero the flags under the lock, so a change that arrives during this pass sets
        // fresh bits and asks for another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean androidxDatabindingViewDataBindingSafeUnboxVmIsLoadingGetValue = false;
        com.xx.thy.home.ui.cleaning.CleaningViewModel Vm = mVm;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> VmIsLoading = null;
        java.lang.Boolean androidxDatabindingViewDataBindingSafeUnboxVmIsLoading = null;

        if ((dirtyFlags & 0x7L) != 0) {



                // With a null model VmIsLoading stays null, and updateLiveDataRegistration(0,
                // null) drops any earlier registration so the old model's LiveData stops driving
                // this view; LiveData is only observed once the binding has a lifecycle owner.
                if (Vm != null) {
                    // read vm.isLoading
                    VmIsLoading = Vm.isLoading();
                }
                updateLiveDataRegistration(0, VmIsLoading);


                // A missing LiveData or a null value both unbox to false through safeUnbox, so the
                // ProgressBar is hidden.
                if (VmIsLoading != null) {
                    // read vm.isLoading.getValue()
                    androidxDatabindingViewDataBindingSafeUnboxVmIsLoading = VmIsLoading.getValue();
                }


                // read androidx.databinding.ViewDataBinding.safeUnbox(vm.isLoading.getValue())
                androidxDatabindingViewDataBindingSafeUnboxVmIsLoadingGetValue = androidx.databinding.ViewDataBinding.safeUnbox(androidxDatabindingViewDataBindingSafeUnboxVmIsLoading);
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // Example: setVm with a model whose isLoading holds TRUE sets 0x2; 0x2 & 0x7 is
            // nonzero, the value is read and the ProgressBar becomes VISIBLE, while FALSE or null
            // gives GONE.
            this.mboundView1.setVisibility((androidxDatabindingViewDataBindingSafeUnboxVmIsLoadingGetValue) ? android.view.View.VISIBLE : android.view.View.GONE);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): vm.isLoading
        flag 1 (0x2L): vm
        flag 2 (0x4L): null
    flag mapping end*/
}
