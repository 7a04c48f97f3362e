/*
 * Binds a user profile screen's views to a UserViewModel and routes that screen's taps back to it.
 * setVm stores the model and sets a dirty bit. executeBindings then reads the model's userInfo
 * LiveData, observes it as local field 0, and writes the name and three counts into text views.
 * The dirty bits live in mDirtyFlags under synchronized(this): 0x1 means userInfo changed, 0x2
 * means the vm was replaced, and 0x4 means a full rebind. Seven click listeners carry source ids 1
 * to 7 into _internalCallbackOnClick, which calls a navigation method on whatever vm is current at
 * click time.
 */
package com.xx.thy.user.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.xx.thy.user.BR;
import com.xx.thy.user.R;

public class UserFragmentUserBindingImpl extends UserFragmentUserBinding implements com.xx.thy.user.generated.callback.OnClickListener.Listener {

    /**
     * Null because the layout includes no other binding layouts.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Lists views that have an id but no binding expression, so mapBindings can place them in the
     * bindings array by id rather than by tag.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots 12 to 19 come after slots 0 to 11, which hold the views with expressions or
        // listeners, so the 20-slot array passed to mapBindings holds every view.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.iv_ring, 12);
        sViewsWithIds.put(R.id.iv_header, 13);
        sViewsWithIds.put(R.id.card_view, 14);
        sViewsWithIds.put(R.id.tv_wait_tip, 15);
        sViewsWithIds.put(R.id.tv_doing_tip, 16);
        sViewsWithIds.put(R.id.tv_finished_tip, 17);
        sViewsWithIds.put(R.id.item_cache, 18);
        sViewsWithIds.put(R.id.item_update, 19);
    }
    // views
    @NonNull
    private final androidx.appcompat.widget.AppCompatTextView mboundView11;
    /**
     * The digit in each callback field name differs from the source id it carries: mCallback8 is
     * built with id 6, so it reaches case 6 (protol) in _internalCallbackOnClick.
     */
    @NonNull
    private final android.view.View.OnClickListener mCallback8;
    @NonNull
    private final android.view.View.OnClickListener mCallback6;
    @NonNull
    private final android.view.View.OnClickListener mCallback4;
    @NonNull
    private final android.view.View.OnClickListener mCallback9;
    @NonNull
    private final android.view.View.OnClickListener mCallback7;
    @NonNull
    private final android.view.View.OnClickListener mCallback5;
    @NonNull
    private final android.view.View.OnClickListener mCallback3;

