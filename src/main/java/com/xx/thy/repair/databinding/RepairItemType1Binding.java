/*
 * Names the ten views of one order row so an adapter can fill them or attach clicks directly, and
 * carries a RepairAppDto under the data variable. A row is made with inflate, which resolves
 * repair_item_type_1 through the default component. The concrete subclass supplies the views and
 * decides what setData binds.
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
 * Holds the views of repair_item_type_1 (orders waiting for or under repair) and the RepairAppDto shown in them.
 */
public abstract class RepairItemType1Binding extends ViewDataBinding {
    @NonNull
    public final android.view.View lineFloor;
    @NonNull
    public final android.view.View lineOwner;
    /**
     * Unlike lineFloor and lineOwner this one is an image view, so code that handles the three
     * line views alike must use the View type.
     */
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView lineTerm;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView transfer;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView tvDate;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView tvFloor;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView tvOwnerInfo;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView tvReceive;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView tvStatus;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView tvTerm;
    /**
     * Last value passed to setData, read back by getData; null before the first call.
     */
    @Bindable
    protected com.xx.thy.service.network.RepairAppDto mData;

    /**
     * Parameters follow the field order above; a subclass passes them already cast from the mapped
     * view tree.
     */
    protected RepairItemType1Binding(Object _bindingComponent, View _root, int _localFieldCount, android.view.View lineFloor, android.view.View lineOwner, androidx.appcompat.widget.AppCompatImageView lineTerm, androidx.appcompat.widget.AppCompatTextView transfer, androidx.appcompat.widget.AppCompatTextView tvDate, androidx.appcompat.widget.AppCompatTextView tvFloor, androidx.appcompat.widget.AppCompatTextView tvOwnerInfo, androidx.appcompat.widget.AppCompatTextView tvReceive, androidx.appcompat.widget.AppCompatTextView tvStatus, androidx.appcompat.widget.AppCompatTextView tvTerm) {
        super(_bindingComponent, _root, _localFieldCount);
        this.lineFloor = lineFloor;
        this.lineOwner = lineOwner;
        this.lineTerm = lineTerm;
        this.transfer = transfer;
        this.tvDate = tvDate;
        this.tvFloor = tvFloor;
        this.tvOwnerInfo = tvOwnerInfo;
        this.tvReceive = tvReceive;
        this.tvStatus = tvStatus;
        this.tvTerm = tvTerm;
    }

    /**
     * Abstract, so the subclass decides how a new order reaches the row's views.
     */
    public abstract void setData(@Nullable com.xx.thy.service.network.RepairAppDto data);

    @Nullable
    public com.xx.thy.service.network.RepairAppDto getData() {
        return mData;
    }

    @NonNull
    public static RepairItemType1Binding inflate(@NonNull LayoutInflater inflater) {
        // With a null root and attachToRoot false, LayoutInflater ignores the row root's
        // layout_width and layout_height. Inside a RecyclerView, prefer the three-argument form
        // with the parent.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static RepairItemType1Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Passing attachToRoot true adds the row to root at once. RecyclerView adapters must pass
        // false because RecyclerView adds its children itself.
        return ViewDataBinding.<RepairItemType1Binding>inflateInternal(inflater, R.layout.repair_item_type_1, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
}
