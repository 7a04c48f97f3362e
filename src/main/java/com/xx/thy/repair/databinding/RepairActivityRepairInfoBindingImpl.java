/*
 * Keeps the repair-info screen in step with a RepairInfoViewModel and routes two click views back
 * to that model. All state sits in the mDirtyFlags bitmask, which starts as all ones: setVm,
 * invalidateAll and the change callbacks set bits, requestRebind schedules executeBindings, and
 * executeBindings copies and clears the mask under the lock, then refreshes only the view groups
 * whose bits are set. vm.data fills seven text views and vm.isLoading shows or hides a
 * ProgressBar. The two included bindings are invalidated, given the lifecycle owner and executed
 * together with this one, and clicks come back through _internalCallbackOnClick with source id 1
 * or 2.
 */
package com.xx.thy.repair.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.xx.thy.repair.BR;
import com.xx.thy.repair.R;

public class RepairActivityRepairInfoBindingImpl extends RepairActivityRepairInfoBinding implements com.xx.thy.repair.generated.callback.OnClickListener.Listener {

    /**
     * sIncludes says that slot 1 (the mboundView1 ConstraintLayout) holds two included layouts,
     * bound into slots 12 (feedback) and 13 (comment); 36 is the total slot count.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(36);
        sIncludes.setIncludes(1, 
            new String[] {"repair_layout_feedback", "repair_layout_comment"},
            new int[] {12, 13},
            new int[] {R.layout.repair_layout_feedback,
                R.layout.repair_layout_comment});
        // These ids map views that carry no binding expression to slots 14–35 so that mapBindings
        // can place them. Slots 0–11 are expression or bound views and 12–13 are the includes, so
        // a new entry must not reuse a slot.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.title_layout, 14);
        sViewsWithIds.put(R.id.tv_order_num_tip, 15);
        sViewsWithIds.put(R.id.line_num, 16);
        sViewsWithIds.put(R.id.tv_project_tip, 17);
        sViewsWithIds.put(R.id.line_project, 18);
        sViewsWithIds.put(R.id.tv_floor_tip, 19);
        sViewsWithIds.put(R.id.line_floor, 20);
        sViewsWithIds.put(R.id.tv_owner_tip, 21);
        sViewsWithIds.put(R.id.line_owner, 22);
        sViewsWithIds.put(R.id.tv_phone_tip, 23);
        sViewsWithIds.put(R.id.line_phone, 24);
        sViewsWithIds.put(R.id.tv_date_tip, 25);
        sViewsWithIds.put(R.id.line_date, 26);
        sViewsWithIds.put(R.id.tv_remark_tip, 27);
        sViewsWithIds.put(R.id.line_remark, 28);
        sViewsWithIds.put(R.id.tv_image_tip, 29);
        sViewsWithIds.put(R.id.recycler_image, 30);
        sViewsWithIds.put(R.id.line_repair_image, 31);
        sViewsWithIds.put(R.id.ll_repair, 32);
        sViewsWithIds.put(R.id.linear, 33);
        sViewsWithIds.put(R.id.transfer, 34);
        sViewsWithIds.put(R.id.tv_receive, 35);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView1;
    /**
     * mboundView11 is the ProgressBar at slot 11, whose visibility executeBindings derives from
     * vm.isLoading.
     */
    @NonNull
    private final android.widget.ProgressBar mboundView11;
    // listeners
    private final android.view.View.OnClickListener mCallback2;
    /**
     * Both callbacks are created in the constructor with source ids 2 and 1 and dispatch to
     * _internalCallbackOnClick, which picks vm.order or vm.finish by that id.
     */
    private final android.view.View.OnClickListener mCallback1;

    public RepairActivityRepairInfoBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root hierarchy and fills a 36-element array using sIncludes and
        // sViewsWithIds; the private constructor then casts the array's entries.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 36, sIncludes, sViewsWithIds));
    }
    private RepairActivityRepairInfoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 4 local observable slots: includeFeedback 0, includeComment 1, vm.data 2, vm.isLoading
        // 3, matching the cases in onFieldChange. Each array index must match the slot tables
        // above; for example, includeComment is bindings[13] and tvRepairRight is bindings[10].
        super(bindingComponent, root, 4
            , (com.xx.thy.repair.databinding.RepairLayoutCommentBinding) bindings[13]
            , (com.xx.thy.repair.databinding.RepairLayoutFeedbackBinding) bindings[12]
            , (android.view.View) bindings[26]
            , (android.view.View) bindings[20]
            , (android.view.View) bindings[16]
            , (android.view.View) bindings[22]
            , (android.view.View) bindings[24]
            , (android.view.View) bindings[18]
            , (android.view.View) bindings[28]
            , (android.view.View) bindings[31]
            , (android.widget.LinearLayout) bindings[33]
            , (android.widget.LinearLayout) bindings[32]
            , (androidx.recyclerview.widget.RecyclerView) bindings[30]
            , (com.xx.thy.service.widget.AppTitle) bindings[14]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[34]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[25]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[19]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[29]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[15]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[21]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[23]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[17]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[35]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[8]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[27]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[9]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[10]
            );
        // Marks this binding as the container of both included bindings, so that they are treated
        // as part of its binding pass.
        setContainedBinding(this.includeComment);
        setContainedBinding(this.includeFeedback);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clearing the tags removes the markers that mapBindings used to locate these views;
        // setRootTag then tags the root with this binding so that it can later be looked up from
        // the view.
        this.mboundView0.setTag(null);
        this.mboundView1 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView11 = (android.widget.ProgressBar) bindings[11];
        this.mboundView11.setTag(null);
        this.tvDate.setTag(null);
        this.tvFloor.setTag(null);
        this.tvOrderNum.setTag(null);
        this.tvOwner.setTag(null);
        this.tvPhone.setTag(null);
        this.tvProject.setTag(null);
        this.tvRemark.setTag(null);
        this.tvRepairLeft.setTag(null);
        this.tvRepairRight.setTag(null);
        setRootTag(root);
        // listeners
        mCallback2 = new com.xx.thy.repair.generated.callback.OnClickListener(this, 2);
        mCallback1 = new com.xx.thy.repair.generated.callback.OnClickListener(this, 1);
        // Schedules the first full binding pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Setting exactly 0x20 (flag 5) replaces the initial all-ones mask. That bit alone
                // attaches the click listeners, and because it lies inside the 0x34, 0x38 and 0x3c
                // masks it also refreshes the data texts and the ProgressBar.
                mDirtyFlags = 0x20L;
        }
        // Cascades the invalidation to both included bindings before scheduling this one's rebind.
        includeFeedback.invalidateAll();
        includeComment.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Work is pending if any own flag is set or if either included binding has pending
            // work.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (includeFeedback.hasPendingBindings()) {
            return true;
        }
        if (includeComment.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only BR.vm is accepted; any other id returns false to tell the caller that the variable
        // is not defined here.
        if (BR.vm == variableId) {
            setVm((com.xx.thy.repair.ui.info.RepairInfoViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setVm(@Nullable com.xx.thy.repair.ui.info.RepairInfoViewModel Vm) {
        // The field is written before the flag so that the scheduled pass reads the new model.
        // 0x10 lies in both 0x34 and 0x38, so data and isLoading are read again and their
        // observers move to the new model's LiveData.
        this.mVm = Vm;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        // Announces the change under BR.vm, then schedules executeBindings.
        notifyPropertyChanged(BR.vm);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // Passes the same lifecycle owner to both included bindings so that their LiveData
        // observation follows this screen's lifecycle.
        super.setLifecycleOwner(lifecycleOwner);
        includeFeedback.setLifecycleOwner(lifecycleOwner);
        includeComment.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given at registration: 0 feedback, 1 comment, 2 vm.data, 3
        // vm.isLoading. Returning true tells the base class to schedule a rebind, and any other id
        // returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeIncludeFeedback((com.xx.thy.repair.databinding.RepairLayoutFeedbackBinding) object, fieldId);
            case 1 :
                return onChangeIncludeComment((com.xx.thy.repair.databinding.RepairLayoutCommentBinding) object, fieldId);
            case 2 :
                return onChangeVmData((androidx.lifecycle.LiveData<com.xx.thy.repair.net.RepairInfoAppDto>) object, fieldId);
            case 3 :
                return onChangeVmIsLoading((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeIncludeFeedback(com.xx.thy.repair.databinding.RepairLayoutFeedbackBinding IncludeFeedback, int fieldId) {
        // Only BR._all (a whole-object change) sets the bit; any other field id returns false and
        // triggers nothing.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeIncludeComment(com.xx.thy.repair.databinding.RepairLayoutCommentBinding IncludeComment, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmData(androidx.lifecycle.LiveData<com.xx.thy.repair.net.RepairInfoAppDto> VmData, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    // Flag 2 (0x4) lies only in the 0x34 group, so a new data value rereads the
                    // seven texts and leaves the ProgressBar alone.
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmIsLoading(androidx.lifecycle.MutableLiveData<java.lang.Boolean> VmIsLoading, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    // Flag 3 (0x8) lies only in the 0x38 group, so a loading change recomputes
                    // only the ProgressBar visibility.
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing under the lock means that notifications arriving during the pass
        // set fresh bits for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int vmIsLoadingViewVISIBLEViewGONE = 0;
        androidx.lifecycle.LiveData<com.xx.thy.repair.net.RepairInfoAppDto> vmData = null;
        java.lang.String vmDataItemName = null;
        java.lang.String vmDataContactsUser = null;
        java.lang.String vmDataRoom = null;
        java.lang.String vmDataContactsNumber = null;
        java.lang.String vmDataTime = null;
        java.lang.String vmDataText = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> vmIsLoading = null;
        java.lang.Boolean vmIsLoadingValue = null;
        com.xx.thy.repair.ui.info.RepairInfoViewModel vm = mVm;
        java.lang.String vmDataTextIsEmptyVmDataText2 = null;
        com.xx.thy.repair.net.RepairInfoAppDto vmDataValue = null;
        java.lang.String vmDataOrderNum = null;
        boolean vmDataTextIsEmpty = false;

        // 0x3c covers flags 2–5 (data, isLoading, vm, full invalidate); without any of them the
        // model is not read at all.
        if ((dirtyFlags & 0x3cL) != 0) {


            // 0x34 is flags 2, 4 and 5: vm.data changed, vm replaced, or full invalidate.
            if ((dirtyFlags & 0x34L) != 0) {
                    // read vm.data
                    vmData = null;
                if (vm != null) {
                    // read vm.data
                    vmData = vm.getData();
                }
                // Moves the observer in slot 2 to the current LiveData, or removes it when vmData
                // is null, so that a replaced model no longer drives these views.
                updateLiveDataRegistration(2, vmData);


                if (vmData != null) {
                    // read vm.data.getValue()
                    vmDataValue = vmData.getValue();
                }


                // If vm, its LiveData or the value is null, all seven strings stay null and the
                // text views receive null.
                if (vmDataValue != null) {
                    // read vm.data.getValue().itemName
                    vmDataItemName = vmDataValue.getItemName();
                    // read vm.data.getValue().contactsUser
                    vmDataContactsUser = vmDataValue.getContactsUser();
                    // read vm.data.getValue().room
                    vmDataRoom = vmDataValue.getRoom();
                    // read vm.data.getValue().contactsNumber
                    vmDataContactsNumber = vmDataValue.getContactsNumber();
                    // read vm.data.getValue().time
                    vmDataTime = vmDataValue.getTime();
                    // read vm.data.getValue().text
                    vmDataText = vmDataValue.getText();
                    // read vm.data.getValue().orderNum
                    vmDataOrderNum = vmDataValue.getOrderNum();
                }


                // read TextUtils.isEmpty(vm.data.getValue().text)
                vmDataTextIsEmpty = android.text.TextUtils.isEmpty(vmDataText);
                // Flags 8 and 9 record in the local copy which branch of the remark expression was
                // taken.
                if((dirtyFlags & 0x34L) != 0) {
                    if(vmDataTextIsEmpty) {
                            dirtyFlags |= 0x200L;
                    }
                    else {
                            dirtyFlags |= 0x100L;
                    }
                }
            }

            // 0x38 is flags 3, 4 and 5: isLoading changed, vm replaced, or full invalidate.
            if ((dirtyFlags & 0x38L) != 0) {



                    // read vm.isLoading
                    vmIsLoading = null;
                if (vm != null) {
                    // read vm.isLoading
                    vmIsLoading = vm.isLoading();
                }
                // Slot 3 follows the current isLoading LiveData in the same way as slot 2 follows
                // data.
                updateLiveDataRegistration(3, vmIsLoading);


                if (vmIsLoading != null) {
                    // read vm.isLoading.getValue()
                    vmIsLoadingValue = vmIsLoading.getValue();
                }


                // read androidx.databinding.ViewDataBinding.safeUnbox(vm.isLoading.getValue())
                boolean androidxDatabindingViewDataBindingSafeUnboxVmIsLoadingValue = false;
                // safeUnbox turns a null Boolean into false, so an unset isLoading value hides the
                // bar instead of throwing.
                androidxDatabindingViewDataBindingSafeUnboxVmIsLoadingValue = androidx.databinding.ViewDataBinding.safeUnbox(vmIsLoadingValue);
                if((dirtyFlags & 0x38L) != 0) {
                    if(androidxDatabindingViewDataBindingSafeUnboxVmIsLoadingValue) {
                            dirtyFlags |= 0x80L;
                    }
                    else {
                            dirtyFlags |= 0x40L;
                    }
                }


                // read androidx.databinding.ViewDataBinding.safeUnbox(vm.isLoading.getValue()) ? View.VISIBLE : View.GONE
                vmIsLoadingViewVISIBLEViewGONE = ((androidxDatabindingViewDataBindingSafeUnboxVmIsLoadingValue) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
        }
        if ((dirtyFlags & 0x34L) != 0) {

            // TextUtils.isEmpty treats null and "" alike, so both show the fixed placeholder
            // string; a remark such as "abc" is shown as is.
            vmDataTextIsEmptyVmDataText2 = ((vmDataTextIsEmpty) ? ("暂无备注") : (vmDataText));
        }
        if ((dirtyFlags & 0x34L) != 0) {

            // These writes run whenever flag 2, 4 or 5 is set, even if no value changed;
            // TextViewBindingAdapter.setText skips the update when the new text equals the current
            // one.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvDate, vmDataTime);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvFloor, vmDataRoom);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvOrderNum, vmDataOrderNum);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvOwner, vmDataContactsUser);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvPhone, vmDataContactsNumber);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvProject, vmDataItemName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvRemark, vmDataTextIsEmptyVmDataText2);
        }
        if ((dirtyFlags & 0x38L) != 0) {

            // Runs only for flags 3, 4 or 5, so a data-only change leaves the visibility
            // untouched.
            this.mboundView11.setVisibility(vmIsLoadingViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x20L) != 0) {

            // Attached only on a full invalidate (flag 5); setVm does not reattach them, and
            // because they read mVm at click time they still reach a model set later.
            this.tvRepairLeft.setOnClickListener(mCallback1);
            this.tvRepairRight.setOnClickListener(mCallback2);
        }
        // The included bindings run their pending work in the same pass, after this binding's own
        // views.
        executeBindingsOn(includeFeedback);
        executeBindingsOn(includeComment);
    }
    // Listener Stub Implementations
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // vm != null
        boolean vmJavaLangObjectNull = false;
        // vm
        com.xx.thy.repair.ui.info.RepairInfoViewModel vm = mVm;



        // mVm is read once into a local so the whole dispatch uses one model. Id 1 (tvRepairLeft)
        // calls vm.finish and id 2 (tvRepairRight) calls vm.order; with a null vm, or any other
        // id, the click does nothing.
        switch(sourceId) {
            case 1: {
                // vm != null
                vmJavaLangObjectNull = (vm) != (null);
                if (vmJavaLangObjectNull) {




                    vm.finish();
                }
                break;
            }
            case 2: {
                // vm != null
                vmJavaLangObjectNull = (vm) != (null);
                if (vmJavaLangObjectNull) {




                    vm.order();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): includeFeedback
        flag 1 (0x2L): includeComment
        flag 2 (0x4L): vm.data
        flag 3 (0x8L): vm.isLoading
        flag 4 (0x10L): vm
        flag 5 (0x20L): null
        flag 6 (0x40L): safeUnbox(vm.isLoading.getValue()) is false
        flag 7 (0x80L): safeUnbox(vm.isLoading.getValue()) is true
        flag 8 (0x100L): TextUtils.isEmpty(vm.data.getValue().text) is false
        flag 9 (0x200L): TextUtils.isEmpty(vm.data.getValue().text) is true
    flag mapping end*/
}
