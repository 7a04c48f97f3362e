/*
 * Declares the data variable of an editable service item row, a MenuAppDto, with no public view
 * fields. The subclass keeps its two edit fields private and writes the typed text back into the
 * item, so callers read edits from the item rather than from views. Rows are created with inflate
 * through the default component.
 */
package com.xx.thy.repair.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.xx.thy.repair.R;

/**
 * Binding for repair_recycler_menu_item: one editable service item; edits are written back into its MenuAppDto.
 */
public abstract class RepairRecyclerMenuItemBinding extends ViewDataBinding {
    /**
     * Last item passed to setData, read back by getData; null before the first call.
     */
    @Bindable
    protected com.xx.thy.repair.net.MenuAppDto mData;

    /**
     * No views are passed up, since none are exposed as fields.
     */
    protected RepairRecyclerMenuItemBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    public abstract void setData(@Nullable com.xx.thy.repair.net.MenuAppDto data);

    @Nullable
    public com.xx.thy.repair.net.MenuAppDto getData() {
        return mData;
    }

    @NonNull
    public static RepairRecyclerMenuItemBinding inflate(@NonNull LayoutInflater inflater) {
        // A null root drops the row root's layout parameters; inside a list use the three-argument
        // form with the parent.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static RepairRecyclerMenuItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.<RepairRecyclerMenuItemBinding>inflateInternal(inflater, R.layout.repair_recycler_menu_item, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
}
