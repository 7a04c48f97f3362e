/*
 * Fills a repair list item that shows an amount with a different fixed prefix from the type 2
 * item. setData records a RepairAppDto and sets bit 0x1, and invalidateAll sets bit 0x2.
 * executeBindings copies and clears the flags under the lock, reads six getters and writes five
 * text views, including the private mboundView5. The flag field is the state that every method
 * here shares, and it is read and written only under synchronized(this).
 */
package com.xx.thy.repair.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.xx.thy.repair.BR;
import com.xx.thy.repair.R;

public class RepairItemType3BindingImpl extends RepairItemType3Binding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Only two views without a binding expression are listed, in slots 6 and 7; slots 1 to 5
        // are found by tag, and slot 0 is the root.
        sViewsWithIds.put(R.id.line_floor, 6);
        sViewsWithIds.put(R.id.line_term, 7);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    /**
     * Slot 5 is kept privately because it is not in the id table; executeBindings puts the amount
     * text in it.
     */
    @NonNull
    private final androidx.appcompat.widget.AppCompatTextView mboundView5;

    public RepairItemType3BindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array size 8 covers slots 0 through 7; a new slot at 8 or above would need a larger
        // size.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private RepairItemType3BindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The order matches the RepairItemType3Binding constructor: lineFloor 6, lineTerm 7,
        // tvDate 3, tvFloor 1, tvOwnerInfo 4, tvTerm 2; the 0 means no observable fields are
        // watched.
        super(bindingComponent, root, 0
            , (android.view.View) bindings[6]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[7]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.mboundView5 = (androidx.appcompat.widget.AppCompatTextView) bindings[5];
        this.mboundView5.setTag(null);
        this.tvDate.setTag(null);
        this.tvFloor.setTag(null);
        this.tvOwnerInfo.setTag(null);
        this.tvTerm.setTag(null);
        // Lets DataBindingUtil find this binding again from the same root view.
        setRootTag(root);
        // This runs after every field is set, since the rebind it schedules writes all five text
        // views.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns 0x2 and drops any pending 0x1, which does no harm because the 0x3
                // mask treats both bits alike.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // This is true from construction onward until an executeBindings pass clears the
            // flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Returns false for any other variable id; a value of the wrong type for BR.data fails at
        // the cast.
        if (BR.data == variableId) {
            setData((com.xx.thy.service.network.RepairAppDto) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setData(@Nullable com.xx.thy.service.network.RepairAppDto Data) {
        this.mData = Data;
        synchronized(this) {
            // OR keeps any pending 0x2 set, so one pass serves both the invalidation and the new
            // data.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.data);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Clearing inside the lock means a setData racing with the updates below sets a fresh
            // bit for the next pass.
            mDirtyFlags = 0;
        }
        java.lang.String stringValueOfDataContactsUser = null;
        java.lang.String dataRoom = null;
        java.lang.String dataTime = null;
        java.lang.String dataContactsNumber = null;
        java.lang.String dataMoney = null;
        java.lang.String dataItemName = null;
        com.xx.thy.service.network.RepairAppDto data = mData;

        // Example: construction gives 0x2, setData gives 0x3, 0x3 & 0x3 = 3, so every value is
        // rebuilt and every view rewritten.
        if ((dirtyFlags & 0x3L) != 0) {

                // If data is null the getters are skipped; both prefixed texts are still built,
                // and each null part shows as the letters null.
                if (data != null) {
                    // read data.room
                    dataRoom = data.getRoom();
                    // read data.time
                    dataTime = data.getTime();
                    // read data.money
                    dataMoney = data.getMoney();
                    // read data.itemName
                    dataItemName = data.getItemName();
                    // read data.contactsUser
                    stringValueOfDataContactsUser = data.getContactsUser();
                    // read data.contactsNumber
                    dataContactsNumber = data.getContactsNumber();
                }


                // read ("已支付：¥") + (data.money)
                dataMoney = ("已支付：¥") + (dataMoney);


                // read ("报修人：") + (data.contactsUser)
                stringValueOfDataContactsUser = ("报修人：") + (stringValueOfDataContactsUser);
                // read ("报修人：") + (data.contactsUser) + (" ")
                stringValueOfDataContactsUser = stringValueOfDataContactsUser + (" ");
                // read ("报修人：") + (data.contactsUser) + (" ") + (data.contactsNumber)
                stringValueOfDataContactsUser = stringValueOfDataContactsUser + (dataContactsNumber);
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // Only this line writes the private amount view.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, dataMoney);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvDate, dataTime);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvFloor, dataRoom);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvOwnerInfo, stringValueOfDataContactsUser);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTerm, dataItemName);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): data
        flag 1 (0x2L): null
    flag mapping end*/
}
