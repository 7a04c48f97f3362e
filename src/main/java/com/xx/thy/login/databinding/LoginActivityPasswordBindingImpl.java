/*
 * Binds the password screen's four text inputs two ways to a PassWordViewModel and sends the
 * submit button's click to its submit method. Replacing the model, or changing one of its four
 * observable fields, sets a bit in mDirtyFlags and asks for a rebind. executeBindings then takes
 * and clears the bits, refreshes only the inputs whose bit or the model bit is set, and
 * re-registers those fields so that later changes return through onFieldChange. Typing flows the
 * other way through the inverse listeners, which copy the text into the matching field.
 */
package com.xx.thy.login.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.xx.thy.login.BR;
import com.xx.thy.login.R;
import com.xx.thy.login.generated.callback.OnClickListener;
import com.xx.thy.login.model.PassWordViewModel;

/**
 * Binding indices 1 to 4 are the four text fields and 5 the submit button, found by their binding
 * tags; 6 to 11 come from sViewsWithIds, so the array holds 12 entries.
 */
public class LoginActivityPasswordBindingImpl extends LoginActivityPasswordBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // The constructor passes indices to the base class in the order 5, 7, 9, 8, 6, 10, 11, so
        // swapping two entries here silently swaps the base-class fields they fill.
        sViewsWithIds.put(R.id.et_phone, 6);
        sViewsWithIds.put(R.id.et_code, 7);
        sViewsWithIds.put(R.id.et_password_new, 8);
        sViewsWithIds.put(R.id.et_password_again, 9);
        sViewsWithIds.put(R.id.line, 10);
        sViewsWithIds.put(R.id.tv_get_code, 11);
    }
    // views
    @NonNull
    private final ConstraintLayout mboundView0;
    @NonNull
    private final TextInputEditText mboundView1;
    @NonNull
    private final TextInputEditText mboundView2;
    @NonNull
    private final TextInputEditText mboundView3;
    @NonNull
    private final TextInputEditText mboundView4;
    // listeners
    private final View.OnClickListener mCallback1;
    // Inverse Binding Event Handlers: each writes its field's edited text back into the model
    private InverseBindingListener mboundView1androidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            setField(mVm == null ? null : mVm.getObPhone(), mboundView1);
        }
    };
    private InverseBindingListener mboundView2androidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            setField(mVm == null ? null : mVm.getObCode(), mboundView2);
        }
    };
    private InverseBindingListener mboundView3androidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            setField(mVm == null ? null : mVm.getObNew(), mboundView3);
        }
    };
    private InverseBindingListener mboundView4androidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            setField(mVm == null ? null : mVm.getObAgain(), mboundView4);
        }
    };

    /**
     * Reads the view's current text as a String and stores it in the field. Nothing is kept while
     * no model is set. Setting the field notifies its observer, which marks it dirty; the
     * following setText leaves the view alone when the text already matches, so an edit does not
     * loop back into the view.
     */
    private static void setField(@Nullable ObservableField<String> field, TextInputEditText view) {
        if (field != null) {
            field.set(TextViewBindingAdapter.getTextString(view));
        }
    }

    public LoginActivityPasswordBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private LoginActivityPasswordBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 4 observable slots are 0 obPhone, 1 obCode, 2 obNew and 3 obAgain.
        super(bindingComponent, root, 4
            , (MaterialButton) bindings[5]
            , (TextInputLayout) bindings[7]
            , (TextInputLayout) bindings[9]
            , (TextInputLayout) bindings[8]
            , (TextInputLayout) bindings[6]
            , (Guideline) bindings[10]
            , (MaterialButton) bindings[11]
            );
        // The binding tags were needed only for mapBindings to locate these views; clearing them
        // leaves the views' tags unused.
        this.btnLogin.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (TextInputEditText) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (TextInputEditText) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (TextInputEditText) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (TextInputEditText) bindings[4];
        this.mboundView4.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new OnClickListener(this, 1);
        // Schedules the first full bind once every view and mCallback1 have been assigned.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x20 alone is enough, because every mask in executeBindings includes it, so all
                // four texts, registrations, watchers and the click listener are redone.
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including a lone field bit set by onFieldChange.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Any other variable id returns false, which tells the caller this layout has no such
        // variable; a non-PassWordViewModel object passed under BR.vm fails the cast.
        if (BR.vm == variableId) {
            setVm((PassWordViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVm(@Nullable PassWordViewModel Vm) {
        this.mVm = Vm;
        synchronized(this) {
            // 0x10 falls inside every field mask, so all four fields are re-read from the new
            // model and the old registrations are replaced. A null model unregisters them all and
            // blanks the four texts.
            mDirtyFlags |= 0x10L;
        }
        // Notifies callbacks registered on this binding that vm changed, then schedules
        // executeBindings.
        notifyPropertyChanged(BR.vm);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Each observable slot owns one dirty bit: slot n marks 1 << n.
        if (localFieldId >= 0 && localFieldId < 4 && fieldId == BR._all) {
            // When obCode in slot 1 changes, bit 1 << 1 = 0x2 is set, and the 0x32 mask later
            // refreshes only the code input. Returning true makes the base class request the
            // rebind.
            synchronized(this) {
                    mDirtyFlags |= 1L << localFieldId;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing under the lock means a change that arrives during this pass
            // sets fresh bits and causes another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        PassWordViewModel vm = mVm;
        ObservableField<String> vmObPhone = null;
        ObservableField<String> vmObCode = null;
        ObservableField<String> vmObNew = null;
        ObservableField<String> vmObAgain = null;

        // 0x30 is invalidate all or vm; with its own bit, each field rereads and reregisters.
        if (vm != null) {
            // read vm.obPhone, vm.obCode, vm.obNew, vm.obAgain
            vmObPhone = vm.getObPhone();
            vmObCode = vm.getObCode();
            vmObNew = vm.getObNew();
            vmObAgain = vm.getObAgain();
        }
        // Example: right after invalidateAll the flags are 0x20, and 0x20 & 0x31 is nonzero, so
        // every block runs. When only obPhone has changed the flags are 0x1, so only this first
        // block runs.
        if ((dirtyFlags & 0x31L) != 0) {
                // Moves slot 0's observer from any previous field to the current one, or to
                // nothing when the field or the model is null.
                updateRegistration(0, vmObPhone);
                TextViewBindingAdapter.setText(this.mboundView1, vmObPhone != null ? vmObPhone.get() : null);
        }
        if ((dirtyFlags & 0x32L) != 0) {
                updateRegistration(1, vmObCode);
                TextViewBindingAdapter.setText(this.mboundView2, vmObCode != null ? vmObCode.get() : null);
        }
        if ((dirtyFlags & 0x34L) != 0) {
                updateRegistration(2, vmObNew);
                TextViewBindingAdapter.setText(this.mboundView3, vmObNew != null ? vmObNew.get() : null);
        }
        if ((dirtyFlags & 0x38L) != 0) {
                updateRegistration(3, vmObAgain);
                TextViewBindingAdapter.setText(this.mboundView4, vmObAgain != null ? vmObAgain.get() : null);
        }
        // The watchers and the click are installed once, on a full invalidate.
        if ((dirtyFlags & 0x20L) != 0) {
                this.btnLogin.setOnClickListener(mCallback1);
                // Each watcher calls its inverse listener after the text changes, and that
                // listener writes the text into the model through setField.
                TextViewBindingAdapter.setTextWatcher(this.mboundView1, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, mboundView1androidTextAttrChanged);
                TextViewBindingAdapter.setTextWatcher(this.mboundView2, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, mboundView2androidTextAttrChanged);
                TextViewBindingAdapter.setTextWatcher(this.mboundView3, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, mboundView3androidTextAttrChanged);
                TextViewBindingAdapter.setTextWatcher(this.mboundView4, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, mboundView4androidTextAttrChanged);
        }
    }

    /**
     * sourceId is ignored, so the id given to mCallback1 in the constructor has no effect on which
     * action runs.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        // The click is dropped when no model is set.
        PassWordViewModel vm = mVm;
        if (vm != null) {
            vm.submit();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        0x1L: vm.obPhone
        0x2L: vm.obCode
        0x4L: vm.obNew
        0x8L: vm.obAgain
        0x10L: vm
        0x20L: invalidate all
    flag mapping end*/
}
