/*
 * Binds a password-change screen to a PasswordViewModel: three edit fields, a progress bar and two
 * clickable text views. Text moves both ways. executeBindings copies the view model's three
 * observable strings into the edit fields, and three InverseBindingListener fields write typed
 * text back into those same observables. The long bit mask mDirtyFlags, always touched under
 * synchronized(this), records what changed: setVm, invalidateAll and the onChange handlers set
 * bits, and executeBindings reads and clears them, then updates only the affected views. Clicks on
 * the two text views reach _internalCallbackOnClick with a source id, which calls doIt or goForget
 * on whatever view model is current.
 */
package com.xx.thy.user.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.InverseBindingListener;

import com.xx.thy.user.BR;
import com.xx.thy.user.R;

public class UserActivityPasswordBindingImpl extends UserActivityPasswordBinding implements com.xx.thy.user.generated.callback.OnClickListener.Listener {

    /**
     * sIncludes is null because the layout has no included layouts; sViewsWithIds lists views that
     * have an id but no binding expression, here only the title layout.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Slot 7 follows the slots 0 to 6 used by bound views, so mapBindings puts the title
        // layout at bindings[7], where the constructor reads it.
        sViewsWithIds.put(R.id.title_layout, 7);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final android.widget.ProgressBar mboundView6;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback2;
    @Nullable
    private final android.view.View.OnClickListener mCallback1;

    public UserActivityPasswordBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 8 is the size of the bindings array: slots 0 to 6 hold the root and bound views, and
        // slot 7 holds the title layout.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private UserActivityPasswordBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 4 is the number of observable slots, which matches ids 0 to 3 in onFieldChange; the
        // casts pass the views in the order the superclass constructor declares them.
        super(bindingComponent, root, 4
            , (androidx.appcompat.widget.AppCompatEditText) bindings[3]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[2]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[1]
            , (com.xx.thy.service.widget.AppTitle) bindings[7]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            );
        // Clearing the tags removes the markers that mapBindings used to find these views, so they
        // can carry ordinary tags afterwards.
        this.etAgainPassword.setTag(null);
        this.etNewPassword.setTag(null);
        this.etOriginPassword.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView6 = (android.widget.ProgressBar) bindings[6];
        this.mboundView6.setTag(null);
        this.tvGotoPassword.setTag(null);
        this.tvSure.setTag(null);
        setRootTag(root);
        // listeners
        mCallback2 = new com.xx.thy.user.generated.callback.OnClickListener(this, 2);
        mCallback1 = new com.xx.thy.user.generated.callback.OnClickListener(this, 1);
        // The first binding pass needs flag 0x20 so that it also installs the text watchers and
        // click listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs. Flag 0x20 is part of every mask that
                // executeBindings tests (0x31, 0x32, 0x34, 0x38 and the 0x20 setup check), so one
                // flag forces every expression to be evaluated again.
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including the all-ones starting value that exists
            // before the constructor calls invalidateAll.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only BR.vm is accepted. Any other id leaves the binding unchanged and returns false, so
        // the caller can tell the variable was not recognised.
        if (BR.vm == variableId) {
            setVm((com.xx.thy.user.ui.password.PasswordViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVm(@Nullable com.xx.thy.user.ui.password.PasswordViewModel Vm) {
        this.mVm = Vm;
        synchronized(this) {
            // Flag 0x10 appears in each of the four expression masks, so a new view model makes
            // all four observables be read and registered again; it does not repeat the 0x20
            // listener setup.
            mDirtyFlags |= 0x10L;
        }
        // Observers of this binding's own vm property are told first; requestRebind then schedules
        // executeBindings to apply the dirty bits.
        notifyPropertyChanged(BR.vm);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot used in executeBindings when the observable was registered: 0
        // obNew, 1 obAgain, 2 obOrigin, 3 isLoading. Unknown slots return false, and no rebind
        // follows.
        switch (localFieldId) {
            case 0 :
                return onChangeVmObNew((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeVmObAgain((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeVmObOrigin((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeVmIsLoading((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    /**
     * Each handler marks its own bit only for BR._all, which signals a whole-value change, and
     * returns true so a rebind is scheduled. Other field ids return false.
     */
    private boolean onChangeVmObNew(androidx.databinding.ObservableField<java.lang.String> VmObNew, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmObAgain(androidx.databinding.ObservableField<java.lang.String> VmObAgain, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmObOrigin(androidx.databinding.ObservableField<java.lang.String> VmObOrigin, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmIsLoading(androidx.lifecycle.MutableLiveData<java.lang.Boolean> VmIsLoading, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and cleared under the lock, so a change that arrives while views
        // are being updated sets fresh bits and triggers another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String vmObNewGet = null;
        com.xx.thy.user.ui.password.PasswordViewModel vm = mVm;
        int vmIsLoadingViewVISIBLEViewGONE = 0;
        androidx.databinding.ObservableField<java.lang.String> vmObNew = null;
        androidx.databinding.ObservableField<java.lang.String> vmObAgain = null;
        java.lang.String vmObOriginGet = null;
        java.lang.String vmObAgainGet = null;
        boolean vmIsLoadingGetValueUnboxed = false;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> vmIsLoading = null;
        androidx.databinding.ObservableField<java.lang.String> vmObOrigin = null;
        java.lang.Boolean vmIsLoadingGetValue = null;

        // 0x3f covers flags 0 to 5, which are all the bits that callers can set.
        if ((dirtyFlags & 0x3fL) != 0) {

            // Each block runs when its own bit, the vm bit 0x10 or the setup bit 0x20 is set. For
            // example, typing only in etNewPassword sets 0x1, and 0x1 & 0x31 is not zero, so only
            // the obNew block and the etNewPassword text update run.
            if ((dirtyFlags & 0x31L) != 0) {
                if (vm != null) {
                    vmObNew = vm.getObNew();
                }
                // Registration happens even when vmObNew is null, so a listener on a previous view
                // model's field is replaced rather than kept.
                updateRegistration(0, vmObNew);
                if (vmObNew != null) {
                    vmObNewGet = vmObNew.get();
                }
            }
            if ((dirtyFlags & 0x32L) != 0) {
                if (vm != null) {
                    vmObAgain = vm.getObAgain();
                }
                updateRegistration(1, vmObAgain);
                if (vmObAgain != null) {
                    vmObAgainGet = vmObAgain.get();
                }
            }
            if ((dirtyFlags & 0x34L) != 0) {
                if (vm != null) {
                    vmObOrigin = vm.getObOrigin();
                }
                updateRegistration(2, vmObOrigin);
                if (vmObOrigin != null) {
                    vmObOriginGet = vmObOrigin.get();
                }
            }
            if ((dirtyFlags & 0x38L) != 0) {
                if (vm != null) {
                    vmIsLoading = vm.isLoading();
                }
                // LiveData uses its own registration call in slot 3, the slot that onFieldChange
                // sends to onChangeVmIsLoading.
                updateLiveDataRegistration(3, vmIsLoading);
                if (vmIsLoading != null) {
                    vmIsLoadingGetValue = vmIsLoading.getValue();
                }
                // safeUnbox maps a null value to false, so a missing view model or an unset
                // LiveData keeps the progress bar GONE.
                vmIsLoadingGetValueUnboxed = androidx.databinding.ViewDataBinding.safeUnbox(vmIsLoadingGetValue);
                if ((dirtyFlags & 0x38L) != 0) {
                    if (vmIsLoadingGetValueUnboxed) {
                        dirtyFlags |= 0x80L;
                    }
                    else {
                        dirtyFlags |= 0x40L;
                    }
                }
                // the progress bar is only shown while loading
                vmIsLoadingViewVISIBLEViewGONE = vmIsLoadingGetValueUnboxed ? android.view.View.VISIBLE : android.view.View.GONE;
            }
        }
        if ((dirtyFlags & 0x32L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etAgainPassword, vmObAgainGet);
        }
        // This runs only after invalidateAll. The watchers and click handlers read mVm when an
        // event fires, so they need no rewiring when setVm changes the view model.
        if ((dirtyFlags & 0x20L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etAgainPassword, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, etAgainPasswordandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etNewPassword, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, etNewPasswordandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etOriginPassword, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, etOriginPasswordandroidTextAttrChanged);
            this.tvGotoPassword.setOnClickListener(mCallback2);
            this.tvSure.setOnClickListener(mCallback1);
        }
        if ((dirtyFlags & 0x31L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etNewPassword, vmObNewGet);
        }
        if ((dirtyFlags & 0x34L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etOriginPassword, vmObOriginGet);
        }
        if ((dirtyFlags & 0x38L) != 0) {
            this.mboundView6.setVisibility(vmIsLoadingViewVISIBLEViewGONE);
        }
    }
    // Inverse Binding Event Handlers
    private InverseBindingListener etAgainPasswordandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of vm.obAgain.get()
            //         is vm.obAgain.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(etAgainPassword);
            // localize variables for thread safety
            com.xx.thy.user.ui.password.PasswordViewModel vm = mVm;
            androidx.databinding.ObservableField<java.lang.String> vmObAgain = null;
            boolean vmJavaLangObjectNullBoolean = false;
            boolean vmObAgainAndNotNull = false;

            vmJavaLangObjectNullBoolean = (vm) != (null);
            if (vmJavaLangObjectNullBoolean) {

                vmObAgain = vm.getObAgain();

                vmObAgainAndNotNull = vmObAgain != null;
                if (vmObAgainAndNotNull) {

                    vmObAgain.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * The same write-back as for etAgainPassword, from etNewPassword into vm.getObNew(); the
     * resulting bit is 0x1.
     */
    private InverseBindingListener etNewPasswordandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of vm.obNew.get()
            //         is vm.obNew.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(etNewPassword);
            // localize variables for thread safety
            com.xx.thy.user.ui.password.PasswordViewModel vm = mVm;
            androidx.databinding.ObservableField<java.lang.String> vmObNew = null;
            boolean vmJavaLangObjectNullBoolean = false;
            boolean vmObNewAndNotNull = false;

            vmJavaLangObjectNullBoolean = (vm) != (null);
            if (vmJavaLangObjectNullBoolean) {

                vmObNew = vm.getObNew();

                vmObNewAndNotNull = vmObNew != null;
                if (vmObNewAndNotNull) {

                    vmObNew.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * The same write-back, from etOriginPassword into vm.getObOrigin(); the resulting bit is 0x4.
     */
    private InverseBindingListener etOriginPasswordandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of vm.obOrigin.get()
            //         is vm.obOrigin.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(etOriginPassword);
            // localize variables for thread safety
            com.xx.thy.user.ui.password.PasswordViewModel vm = mVm;
            androidx.databinding.ObservableField<java.lang.String> vmObOrigin = null;
            boolean vmJavaLangObjectNullBoolean = false;
            boolean vmObOriginAndNotNull = false;

            vmJavaLangObjectNullBoolean = (vm) != (null);
            if (vmJavaLangObjectNullBoolean) {

                vmObOrigin = vm.getObOrigin();

                vmObOriginAndNotNull = vmObOrigin != null;
                if (vmObOriginAndNotNull) {

                    vmObOrigin.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // vm != null
        boolean vmJavaLangObjectNullBoolean = false;
        // vm
        com.xx.thy.user.ui.password.PasswordViewModel vmJavaLangObjectNull = null;
        // The sourceId values come from the constructor: 1 (tvSure) calls doIt and 2
        // (tvGotoPassword) calls goForget. mVm is read at click time, and a click with no view
        // model is ignored.
        switch(sourceId) {
            case 1: {
                // vm.doIt()
                vmJavaLangObjectNull = mVm;
                // vm != null
                vmJavaLangObjectNullBoolean = (vmJavaLangObjectNull) != (null);
                if (vmJavaLangObjectNullBoolean) {

                    vmJavaLangObjectNull.doIt();
                }
                break;
            }
            case 2: {
                // vm.goForget()
                vmJavaLangObjectNull = mVm;
                // vm != null
                vmJavaLangObjectNullBoolean = (vmJavaLangObjectNull) != (null);
                if (vmJavaLangObjectNullBoolean) {

                    vmJavaLangObjectNull.goForget();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): vm.obNew
        flag 1 (0x2L): vm.obAgain
        flag 2 (0x4L): vm.obOrigin
        flag 3 (0x8L): vm.isLoading
        flag 4 (0x10L): vm
        flag 5 (0x20L): null
        flag 6 (0x40L): vm.isLoading is false
        flag 7 (0x80L): vm.isLoading is true
    flag mapping end*/
}
