/*
 * Gives typed access to the feedback block: its root view, the remark text, and two RecyclerViews
 * for photos and priced items. No variables are declared, so callers fill every view directly and
 * set adapters on both lists themselves.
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
 * Binding for repair_layout_feedback: the repairer's remark, photos and priced items, filled in by code.
 */
public abstract class RepairLayoutFeedbackBinding extends ViewDataBinding {
    /**
     * The root of this layout itself, handed in as slot 0, so the whole block can be reached as
     * one view.
     */
    @NonNull
    public final android.view.View layoutFeedback;
    @NonNull
    public final android.widget.TextView tvFeedbackRemark;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView recyclerFeedbackImage;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView recyclerPrice;

    /**
     * Parameters follow the field order; the first is the layout root, the rest are found by id.
     */
    protected RepairLayoutFeedbackBinding(Object _bindingComponent, View _root, int _localFieldCount, android.view.View layoutFeedback, android.widget.TextView tvFeedbackRemark, androidx.recyclerview.widget.RecyclerView recyclerFeedbackImage, androidx.recyclerview.widget.RecyclerView recyclerPrice) {
        super(_bindingComponent, _root, _localFieldCount);
        this.layoutFeedback = layoutFeedback;
        this.tvFeedbackRemark = tvFeedbackRemark;
        this.recyclerFeedbackImage = recyclerFeedbackImage;
        this.recyclerPrice = recyclerPrice;
    }
}
