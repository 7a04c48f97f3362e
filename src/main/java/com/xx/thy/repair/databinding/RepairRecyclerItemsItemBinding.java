/*
 * Declares the name and price text views of one priced item row and a data variable holding a pair
 * of strings. Rows come from inflate. Setting data is left to the subclass, which decides how key
 * and value reach the two texts.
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
 * Binding for repair_recycler_items_item: one priced service item, name and money.
 */
public abstract class RepairRecyclerItemsItemBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.TextView tvName;
    @NonNull
    public final android.widget.TextView tvPrice;
    /**
     * Last pair given to setData, returned by getData; null before the first call.
     */
    @Bindable
    protected com.xx.thy.service.network.KeyValueAppDto<String, String> mData;

    protected RepairRecyclerItemsItemBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.TextView tvName, android.widget.TextView tvPrice) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tvName = tvName;
        this.tvPrice = tvPrice;
    }

    /**
     * Abstract; the subclass stores the pair and schedules the texts to be refreshed.
     */
    public abstract void setData(@Nullable com.xx.thy.service.network.KeyValueAppDto<String, String> data);

    @Nullable
    public com.xx.thy.service.network.KeyValueAppDto<String, String> getData() {
        return mData;
    }

    @NonNull
    public static RepairRecyclerItemsItemBinding inflate(@NonNull LayoutInflater inflater) {
        // A null root drops the row root's layout parameters; pass the parent through the
        // three-argument form inside a list.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static RepairRecyclerItemsItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // attachToRoot must be false when a RecyclerView adapter inflates the row.
        return ViewDataBinding.<RepairRecyclerItemsItemBinding>inflateInternal(inflater, R.layout.repair_recycler_items_item, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
}
