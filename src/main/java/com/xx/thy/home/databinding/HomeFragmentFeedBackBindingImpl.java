/*
 * Concrete binding for the feedback fragment that keeps its ProgressBar visible only while the
 * view model's isLoading LiveData holds true. It tracks three dirty bits: 0x1 for an isLoading
 * change, 0x2 for a new model from setVm and 0x4 for a full invalidation. Each change ORs its bit
 * in under the object's lock and requests a rebind. executeBindings then takes and clears the
 * bits, reads vm.isLoading again, registers it as observed field 0 and updates the ProgressBar.
 */
package com.xx.thy.home.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.xx.thy.home.BR;
import com.xx.thy.home.R;

public class HomeFragmentFeedBackBindingImpl extends HomeFragmentFeedBackBinding   {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Ids map to slots 2 to 4; slot 0 is the root and slot 1 the ProgressBar, which has no id
        // but is bound, giving 5 slots in all.
        sViewsWithIds.put(R.id.smart_layout, 2);
        sViewsWithIds.put(R.id.recycler_view, 3);
        sViewsWithIds.put(R.id.tv_empty, 4);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final android.widget.ProgressBar mboundView1;

    public HomeFragmentFeedBackBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private HomeFragmentFeedBackBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A single observed field: the isLoading LiveData under local id 0.
        super(bindingComponent, root, 1
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            );
        // Clear the root's and the ProgressBar's tags, then store this binding on the root so
        // binding the same view again returns this instance.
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
                // Any one bit triggers a full re-evaluation, because executeBindings tests 0x7, so
                // 0x4 alone is enough here.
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
        // Other variable ids are rejected with false and change nothing.
        if (BR.vm == variableId) {
            setVm((com.xx.thy.home.ui.opinion.FeedBackViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVm(@Nullable com.xx.thy.home.ui.opinion.FeedBackViewModel Vm) {
        this.mVm = Vm;
        synchronized(this) {
            // The model bit is set before BR.vm listeners are notified and the rebind is
            // scheduled, so the next pass reads isLoading from the new model.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.vm);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Id 0 is the isLoading LiveData registered in executeBindings; other ids return
                // false.
                return onChangeVmIsLoading((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVmIsLoading(androidx.lifecycle.MutableLiveData<java.lang.Boolean> VmIsLoading, int fieldId) {
        // Reacts only to BR._all: it sets 0x1 and returns true so the base class schedules a
        // rebind.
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
        // Reading and zeroing the flags together under the lock means a change during this pass
        // sets new bits and asks for another pass rather than being cleared unseen.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean androidxDatabindingViewDataBindingSafeUnboxVmIsLoadingGetValue = false;
        com.xx.thy.home.ui.opinion.FeedBackViewModel Vm = mVm;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> VmIsLoading = null;
        java.lang.Boolean androidxDatabindingViewDataBindingSafeUnboxVmIsLoading = null;

        if ((dirtyFlags & 0x7L) != 0) {



                // A null model leaves VmIsLoading null, and updateLiveDataRegistration(0, null)
                // removes any earlier registration; LiveData updates only arrive once the binding
                // has a lifecycle owner.
                if (Vm != null) {
                    // read vm.isLoading
                    VmIsLoading = Vm.isLoading();
                }
                updateLiveDataRegistration(0, VmIsLoading);


                // If the LiveData is missing or its value is null, safeUnbox yields false and the
                // ProgressBar is hidden.
                if (VmIsLoading != null) {
                    // read vm.isLoading.getValue()
                    androidxDatabindingViewDataBindingSafeUnboxVmIsLoading = VmIsLoading.getValue();
                }


                // read androidx.databinding.ViewDataBinding.safeUnbox(vm.isLoading.getValue())
                androidxDatabindingViewDataBindingSafeUnboxVmIsLoadingGetValue = androidx.databinding.ViewDataBinding.safeUnbox(androidxDatabindingViewDataBindingSafeUnboxVmIsLoading);
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // Example: an isLoading change sets 0x1; 0x1 & 0x7 is nonzero, so a TRUE value gives
            // VISIBLE and FALSE or null gives GONE.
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
