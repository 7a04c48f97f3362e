/*
 * Exposes the empty-state view, pull-to-refresh container and list of the order-list fragment
 * layout, plus a vm variable of type RepairViewModel. The static bind attaches a binding to a view
 * tree that is already inflated, which suits a fragment that inflates its own layout. getVm
 * returns the last stored model.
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
 * Binding for repair_fragment_repair_list: one status tab of the order list.
 */
public abstract class RepairFragmentRepairListBinding extends ViewDataBinding {
    @NonNull
    public final android.view.View tvEmpty;
    @NonNull
    public final com.scwang.smart.refresh.layout.SmartRefreshLayout smartLayout;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView recyclerView;
    @Bindable
    protected com.xx.thy.repair.ui.home.RepairViewModel mVm;

    /**
     * Stores the three views handed in by the subclass; their order must match this parameter
     * list.
     */
    protected RepairFragmentRepairListBinding(Object _bindingComponent, View _root, int _localFieldCount, android.view.View tvEmpty, com.scwang.smart.refresh.layout.SmartRefreshLayout smartLayout, androidx.recyclerview.widget.RecyclerView recyclerView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tvEmpty = tvEmpty;
        this.smartLayout = smartLayout;
        this.recyclerView = recyclerView;
    }

    public abstract void setVm(@Nullable com.xx.thy.repair.ui.home.RepairViewModel vm);

    @Nullable
    public com.xx.thy.repair.ui.home.RepairViewModel getVm() {
        return mVm;
    }

    @NonNull
    public static RepairFragmentRepairListBinding bind(@NonNull View view) {
        // Uses the app-wide default DataBindingComponent. The cast assumes view is the root of
        // repair_fragment_repair_list, because the binding returned is the one registered for that
        // layout id.
        return (RepairFragmentRepairListBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.repair_fragment_repair_list);
    }
}
