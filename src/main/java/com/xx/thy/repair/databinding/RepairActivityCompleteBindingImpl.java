/*
 * Keeps the remark EditText and the model's obRemark field in step. setVm, or a change to
 * obRemark, sets a dirty bit and schedules a rebind. executeBindings takes and clears the bits,
 * rereads obRemark from the current model, registers it in observer slot 0 and writes its text
 * into the view. Typing flows back through the inverse listener, which the first full bind
 * installs as a text watcher.
 */
package com.xx.thy.repair.databinding;

import android.view.View;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableField;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.xx.thy.repair.BR;
import com.xx.thy.repair.R;
import com.xx.thy.repair.ui.complete.CompleteViewModel;

/**
 * Binding for repair_activity_complete: the remark EditText is two-way bound to vm.obRemark.
 */
public class RepairActivityCompleteBindingImpl extends RepairActivityCompleteBinding {
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // Indices start at 2 because 0 is the root and 1 is the remark EditText, which is located
        // by its binding tag. The count of 10 in mapBindings covers indices 0 to 9.
        sViewsWithIds.put(R.id.title_layout, 2);
        sViewsWithIds.put(R.id.tv_project, 3);
        sViewsWithIds.put(R.id.recycler_image, 4);
        sViewsWithIds.put(R.id.tv_image_add, 5);
        sViewsWithIds.put(R.id.recycler_menu, 6);
        sViewsWithIds.put(R.id.tv_add, 7);
        sViewsWithIds.put(R.id.group_menu, 8);
        sViewsWithIds.put(R.id.tv_finish, 9);
    }
    @NonNull
    private final EditText mboundView1;
    // Inverse Binding Event Handler: writes the edited remark back into vm.obRemark
    private final InverseBindingListener mboundView1androidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Text typed while no model is set is not stored anywhere.
            if (mVm != null) mVm.getObRemark().set(TextViewBindingAdapter.getTextString(mboundView1));
        }
    };

    public RepairActivityCompleteBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, null, sViewsWithIds));
    }

    private RepairActivityCompleteBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 1 observed local field: vm.obRemark (0).
        super(bindingComponent, root, 1
            , (com.xx.thy.service.widget.AppTitle) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            , (View) bindings[5]
            , (androidx.recyclerview.widget.RecyclerView) bindings[6]
            , (View) bindings[7]
            , (View) bindings[8]
            , (View) bindings[9]);
        ((View) bindings[0]).setTag(null);
        this.mboundView1 = (EditText) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns false for any variable id this layout does not declare; another type passed
        // under BR.vm fails the cast.
        if (BR.vm != variableId) return false;
        setVm((CompleteViewModel) variable);
        return true;
    }

    @Override
    public void setVm(@Nullable CompleteViewModel vm) {
        this.mVm = vm;
        synchronized (this) {
            // 0x2 lies within the 0x7 mask, so the next pass reads obRemark from the new model and
            // moves the slot 0 observer to it. A null model unregisters it and blanks the text.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.vm);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only whole-object notifications from slot 0 count. Returning true makes the base class
        // schedule the rebind.
        if (localFieldId != 0 || fieldId != BR._all) return false;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        return true;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        CompleteViewModel vm = mVm;
        // Example: a remark edit alone leaves the flags at 0x1, so only this block runs and the
        // watcher is not reinstalled. The first pass has 0x4 and runs both blocks.
        if ((dirtyFlags & 0x7L) != 0) {
            ObservableField<String> remark = vm != null ? vm.getObRemark() : null;
            // Drops the observer on any previous field in slot 0 and listens to this one instead,
            // or to nothing when it is null.
            updateRegistration(0, remark);
            TextViewBindingAdapter.setText(this.mboundView1, remark != null ? remark.get() : null);
        }
        // The watcher is installed once, on a full invalidate.
        if ((dirtyFlags & 0x4L) != 0) {
            TextViewBindingAdapter.setTextWatcher(this.mboundView1, null, null, null, mboundView1androidTextAttrChanged);
        }
    }

    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        0x1L: vm.obRemark
        0x2L: vm
        0x4L: invalidate all
    flag mapping end*/
}
