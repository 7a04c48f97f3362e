/*
 * Holds the single ImageView of an image grid cell and inflates the cell layout through the
 * default binding component. There is no variable, so callers load the picture into image
 * themselves.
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
 * Binding for repair_recycler_image_item: one image of a grid.
 */
public abstract class RepairRecyclerImageItemBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.ImageView image;

    protected RepairRecyclerImageItemBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.ImageView image) {
        super(_bindingComponent, _root, _localFieldCount);
        this.image = image;
    }

    @NonNull
    public static RepairRecyclerImageItemBinding inflate(@NonNull LayoutInflater inflater) {
        // A null root means the cell root's layout parameters are dropped. Inside a list, call the
        // three-argument form with the parent and false.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static RepairRecyclerImageItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Returns a binding whose image field is already set from the inflated cell.
        return ViewDataBinding.<RepairRecyclerImageItemBinding>inflateInternal(inflater, R.layout.repair_recycler_image_item, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
}
