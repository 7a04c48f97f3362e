/*
 * Fills one repair list item from a RepairAppDto by writing four text views. setData stores the
 * object and sets dirty bit 0x1, invalidateAll sets bit 0x2, and requestRebind has the binding
 * base schedule executeBindings. executeBindings copies and clears the flags under the object
 * lock, reads five getters and writes the texts. mDirtyFlags is the only mutable state that
 * setData, invalidateAll, hasPendingBindings and executeBindings share, so each of them touches it
 * inside synchronized(this). The constructor runs mapBindings first, because the super call and
 * the field assignments all index into the array it returns.
 */
package com.xx.thy.repair.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.xx.thy.repair.BR;
import com.xx.thy.repair.R;

public class RepairItemType1BindingImpl extends RepairItemType1Binding {

    /**
     * There are no included sub-layouts, so mapBindings gets null here and only walks this
     * layout's own views.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Puts views that carry no binding expression into fixed slots 5 to 10 of the bindings
        // array; slot 0 is the root, and slots 1 to 4 are not listed here, so mapBindings finds
        // those views through their binding tags.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tv_status, 5);
        sViewsWithIds.put(R.id.line_floor, 6);
        sViewsWithIds.put(R.id.line_term, 7);
        sViewsWithIds.put(R.id.line_owner, 8);
        sViewsWithIds.put(R.id.tv_receive, 9);
        sViewsWithIds.put(R.id.transfer, 10);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public RepairItemType1BindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The size 11 must be larger than the highest slot used, which is 10; a new slot added to
        // the table without raising this number would index past the end of the array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private RepairItemType1BindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts must follow the base constructor's parameter order. The 0 is the local field
        // count: no observable fields are watched, which is why onFieldChange returns false.
        super(bindingComponent, root, 0
            , (android.view.View) bindings[6]
            , (android.view.View) bindings[8]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[7]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[10]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[9]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Only the root and the four views that receive text in executeBindings have their tags
        // reset; views taken from the id table are found by id and keep their tags.
        this.rootLayout.setTag(null);
        this.tvDate.setTag(null);
        this.tvFloor.setTag(null);
        this.tvOwnerInfo.setTag(null);
        this.tvTerm.setTag(null);
        // Records this binding on the root view, so DataBindingUtil can return the same binding
        // for that view later.
        setRootTag(root);
        // This runs last, so the first executeBindings sees flag 0x2 and fills every text view
        // even if setData is never called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs, which drops a pending 0x1; executeBindings handles
                // both bits the same way through the 0x3 mask, so nothing is skipped.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero bit counts as pending, including the all-ones start value that the field
            // holds until the constructor's invalidateAll replaces it.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only the data variable is recognised and any other id returns false; a non-null value of
        // another type for BR.data throws ClassCastException at the cast.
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
            // Sets 0x1 without clearing 0x2, so a setData right after construction leaves 0x3, and
            // one executeBindings pass covers both bits.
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
        // The flags are copied and zeroed under the lock, so a setData that arrives while the
        // views below are being updated sets a fresh bit and leads to another pass instead of
        // being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String dataTime = null;
        java.lang.String dataRoom = null;
        java.lang.String dataItemName = null;
        java.lang.String dataContactsUser = null;
        java.lang.String stringValueOfDataContactsUser = null;
        java.lang.String dataContactsNumber = null;
        com.xx.thy.service.network.RepairAppDto data = mData;

        // Example: the constructor leaves 0x2 and setData makes it 0x3; 0x3 & 0x3 is 3, so the
        // values are recomputed, and after this pass the flags are 0 and hasPendingBindings
        // returns false.
        if ((dirtyFlags & 0x3L) != 0) {

                // With null data all five strings stay null, and Java concatenation turns each
                // null part of the owner line into the letters null after the fixed prefix.
                if (data != null) {
                    // read data.time
                    dataTime = data.getTime();
                    // read data.room
                    dataRoom = data.getRoom();
                    // read data.itemName
                    dataItemName = data.getItemName();
                    // read data.contactsUser
                    dataContactsUser = data.getContactsUser();
                    // read data.contactsNumber
                    dataContactsNumber = data.getContactsNumber();
                }


                // read ("报修人：") + (data.contactsUser)
                stringValueOfDataContactsUser = ("报修人：") + (dataContactsUser);
                // read ("报修人：") + (data.contactsUser) + (" ")
                stringValueOfDataContactsUser = stringValueOfDataContactsUser + (" ");
                // read ("报修人：") + (data.contactsUser) + (" ") + (data.contactsNumber)
                stringValueOfDataContactsUser = stringValueOfDataContactsUser + (dataContactsNumber);
        }
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvDate, dataTime);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvFloor, dataRoom);
            // The owner line is the fixed prefix, then the contact name, one space and the contact
            // number.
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