    /**
     * mapBindings walks the view tree under root and fills a 20-element array indexed by slot; the
     * private constructor then casts each slot to its view type.
     */
    public UserFragmentUserBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
    }
    /**
     * Slots are passed in the order of the superclass constructor's parameters, so changing that
     * order would assign views to the wrong fields; the 1 is the local field count, covering the
     * single observed LiveData registered as id 0.
     */
    private UserFragmentUserBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (com.xx.thy.user.widget.ItemSettingsView) bindings[6]
            , (com.google.android.material.card.MaterialCardView) bindings[14]
            , (com.xx.thy.user.widget.ItemSettingsView) bindings[18]
            , (com.xx.thy.user.widget.ItemSettingsView) bindings[9]
            , (com.xx.thy.user.widget.ItemSettingsView) bindings[5]
            , (com.xx.thy.user.widget.ItemSettingsView) bindings[8]
            , (com.xx.thy.user.widget.ItemSettingsView) bindings[10]
            , (com.xx.thy.user.widget.ItemSettingsView) bindings[19]
            , (com.google.android.material.imageview.ShapeableImageView) bindings[13]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[12]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[0]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[16]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[17]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[15]
            , (com.xx.thy.user.widget.ItemSettingsView) bindings[7]
            );
        // Views in slots 0 to 11 have their tags reset to null once they have been mapped; views
        // found by id through sViewsWithIds, such as the card view in slot 14, keep theirs.
        this.cardReading.setTag(null);
        this.itemFeedback.setTag(null);
        this.itemMessage.setTag(null);
        this.itemPassword.setTag(null);
        this.itemPrivate.setTag(null);
        // Slot 11 is kept in this class only, because its one use here is carrying the click
        // listener that leads to exit.
        this.mboundView11 = (androidx.appcompat.widget.AppCompatTextView) bindings[11];
        this.mboundView11.setTag(null);
        this.swipeLayout.setTag(null);
        this.tvDoingCount.setTag(null);
        this.tvFinishedCount.setTag(null);
        this.tvName.setTag(null);
        this.tvWaitCount.setTag(null);
        this.writeReading.setTag(null);
        // Records this binding on the root view.
        setRootTag(root);
        // listeners
        mCallback8 = new com.xx.thy.user.generated.callback.OnClickListener(this, 6);
        mCallback6 = new com.xx.thy.user.generated.callback.OnClickListener(this, 4);
        mCallback4 = new com.xx.thy.user.generated.callback.OnClickListener(this, 2);
        mCallback9 = new com.xx.thy.user.generated.callback.OnClickListener(this, 7);
        mCallback7 = new com.xx.thy.user.generated.callback.OnClickListener(this, 5);
        mCallback5 = new com.xx.thy.user.generated.callback.OnClickListener(this, 3);
        mCallback3 = new com.xx.thy.user.generated.callback.OnClickListener(this, 1);
        // Must run after the callbacks are assigned, because the full pass it schedules is the one
        // that attaches them to the views.
        invalidateAll();
    }

    /**
     * Assigns 0x4 instead of OR-ing it in. That single bit passes both the 0x7 and 0x4 tests in
     * executeBindings, so the texts and the listeners are all rebound.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    /**
     * True while any dirty bit is set, that is, after a change and before executeBindings has
     * consumed it.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Only BR.vm is accepted, and a null vm is passed on to setVm; any other id leaves the state
     * unchanged and returns false.
     */
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.vm == variableId) {
            setVm((com.xx.thy.user.ui.center.UserViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * The field is written outside the lock, and only the 0x2 bit is set, so the next pass rereads
     * userInfo from the new vm but does not reattach the listeners.
     */
    public void setVm(@Nullable com.xx.thy.user.ui.center.UserViewModel Vm) {
        this.mVm = Vm;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.vm);
        super.requestRebind();
    }

    /**
     * Local field 0 is the userInfo LiveData registered in executeBindings; changes reported for
     * any other id are ignored.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeVmUserInfo((androidx.lifecycle.LiveData<com.xx.thy.user.net.MyAppDto>) object, fieldId);
        }
        return false;
    }
    /**
     * Only a BR._all change marks bit 0x1; returning true tells the base class that a rebind is
     * needed.
     */
    private boolean onChangeVmUserInfo(androidx.lifecycle.LiveData<com.xx.thy.user.net.MyAppDto> VmUserInfo, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    /**
     * The flags are copied and cleared under the lock, so a change that arrives during this pass
     * sets fresh bits and is handled by the next pass.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String vmUserInfoWaitCountJavaLangString = null;
        java.lang.String vmUserInfoCompleteCountJavaLangString = null;
        java.lang.String vmUserInfoWorkCountJavaLangString = null;
        int vmUserInfoWorkCount = 0;
        int vmUserInfoWaitCount = 0;
        int vmUserInfoCompleteCount = 0;
        java.lang.String vmUserInfoName = null;
        com.xx.thy.user.net.MyAppDto vmUserInfoGetValue = null;
        com.xx.thy.user.ui.center.UserViewModel vm = mVm;
        androidx.lifecycle.LiveData<com.xx.thy.user.net.MyAppDto> vmUserInfo = null;

        // 0x7 covers all three bits, so a userInfo change, a vm swap or a full invalidation each
        // lead to recomputing the texts.
        if ((dirtyFlags & 0x7L) != 0) {



                if (vm != null) {
                    // read vm.userInfo
                    vmUserInfo = vm.getUserInfo();
                }
                // This runs even when vmUserInfo is null, replacing or dropping the observer on
                // the previous LiveData so that it no longer triggers rebinds.
                updateLiveDataRegistration(0, vmUserInfo);


                if (vmUserInfo != null) {
                    // read vm.userInfo.getValue()
                    vmUserInfoGetValue = vmUserInfo.getValue();
                }


                // If the LiveData holds no value, the name stays null and each count stays 0, so
                // the three count views show "0".
                if (vmUserInfoGetValue != null) {
                    // read vm.userInfo.getValue().name
                    vmUserInfoName = vmUserInfoGetValue.getName();
                    // read vm.userInfo.getValue().waitCount
                    vmUserInfoWaitCount = vmUserInfoGetValue.getWaitCount();
                    // read vm.userInfo.getValue().workCount
                    vmUserInfoWorkCount = vmUserInfoGetValue.getWorkCount();
                    // read vm.userInfo.getValue().completeCount
                    vmUserInfoCompleteCount = vmUserInfoGetValue.getCompleteCount();
                }


                // read String.valueOf(vm.userInfo.getValue().waitCount)
                vmUserInfoWaitCountJavaLangString = java.lang.String.valueOf(vmUserInfoWaitCount);
                // read String.valueOf(vm.userInfo.getValue().workCount)
                vmUserInfoWorkCountJavaLangString = java.lang.String.valueOf(vmUserInfoWorkCount);
                // read String.valueOf(vm.userInfo.getValue().completeCount)
                vmUserInfoCompleteCountJavaLangString = java.lang.String.valueOf(vmUserInfoCompleteCount);
        }
        // Listeners are set only on a full invalidation. They need no resetting on a vm swap,
        // because each click reads mVm when it happens.
        if ((dirtyFlags & 0x4L) != 0) {

            this.cardReading.setOnClickListener(mCallback4);
            this.itemFeedback.setOnClickListener(mCallback7);
            this.itemMessage.setOnClickListener(mCallback3);
            this.itemPassword.setOnClickListener(mCallback6);
            this.itemPrivate.setOnClickListener(mCallback8);
            this.mboundView11.setOnClickListener(mCallback9);
            this.writeReading.setOnClickListener(mCallback5);
        }
        // Uses the same 0x7 test as the computation above, so the texts are written only in a pass
        // that has just computed them.
        if ((dirtyFlags & 0x7L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvDoingCount, vmUserInfoWorkCountJavaLangString);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvFinishedCount, vmUserInfoCompleteCountJavaLangString);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvName, vmUserInfoName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvWaitCount, vmUserInfoWaitCountJavaLangString);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Source ids map as follows: 1 message item to goMessage, 2 reading card to goCard, 3
        // write item to goWrite, 4 password item to goPassword, 5 feedback item to goFeedback, 6
        // private item to protol, and 7 the slot-11 text to exit. Any other id does nothing.
        switch(sourceId) {
            case 1: {
                // vm != null
                boolean vmJavaLangObjectNull = false;
                // vm
                com.xx.thy.user.ui.center.UserViewModel vm = mVm;


                // mVm is read at click time, so a tap before any vm is set, or after it is
                // cleared, is ignored instead of throwing.
                vmJavaLangObjectNull = (vm) != (null);
                if (vmJavaLangObjectNull) {


                    vm.goMessage();
                }
                break;
            }
            case 2: {
                // vm != null
                boolean vmJavaLangObjectNull = false;
                // vm
                com.xx.thy.user.ui.center.UserViewModel vm = mVm;


                vmJavaLangObjectNull = (vm) != (null);
                if (vmJavaLangObjectNull) {


                    vm.goCard();
                }
                break;
            }
            case 3: {
                // vm != null
                boolean vmJavaLangObjectNull = false;
                // vm
                com.xx.thy.user.ui.center.UserViewModel vm = mVm;


                vmJavaLangObjectNull = (vm) != (null);
                if (vmJavaLangObjectNull) {


                    vm.goWrite();
                }
                break;
            }
            case 4: {
                // vm != null
                boolean vmJavaLangObjectNull = false;
                // vm
                com.xx.thy.user.ui.center.UserViewModel vm = mVm;


                vmJavaLangObjectNull = (vm) != (null);
                if (vmJavaLangObjectNull) {


                    vm.goPassword();
                }
                break;
            }
            case 5: {
                // vm != null
                boolean vmJavaLangObjectNull = false;
                // vm
                com.xx.thy.user.ui.center.UserViewModel vm = mVm;


                vmJavaLangObjectNull = (vm) != (null);
                if (vmJavaLangObjectNull) {


                    vm.goFeedback();
                }
                break;
            }
            case 6: {
                // vm != null
                boolean vmJavaLangObjectNull = false;
                // vm
                com.xx.thy.user.ui.center.UserViewModel vm = mVm;


                vmJavaLangObjectNull = (vm) != (null);
                if (vmJavaLangObjectNull) {


                    vm.protol();
                }
                break;
            }
            case 7: {
                // vm != null
                boolean vmJavaLangObjectNull = false;
                // vm
                com.xx.thy.user.ui.center.UserViewModel vm = mVm;


                vmJavaLangObjectNull = (vm) != (null);
                if (vmJavaLangObjectNull) {


                    // Reached only from the text view in slot 11, whose listener is mCallback9.
                    vm.exit();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): vm.userInfo
        flag 1 (0x2L): vm
        flag 2 (0x4L): null
    flag mapping end*/
}
