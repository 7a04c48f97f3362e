/*
 * Binds the login screen to a LoginViewModel. Phone and password fields sync both ways, a progress
 * bar follows the loading state, and the login button's enabled and clickable states come from the
 * field lengths. Changes from the view model, from setVm and from invalidateAll only set bits in
 * mDirtyFlags and request a rebind. executeBindings later takes and clears those bits and
 * refreshes just the views whose inputs changed. Text typed into the two inputs flows back into
 * the view model through the inverse listeners, and a button click reaches doLogin through
 * _internalCallbackOnClick.
 */
package com.xx.thy.login.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;
import androidx.lifecycle.MutableLiveData;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.checkbox.MaterialCheckBox;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.xx.thy.login.BR;
import com.xx.thy.login.R;
import com.xx.thy.login.generated.callback.OnClickListener;
import com.xx.thy.login.model.LoginViewModel;

public class LoginActivityLoginBindingImpl extends LoginActivityLoginBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slots 5 to 9 of the bindings array are filled by view id through this table; slots 0 to 4
     * are the views the constructor takes and untags below.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_welcome, 5);
        sViewsWithIds.put(R.id.et_account_login, 6);
        sViewsWithIds.put(R.id.et_password_login, 7);
        sViewsWithIds.put(R.id.cb_login, 8);
        sViewsWithIds.put(R.id.tv_forget_passwd, 9);
    }
    // views
    @NonNull
    private final ConstraintLayout mboundView0;
    /**
     * Phone input, kept in step with vm.obPhone in both directions.
     */
    @NonNull
    private final TextInputEditText mboundView1;
    /**
     * Password input, kept in step with vm.obPassword in both directions.
     */
    @NonNull
    private final TextInputEditText mboundView2;
    /**
     * Shown only while vm.isLoading() holds true, otherwise GONE.
     */
    @NonNull
    private final ProgressBar mboundView4;
    // listeners
    private final View.OnClickListener mCallback2;
    // Inverse Binding Event Handlers
    private InverseBindingListener mboundView1androidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of vm.obPhone: writes the edited text back into vm.obPhone
            String callbackArg_0 = TextViewBindingAdapter.getTextString(mboundView1);
            // localize variables for thread safety
            LoginViewModel vm = mVm;
            // With no view model, or no phone field on it, the typed text is dropped rather than
            // stored.
            if (vm != null) {
                ObservableField<String> vmObPhone = vm.getObPhone();
                if (vmObPhone != null) {
                    vmObPhone.set(callbackArg_0);
                }
            }
        }
    };
    private InverseBindingListener mboundView2androidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of vm.obPassword: writes the edited text back into vm.obPassword
            String callbackArg_0 = TextViewBindingAdapter.getTextString(mboundView2);
            // localize variables for thread safety
            LoginViewModel vm = mVm;
            // Same null handling as the phone listener: nothing is stored unless both vm and its
            // password field exist.
            if (vm != null) {
                ObservableField<String> vmObPassword = vm.getObPassword();
                if (vmObPassword != null) {
                    vmObPassword.set(callbackArg_0);
                }
            }
        }
    };

    /**
     * Ten slots cover indices 0 to 9: the five bound views untagged in the constructor and the
     * five id-mapped views in sViewsWithIds.
     */
    public LoginActivityLoginBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private LoginActivityLoginBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 3 reserves local observable slots 0 to 2, the ids onFieldChange switches on for
        // obPassword, obPhone and isLoading.
        super(bindingComponent, root, 3
            , (MaterialButton) bindings[3]
            , (MaterialCheckBox) bindings[8]
            , (TextInputLayout) bindings[6]
            , (TextInputLayout) bindings[7]
            , (AppCompatTextView) bindings[9]
            , (AppCompatTextView) bindings[5]
            );
        this.btnLogin.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (TextInputEditText) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (TextInputEditText) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView4 = (ProgressBar) bindings[4];
        this.mboundView4.setTag(null);
        // Tags the root view with this binding, so a later lookup on that view finds it.
        setRootTag(root);
        // listeners
        mCallback2 = new OnClickListener(this, 1);
        // mCallback2 (source id 1) must exist before this, because the first pass hands it to the
        // login button; the call then schedules a pass that runs every block.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, since 0x10 alone is enough: 0x10 & 0x19, 0x1b, 0x1c and
                // 0x1a are all non-zero, so every view is refreshed and the text watchers are
                // attached.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // With no included layouts, only this binding's own flags decide.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only BR.vm (3) belongs to this layout; any other id returns false so the caller knows it
        // was not applied.
        if (BR.vm == variableId) {
            setVm((LoginViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVm(@Nullable LoginViewModel Vm) {
        this.mVm = Vm;
        synchronized(this) {
            // 0x8 is in every mask of executeBindings except 0x10 alone and 0x440, so a new view
            // model re-reads all its fields and moves the registrations to them.
            mDirtyFlags |= 0x8L;
        }
        // Notifies observers of this binding that vm changed, then schedules the rebind.
        notifyPropertyChanged(BR.vm);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Cases follow the slots given to updateRegistration and updateLiveDataRegistration: 0
        // password, 1 phone, 2 loading. Returning true lets the base class schedule a rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeVmObPassword((ObservableField<String>) object, fieldId);
            case 1 :
                return onChangeVmObPhone((ObservableField<String>) object, fieldId);
            case 2 :
                return onChangeVmIsLoading((MutableLiveData<Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVmObPassword(ObservableField<String> VmObPassword, int fieldId) {
        // Only a whole-object change (BR._all, 0) marks the field dirty; other ids return false
        // and cause no rebind.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmObPhone(ObservableField<String> VmObPhone, int fieldId) {
        // Same rule as the password, setting bit 0x2.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmIsLoading(MutableLiveData<Boolean> VmIsLoading, int fieldId) {
        // Same rule for the LiveData, setting bit 0x4.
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
        long dirtyFlags = 0;
        // Takes and clears the flags under the lock, so a change arriving during this pass sets
        // fresh bits and leads to another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read once into a local so the whole pass uses one view model even if setVm runs
        // meanwhile.
        LoginViewModel vm = mVm;
        ObservableField<String> vmObPassword = null;
        String vmObPasswordGet = null;
        String vmObPhoneGet = null;
        boolean vmObPhoneLength0 = false;
        boolean vmObPhoneLength8 = false;
        boolean vmObPasswordLength0 = false;
        int vmIsLoadingVisibility = 0;

        // 0x1f covers the five stored bits; the derived bits from 0x20 up are set only inside this
        // pass and never kept in mDirtyFlags.
        if ((dirtyFlags & 0x1fL) != 0) {

                if ((dirtyFlags & 0x19L) != 0) {

                        if (vm != null) {
                            // read vm.obPassword
                            vmObPassword = vm.getObPassword();
                        }
                        // Moves the slot-0 listener to the current field, or drops it when there
                        // is none, so later edits of that field set 0x1.
                        updateRegistration(0, vmObPassword);

                        if (vmObPassword != null) {
                            // read vm.obPassword.get()
                            vmObPasswordGet = vmObPassword.get();
                        }
                }
                // 0x1b includes the password bit 0x1, so a password change also recomputes the
                // phone lengths the button checks need.
                if ((dirtyFlags & 0x1bL) != 0) {
                        ObservableField<String> vmObPhone = null;
                        int vmObPhoneLength = 0;

                        if (vm != null) {
                            // read vm.obPhone
                            vmObPhone = vm.getObPhone();
                        }
                        updateRegistration(1, vmObPhone);

                        if (vmObPhone != null) {
                            // read vm.obPhone.get()
                            vmObPhoneGet = vmObPhone.get();
                        }

                        // A null phone value counts as length 0. Example: phone "12345" gives
                        // length 5, so length0 is true and length8 false.
                        if (vmObPhoneGet != null) {
                            // read vm.obPhone.get().length()
                            vmObPhoneLength = vmObPhoneGet.length();
                        }

                        // read vm.obPhone.get().length() > 0
                        vmObPhoneLength0 = vmObPhoneLength > 0;
                        // read vm.obPhone.get().length() > 8
                        vmObPhoneLength8 = vmObPhoneLength > 8;
                    // These branches set the derived bits the password block tests: 0x400 for a
                    // non-empty phone, 0x40 for one longer than 8.
                    if(vmObPhoneLength0) {
                            dirtyFlags |= 0x400L;
                    }
                    else {
                            dirtyFlags |= 0x200L;
                    }
                    if(vmObPhoneLength8) {
                            dirtyFlags |= 0x40L;
                    }
                    else {
                            dirtyFlags |= 0x20L;
                    }
                }
                if ((dirtyFlags & 0x1cL) != 0) {
                        MutableLiveData<Boolean> vmIsLoading = null;
                        Boolean vmIsLoadingGetValue = null;

                        if (vm != null) {
                            // read vm.isLoading()
                            vmIsLoading = vm.isLoading();
                        }
                        updateLiveDataRegistration(2, vmIsLoading);

                        if (vmIsLoading != null) {
                            // read vm.isLoading().getValue()
                            vmIsLoadingGetValue = vmIsLoading.getValue();
                        }

                        // read ViewDataBinding.safeUnbox(vm.isLoading().getValue())
                        boolean vmIsLoadingUnboxed = ViewDataBinding.safeUnbox(vmIsLoadingGetValue);
                    // safeUnbox turns a null value into false, so an unset loading state leaves
                    // the progress bar GONE.
                    if(vmIsLoadingUnboxed) {
                            dirtyFlags |= 0x100L;
                    }
                    else {
                            dirtyFlags |= 0x80L;
                    }
                    vmIsLoadingVisibility = vmIsLoadingUnboxed ? View.VISIBLE : View.GONE;
                }
        }

        // the password is only read when the phone number is long enough for either check
        if ((dirtyFlags & 0x440L) != 0) {
                // When only the phone changed, the 0x19 block was skipped, so the password is read
                // here. Example: phone "" sets 0x200 and 0x20, neither in 0x440, so
                // vmObPasswordLength0 stays false.
                int vmObPasswordLength = 0;

                if (vm != null) {
                    // read vm.obPassword
                    vmObPassword = vm.getObPassword();
                }
                updateRegistration(0, vmObPassword);

                if (vmObPassword != null) {
                    // read vm.obPassword.get()
                    vmObPasswordGet = vmObPassword.get();
                }

                if (vmObPasswordGet != null) {
                    // read vm.obPassword.get().length()
                    vmObPasswordLength = vmObPasswordGet.length();
                }

                // read vm.obPassword.get().length() > 0
                vmObPasswordLength0 = vmObPasswordLength > 0;
        }
        if ((dirtyFlags & 0x1bL) != 0) {
                // Enabled needs both fields non-empty; clickable also needs a phone longer than 8.
                // Example: phone "12345678" with password "a" is enabled but not clickable; a
                // ninth digit makes it clickable too.
                boolean btnLoginEnabled = vmObPhoneLength0 ? vmObPasswordLength0 : false;
                boolean btnLoginClickable = vmObPhoneLength8 ? vmObPasswordLength0 : false;

                this.btnLogin.setEnabled(btnLoginEnabled);
                // Installs mCallback2 as the click listener and applies the clickable flag
                // computed above.
                ViewBindingAdapter.setOnClick(this.btnLogin, mCallback2, btnLoginClickable);
        }
        // 0x1a leaves out the password bit, so a password change alone does not rewrite the phone
        // text.
        if ((dirtyFlags & 0x1aL) != 0) {
                TextViewBindingAdapter.setText(this.mboundView1, vmObPhoneGet);
        }
        // Only a full invalidation attaches the watchers, so this happens on the first pass; they
        // feed typed text back through the inverse listeners.
        if ((dirtyFlags & 0x10L) != 0) {
                TextViewBindingAdapter.setTextWatcher(this.mboundView1, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, mboundView1androidTextAttrChanged);
                TextViewBindingAdapter.setTextWatcher(this.mboundView2, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, mboundView2androidTextAttrChanged);
        }
        // Runs on password, vm or full-invalidation changes, using the value read in the 0x19
        // block.
        if ((dirtyFlags & 0x19L) != 0) {
                TextViewBindingAdapter.setText(this.mboundView2, vmObPasswordGet);
        }
        if ((dirtyFlags & 0x1cL) != 0) {
                this.mboundView4.setVisibility(vmIsLoadingVisibility);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        // sourceId is not checked; the only callback created here uses id 1. With no view model
        // bound, a click does nothing.
        LoginViewModel vm = mVm;
        if (vm != null) {
            vm.doLogin(callbackArg_0);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        0x1L: vm.obPassword
        0x2L: vm.obPhone
        0x4L: vm.isLoading()
        0x8L: vm
        0x10L: invalidate all
        0x20L / 0x40L: vm.obPhone.get().length() > 8 false / true
        0x80L / 0x100L: vm.isLoading() value false / true
        0x200L / 0x400L: vm.obPhone.get().length() > 0 false / true
    */
}
