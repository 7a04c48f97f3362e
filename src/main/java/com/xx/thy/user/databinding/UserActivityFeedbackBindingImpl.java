/*
 * Keeps the feedback form and FeedbackViewModel in step in both directions. executeBindings pushes
 * the phone text, remark text, loading state and submit click into the views, while two inverse
 * listeners copy typed text back into the view model's observable fields. Changes are tracked as
 * bits in mDirtyFlags, following the flag mapping at the end of the class. setVm, onFieldChange
 * and invalidateAll set these bits and ask for a rebind, and executeBindings then updates only the
 * views whose bits are set. Local field ids 0, 1 and 2 observe the phone field, the loading
 * LiveData and the remark field, and report their changes through onFieldChange.
 */
package com.xx.thy.user.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.InverseBindingListener;

import com.xx.thy.user.BR;
import com.xx.thy.user.R;

public class UserActivityFeedbackBindingImpl extends UserActivityFeedbackBinding implements com.xx.thy.user.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Only the title view is found by its resource id. Index 5 places it after the tagged
        // views, which take indices 0 to 4 of the bindings array.
        sViewsWithIds.put(R.id.title_layout, 5);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    /**
     * This view's visibility follows vm.isLoading in executeBindings.
     */
    @NonNull
    private final android.widget.ProgressBar loadingBar;
    // variables
    @Nullable
    private final android.view.View.OnClickListener clickCallback;
    // listeners
    private InverseBindingListener etPhoneTextWatcher = new InverseBindingListener() {
        // Runs when etPhone's text changes and copies that text into vm.obPhone. Nothing happens
        // while no view model is set or while its obPhone is null. The set marks flag 0x1 through
        // onChangeVmObPhone, so a rebind follows and pushes the same value back to etPhone.
        @Override
        public void onChange() {
            // Inverse of vm.obPhone.get()
            //         is vm.obPhone.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(etPhone);
            // localize variables for thread safety
            // vm.obPhone
            androidx.databinding.ObservableField<java.lang.String> vmObPhone = null;
            // vm != null
            boolean vmJavaLangObjectNull = false;
            // vm
            com.xx.thy.user.ui.feedback.FeedbackViewModel vm = mVm;
            // vm != null
            vmJavaLangObjectNull = (vm) != (null);
            // vm.obPhone != null
            boolean vmObPhoneJavaLangObjectNull = false;



            if (vmJavaLangObjectNull) {


                vmObPhone = vm.getObPhone();

                vmObPhoneJavaLangObjectNull = (vmObPhone) != (null);
                if (vmObPhoneJavaLangObjectNull) {




                    vmObPhone.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    private InverseBindingListener etRemarkTextWatcher = new InverseBindingListener() {
        // Works the same way as the phone listener, but for etRemark and vm.obRemark. A change
        // here also refreshes the submit view's clickable state through flag 0x4.
        @Override
        public void onChange() {
            // Inverse of vm.obRemark.get()
            //         is vm.obRemark.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(etRemark);
            // localize variables for thread safety
            // vm.obRemark
            androidx.databinding.ObservableField<java.lang.String> vmObRemark = null;
            // vm
            com.xx.thy.user.ui.feedback.FeedbackViewModel vm = mVm;
            // vm != null
            boolean vmJavaLangObjectNull = false;
            // vm.obRemark != null
            boolean vmObRemarkJavaLangObjectNull = false;


            vmJavaLangObjectNull = (vm) != (null);
            if (vmJavaLangObjectNull) {




                vmObRemark = vm.getObRemark();

                vmObRemarkJavaLangObjectNull = (vmObRemark) != (null);
                if (vmObRemarkJavaLangObjectNull) {




                    vmObRemark.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };

    public UserActivityFeedbackBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    /**
     * The bindings array holds 0 the root, 1 remark, 2 phone, 3 submit, 4 loading bar and 5 title.
     * The value 3 passed up is the number of observed fields, which are ids 0 to 2 in
     * onFieldChange.
     */
    private UserActivityFeedbackBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 3
            , (androidx.appcompat.widget.AppCompatEditText) bindings[2]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[1]
            , (com.xx.thy.service.widget.AppTitle) bindings[5]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            );
        // Clears the tags that were used to find these views while the array was being mapped.
        this.etPhone.setTag(null);
        this.etRemark.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.loadingBar = (android.widget.ProgressBar) bindings[4];
        this.loadingBar.setTag(null);
        this.tvSubmit.setTag(null);
        setRootTag(root);
        // listeners
        clickCallback = new com.xx.thy.user.generated.callback.OnClickListener(this, 1);
        // Schedules the first full bind, so every view and both text watchers get set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 means a full rebind. Every mask tested in executeBindings contains 0x10, so
                // every view is refreshed.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means a rebind is still due. This includes the all-ones starting value.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only the vm variable is known here. Any other id returns false, so the caller can tell
        // the value was not applied.
        if (BR.vm == variableId) {
            setVm((com.xx.thy.user.ui.feedback.FeedbackViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setVm(@Nullable com.xx.thy.user.ui.feedback.FeedbackViewModel Vm) {
        this.mVm = Vm;
        synchronized(this) {
            // Bit 0x8 is part of all three data masks (0x1a, 0x19 and 0x1c). A new view model
            // therefore has its phone, remark and loading state read again, and their observers
            // registered again.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.vm);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // These ids match the registration calls in executeBindings: 0 phone, 1 loading, 2 remark.
        // Returning true tells the caller a rebind is needed, and unknown ids return false.
        switch (localFieldId) {
            case 0 :
                return onChangeVmObPhone((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeVmIsLoading((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onChangeVmObRemark((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVmObPhone(androidx.databinding.ObservableField<java.lang.String> VmObPhone, int fieldId) {
        // Only whole-object notifications (BR._all) count as a change. Any other field id is
        // ignored and no flag is set.
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmIsLoading(androidx.lifecycle.MutableLiveData<java.lang.Boolean> VmIsLoading, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmObRemark(androidx.databinding.ObservableField<java.lang.String> VmObRemark, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // The flags are copied and cleared under the lock. Changes that arrive during this pass
        // then set fresh bits and cause another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // safeUnbox(vm.isLoading().getValue())
        boolean vmIsLoadingIntGet3 = false;
        // vm.obRemark.get().length() > 0, enables the submit click
        boolean boolean1 = false;
        // localize variables for thread safety
        // vm.obRemark.get() != null
        boolean vmObRemarkJavaLangObjectNull = false;
        java.lang.String vmObPhoneGet = null;
        // vm.obRemark.get() != null ? vm.obRemark.get().length() : 0
        int vmObRemarkJavaLangObjectNull1 = 0;
        // vm.obRemark.get()
        java.lang.String vmObRemarkGet = null;
        // vm.obRemark
        androidx.databinding.ObservableField<java.lang.String> vmObRemark = null;
        // vm
        com.xx.thy.user.ui.feedback.FeedbackViewModel vm = mVm;
        // vm.isLoading()
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> vmIsLoading = null;
        int vmIsLoadingIntGet1 = 0;
        // vm.isLoading().getValue()
        java.lang.Boolean vmIsLoading2 = null;
        // vm.obPhone
        androidx.databinding.ObservableField<java.lang.String> vmObPhone = null;

        // Mask 0x1a covers the loading LiveData (0x2), the view model (0x8) and a full rebind
        // (0x10).
        if ((dirtyFlags & 0x1aL) != 0) {



                if (vm != null) {
                    // read vm.isLoading()
                    vmIsLoading = vm.isLoading();
                }
                // This registers even when vmIsLoading is null, so an observer left on an earlier
                // view model's LiveData is dropped.
                updateLiveDataRegistration(1, vmIsLoading);


                if (vmIsLoading != null) {
                    // read vm.isLoading().getValue()
                    vmIsLoading2 = vmIsLoading.getValue();
                }


                // read androidx.databinding.ViewDataBinding.safeUnbox(vm.isLoading().getValue())
                vmIsLoadingIntGet3 = androidx.databinding.ViewDataBinding.safeUnbox(vmIsLoading2);
            if((dirtyFlags & 0x1aL) != 0) {
                if(vmIsLoadingIntGet3) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }


                // read androidx.databinding.ViewDataBinding.safeUnbox(vm.isLoading().getValue()) ? View.VISIBLE : View.GONE
                vmIsLoadingIntGet1 = ((vmIsLoadingIntGet3) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        if ((dirtyFlags & 0x19L) != 0) {



                if (vm != null) {
                    // read vm.obPhone
                    vmObPhone = vm.getObPhone();
                }
                // Observing obPhone under id 0 routes its changes to onChangeVmObPhone and bit
                // 0x1.
                updateRegistration(0, vmObPhone);


                if (vmObPhone != null) {
                    // read vm.obPhone.get()
                    vmObPhoneGet = vmObPhone.get();
                }
        }
        if ((dirtyFlags & 0x1cL) != 0) {



                if (vm != null) {
                    // read vm.obRemark
                    vmObRemark = vm.getObRemark();
                }
                updateRegistration(2, vmObRemark);


                if (vmObRemark != null) {
                    // read vm.obRemark.get()
                    vmObRemarkGet = vmObRemark.get();
                }


                // read vm.obRemark.get() != null
                vmObRemarkJavaLangObjectNull = (vmObRemarkGet) != (null);
                // read vm.obRemark.get() != null ? vm.obRemark.get().length() : 0
                vmObRemarkJavaLangObjectNull1 = ((vmObRemarkJavaLangObjectNull) ? (vmObRemarkGet.length()) : (0));


                // read vm.obRemark.get() != null ? vm.obRemark.get().length() : 0 > 0
                boolean1 = (vmObRemarkJavaLangObjectNull1) > (0);
        }
        if ((dirtyFlags & 0x19L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etPhone, vmObPhoneGet);
        }
        // The text watchers are attached only on a full rebind (0x10). invalidateAll sets that bit
        // at construction, so ordinary data changes do not attach them again.
        if ((dirtyFlags & 0x10L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etPhone, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, etPhoneTextWatcher);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etRemark, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, etRemarkTextWatcher);
        }
        if ((dirtyFlags & 0x1aL) != 0) {

            this.loadingBar.setVisibility(vmIsLoadingIntGet1);
        }
        if ((dirtyFlags & 0x1cL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etRemark, vmObRemarkGet);
            // Installs the click callback and makes tvSubmit clickable only when boolean1 is true.
            // With an empty or null remark, taps on it do not submit.
            androidx.databinding.adapters.ViewBindingAdapter.setOnClick(this.tvSubmit, clickCallback, boolean1);
        }
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // vm
        com.xx.thy.user.ui.feedback.FeedbackViewModel vm = mVm;
        // vm != null
        boolean vmJavaLangObjectNull = false;



        // A click that arrives while no view model is set is ignored. sourceId is not checked,
        // because id 1 is the only source.
        vmJavaLangObjectNull = (vm) != (null);
        if (vmJavaLangObjectNull) {


            vm.submit();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): vm.obPhone
        flag 1 (0x2L): vm.isLoading
        flag 2 (0x4L): vm.obRemark
        flag 3 (0x8L): vm
        flag 4 (0x10L): null
    flag mapping end*/
}
