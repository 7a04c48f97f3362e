/*
 * Keeps two EditTexts in step with a MenuAppDto in both directions. setData sets flag 0x1L, and a
 * pass writes name and money into the fields. Text watchers call the inverse listeners, which copy
 * each edit into the current item. The watchers are attached only on the full-rebind pass, so
 * edits reach the item only after the first pass after construction has run.
 */
package com.xx.thy.repair.databinding;

import android.view.View;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.xx.thy.repair.BR;
import com.xx.thy.repair.net.MenuAppDto;

/**
 * Binding for repair_recycler_menu_item: two-way @={data.name} and @={data.money}.
 */
public class RepairRecyclerMenuItemBindingImpl extends RepairRecyclerMenuItemBinding {
    /**
     * The name field, taken from slot 1.
     */
    @NonNull
    private final EditText mboundView1;
    /**
     * The money field, taken from slot 2.
     */
    @NonNull
    private final EditText mboundView2;
    // Inverse Binding Event Handlers: each writes its field's edited text back into the item
    private final InverseBindingListener mboundView1androidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // With no item set, edits stay in the view only. The item is read at edit time, so
            // after setData the next keystroke goes to the new item.
            if (mData != null) mData.setName(TextViewBindingAdapter.getTextString(mboundView1));
        }
    };
    private final InverseBindingListener mboundView2androidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Money is stored as the raw String from the field, not parsed, so it can be empty or
            // hold any typed text.
            if (mData != null) mData.setMoney(TextViewBindingAdapter.getTextString(mboundView2));
        }
    };

    public RepairRecyclerMenuItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // No id map is given; the two fields are found through the binding tags in the layout.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, null));
    }

    /**
     * No view is passed to the parent, so the fields are kept here and their tags are cleared
     * after the cast.
     */
    private RepairRecyclerMenuItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        ((View) bindings[0]).setTag(null);
        this.mboundView1 = (EditText) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (EditText) bindings[2];
        this.mboundView2.setTag(null);
        // Tags the root so DataBindingUtil.getBinding can find this binding.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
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
        // Any other id is refused; a data id with an object that is not a MenuAppDto fails the
        // cast.
        if (BR.data != variableId) return false;
        setData((MenuAppDto) variable);
        return true;
    }

    @Override
    public void setData(@Nullable MenuAppDto data) {
        // mData is replaced before the flag is set, so any pass that sees the flag also sees the
        // new item.
        this.mData = data;
        synchronized (this) {
            // Adds the data bit without dropping a pending full rebind, which still has to attach
            // the watchers.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.data);
        // The pass runs later, so the fields show the old item until then, and an edit in that gap
        // already goes to the new item.
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            // The flags are read and reset under one lock, so a setData that arrives during the
            // pass gets its own pass.
            mDirtyFlags = 0;
        }
        MenuAppDto data = mData;
        // On later passes, writing a new item's text fires the watcher, which sets that same text
        // back into the item. If the text is unchanged, setText skips the write and no listener
        // runs.
        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView1, data != null ? data.getName() : null);
            TextViewBindingAdapter.setText(this.mboundView2, data != null ? data.getMoney() : null);
        }
        // The watchers are installed once, on a full invalidate.
        if ((dirtyFlags & 0x2L) != 0) {
            // These calls come after the setText calls above, so the first pass fills the fields
            // without triggering the listeners.
            TextViewBindingAdapter.setTextWatcher(this.mboundView1, null, null, null, mboundView1androidTextAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.mboundView2, null, null, null, mboundView2androidTextAttrChanged);
        }
    }

    /**
     * Every bit starts set until the constructor's invalidateAll narrows the flags to 0x2L; only
     * bits 0x1L and 0x2L are ever tested.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        0x1L: data
        0x2L: invalidate all
    flag mapping end*/
}
