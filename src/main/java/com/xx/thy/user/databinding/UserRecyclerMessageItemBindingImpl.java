/*
 * Shows one MessageAppDto in a list row. setData stores the item, sets bit 0x1 and requests a
 * rebind. executeBindings then writes the title and the date and shows the marker only while the
 * message is unread. Bit 0x2 forces a full pass and is set at construction. The item's fields are
 * not observed, so a change inside the same object only appears after setData is called again.
 */
package com.xx.thy.user.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.xx.thy.user.BR;
import com.xx.thy.user.R;

public class UserRecyclerMessageItemBindingImpl extends UserRecyclerMessageItemBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // The text view in slot 4 is found by id because no expression targets it, so its tag is
        // not reset below.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tv_text, 4);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public UserRecyclerMessageItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots: the root layout at 0, the marker at 1, the title at 2, the date at 3 and the
        // text view at 4.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private UserRecyclerMessageItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.view.View) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            );
        // The root ConstraintLayout is kept only so that its tag can be reset.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.point.setTag(null);
        this.tvDate.setTag(null);
        this.tvTitle.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns 0x2, which passes the 0x3 test in executeBindings, so every view is
                // written.
                mDirtyFlags = 0x2L;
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

    /**
     * Only BR.data is accepted; any other id returns false and leaves the row unchanged.
     */
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.data == variableId) {
            setData((com.xx.thy.user.net.MessageAppDto) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * The field is written outside the lock, and the bit is set inside it; requestRebind then
     * schedules executeBindings to read the new item.
     */
    public void setData(@Nullable com.xx.thy.user.net.MessageAppDto Data) {
        this.mData = Data;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.data);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The switch is empty because the local field count is 0, so there is no observed field to
        // handle.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Flags are copied and cleared under the lock, so a setData call arriving mid-pass is
        // picked up by the next pass.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String dataTitle = null;
        boolean dataRead = false;
        int dataReadViewINVISIBLEViewVISIBLE = 0;
        java.lang.String dataDateTime = null;
        com.xx.thy.user.net.MessageAppDto data = mData;

        // With a null item, title and date stay null and read stays false, so the marker is
        // VISIBLE. With read true it becomes INVISIBLE, which hides the marker but keeps its space
        // in the layout.
        if ((dirtyFlags & 0x3L) != 0) {



                if (data != null) {
                    // read data.title
                    dataTitle = data.getTitle();
                    // read data.read
                    dataRead = data.getRead();
                    // read data.dateTime
                    dataDateTime = data.getDateTime();
                }
                if((dirtyFlags & 0x3L) != 0) {
                    if(dataRead) {
                            dirtyFlags |= 0x8L;
                    }
                    else {
                            dirtyFlags |= 0x4L;
                    }
                }


                // read data.read ? View.INVISIBLE : View.VISIBLE
                dataReadViewINVISIBLEViewVISIBLE = ((dataRead) ? (android.view.View.INVISIBLE) : (android.view.View.VISIBLE));
        }
        // The marker and both texts are written in the same pass in which they were computed,
        // because both blocks use the 0x3 mask.
        if ((dirtyFlags & 0x3L) != 0) {

            this.point.setVisibility(dataReadViewINVISIBLEViewVISIBLE);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvDate, dataDateTime);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTitle, dataTitle);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): data
        flag 1 (0x2L): null
        flag 2 (0x4L): data.read ? View.INVISIBLE : View.VISIBLE
        flag 3 (0x8L): data.read ? View.INVISIBLE : View.VISIBLE
    flag mapping end*/
}
