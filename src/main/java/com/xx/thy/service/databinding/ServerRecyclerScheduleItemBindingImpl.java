/*
 * Concrete binding for a progress entry that copies a ProgressAppDto's type, text, time and
 * duration into the four TextViews. setData stores the object, sets dirty bit 0x1 and requests a
 * rebind. executeBindings takes and clears the bits under the lock and writes all four texts when
 * any bit is set. The dot and the connector line are only exposed as fields and are not written
 * here.
 */
package com.xx.thy.service.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.xx.thy.service.BR;
import com.xx.thy.service.R;
import com.xx.thy.service.network.ProgressAppDto;

/**
 * Indices 1 to 4 are the four texts, found by their binding tags; 5 and 6 come from sViewsWithIds.
 */
public class ServerRecyclerScheduleItemBindingImpl extends ServerRecyclerScheduleItemBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.point, 5);
        sViewsWithIds.put(R.id.line, 6);
    }
    // views
    @NonNull
    private final ConstraintLayout mboundView0;

    public ServerRecyclerScheduleItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ServerRecyclerScheduleItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 6 feeds line, 5 point, 3 tvDate, 4 tvDuration, 2 tvText and 1 tvType, matching the
        // parent constructor's order.
        super(bindingComponent, root, 0
            , (View) bindings[6]
            , (View) bindings[5]
            , (TextView) bindings[3]
            , (TextView) bindings[4]
            , (TextView) bindings[2]
            , (TextView) bindings[1]
            );
        this.mboundView0 = (ConstraintLayout) bindings[0];
        // The tags are cleared once the views are mapped, and setRootTag then links the root to
        // this binding.
        this.mboundView0.setTag(null);
        this.tvDate.setTag(null);
        this.tvDuration.setTag(null);
        this.tvText.setTag(null);
        this.tvType.setTag(null);
        setRootTag(root);
        // Sets 0x2 so that the first executeBindings writes the texts even before setData is
        // called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.data == variableId) {
            setData((ProgressAppDto) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setData(@Nullable ProgressAppDto Data) {
        // There is no updateRegistration here because the dto is not observed, so changes inside
        // it show only after setData is called again.
        this.mData = Data;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.data);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false, as the parent was given a slot count of 0 and so no observable slot
        // exists.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ProgressAppDto data = mData;
        String dataType = null;
        String dataText = null;
        String dataTime = null;
        String dataDuration = null;

        // The 0x3 mask covers both the data bit and the invalidate-all bit.
        if ((dirtyFlags & 0x3L) != 0) {
                if (data != null) {
                    // read data.type, data.text, data.time, data.duration
                    dataType = data.getType();
                    dataText = data.getText();
                    dataTime = data.getTime();
                    dataDuration = data.getDuration();
                }
                // Example: a null data sets all four texts to null, while a dto with time set and
                // duration null shows the time in tvDate and leaves tvDuration empty.
                TextViewBindingAdapter.setText(this.tvType, dataType);
                TextViewBindingAdapter.setText(this.tvText, dataText);
                TextViewBindingAdapter.setText(this.tvDate, dataTime);
                TextViewBindingAdapter.setText(this.tvDuration, dataDuration);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        0x1L: data
        0x2L: invalidate all
    flag mapping end*/
}
