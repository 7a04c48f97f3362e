/*
 * Binds the home fragment layout in three ways: 26 views with ids are mapped into fields, four
 * title TextViews get click callbacks, and tvHi and tvTime follow vm.data. State lives in
 * mDirtyFlags. Its bits are 0x1 for a vm.data change, 0x2 for a new vm and 0x4 for a full refresh;
 * onChangeVmData, setVm and invalidateAll set them, and executeBindings consumes them. The
 * LiveData from vm.data is registered as local field 0, so its changes come back through
 * onFieldChange and set bit 0x1. Clicks arrive at _internalCallbackOnClick, which uses whatever vm
 * is current at click time.
 */
package com.xx.thy.home.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;

import com.xx.thy.home.BR;
import com.xx.thy.home.R;
import com.xx.thy.home.generated.callback.OnClickListener;
import com.xx.thy.home.net.HomeAppBean;
import com.xx.thy.home.ui.homefragment.HomeViewModel2;

/**
 * tv_hi and tv_time show vm.data's hello and weekDate; the section titles call vm.getRepair,
 * getToday, getWeek and getMonth.
 */
public class HomeFragmentHome2BindingImpl extends HomeFragmentHome2Binding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slot numbers 1 to 26 are indexes into the bindings array, and index 0 is the root.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.card_view, 1);
        sViewsWithIds.put(R.id.card_view2, 2);
        sViewsWithIds.put(R.id.card_view3, 3);
        sViewsWithIds.put(R.id.card_view4, 4);
        sViewsWithIds.put(R.id.cleaning, 5);
        sViewsWithIds.put(R.id.complain_count, 6);
        sViewsWithIds.put(R.id.feedback, 7);
        sViewsWithIds.put(R.id.icon, 8);
        sViewsWithIds.put(R.id.image, 9);
        sViewsWithIds.put(R.id.iv_bg, 10);
        sViewsWithIds.put(R.id.linear, 11);
        sViewsWithIds.put(R.id.lingling, 12);
        sViewsWithIds.put(R.id.mProgressBar, 13);
        sViewsWithIds.put(R.id.month_recycler_view, 14);
        sViewsWithIds.put(R.id.repair_recycler_view, 15);
        sViewsWithIds.put(R.id.scan, 16);
        sViewsWithIds.put(R.id.smart_layout, 17);
        sViewsWithIds.put(R.id.today_recycler_view, 18);
        sViewsWithIds.put(R.id.tv_benzhou, 19);
        sViewsWithIds.put(R.id.tv_hi, 20);
        sViewsWithIds.put(R.id.tv_jinri, 21);
        sViewsWithIds.put(R.id.tv_renwu, 22);
        sViewsWithIds.put(R.id.tv_time, 23);
        sViewsWithIds.put(R.id.tv_yue, 24);
        sViewsWithIds.put(R.id.view, 25);
        sViewsWithIds.put(R.id.week_recycler_view, 26);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // listeners
    private final View.OnClickListener mCallback1;
    private final View.OnClickListener mCallback2;
    private final View.OnClickListener mCallback3;
    private final View.OnClickListener mCallback4;

    public HomeFragmentHome2BindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 27 slots: the 26 ids above plus the root.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 27, sIncludes, sViewsWithIds));
    }
    private HomeFragmentHome2BindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // There is one local field slot, used for the vm.data LiveData at index 0.
        super(bindingComponent, root, 1
            , (androidx.cardview.widget.CardView) bindings[1]
            , (androidx.cardview.widget.CardView) bindings[2]
            , (androidx.cardview.widget.CardView) bindings[3]
            , (androidx.cardview.widget.CardView) bindings[4]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[9]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[10]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.LinearLayout) bindings[12]
            , (android.widget.ProgressBar) bindings[13]
            , (androidx.recyclerview.widget.RecyclerView) bindings[14]
            , (androidx.recyclerview.widget.RecyclerView) bindings[15]
            , (android.widget.LinearLayout) bindings[16]
            , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[17]
            , (androidx.recyclerview.widget.RecyclerView) bindings[18]
            , (android.widget.TextView) bindings[19]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[20]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[22]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[23]
            , (android.widget.TextView) bindings[24]
            , (android.view.View) bindings[25]
            , (androidx.recyclerview.widget.RecyclerView) bindings[26]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new OnClickListener(this, 1);
        // These listeners and mCallback1 above carry the source ids 1 to 4 that
        // _internalCallbackOnClick switches on. They are built once here and never replaced.
        mCallback2 = new OnClickListener(this, 2);
        mCallback3 = new OnClickListener(this, 3);
        mCallback4 = new OnClickListener(this, 4);
        // Replaces the all-ones start value of mDirtyFlags with 0x4, so the first pass refreshes
        // both the texts and the listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 alone is enough for a full refresh because the text block tests the mask 0x7
                // and the listener block tests 0x4.
                mDirtyFlags = 0x4L;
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
        if (BR.vm == variableId) {
            setVm((HomeViewModel2) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVm(@Nullable HomeViewModel2 Vm) {
        this.mVm = Vm;
        synchronized(this) {
            // Sets only bit 0x2, so the next pass rereads vm.data and the texts but skips the
            // listeners. The listeners need no update because they read mVm at click time.
            mDirtyFlags |= 0x2L;
        }
        // Tells observers of this binding that vm changed, then schedules the pass that picks up
        // the new bit.
        notifyPropertyChanged(BR.vm);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Case 0 matches the slot that updateLiveDataRegistration(0, ...) gives to
                // vm.data. Any other slot is ignored.
                return onChangeVmData((LiveData<HomeAppBean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVmData(LiveData<HomeAppBean> VmData, int fieldId) {
        // Only a whole-object change (BR._all) marks the texts dirty. A change reported for any
        // other field id returns false and triggers nothing.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are copied and cleared under the lock. A change that arrives during the
            // pass then sets bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        HomeViewModel2 vm = mVm;
        LiveData<HomeAppBean> vmData = null;
        HomeAppBean vmDataGetValue = null;
        String vmDataHello = null;
        String vmDataWeekDate = null;

        // The mask 0x7 covers all three bits, so a new vm, a new vm.data value or a full refresh
        // each rereads the chain. Example: after setVm the dirty value is 0x2, and 0x2 & 0x7 is
        // nonzero, so the texts update; 0x2 & 0x4 is zero, so the listener block is skipped.
        if ((dirtyFlags & 0x7L) != 0) {
                if (vm != null) {
                    // read vm.data
                    vmData = vm.getData();
                }
                // This runs even when vm or vmData is null, so slot 0 is updated to whatever the
                // current vm gives.
                updateLiveDataRegistration(0, vmData);
                if (vmData != null) {
                    // read vm.data.getValue()
                    vmDataGetValue = vmData.getValue();
                }
                // A null vm, vm.data or value leaves hello and weekDate null, and those nulls are
                // what tvHi and tvTime receive.
                if (vmDataGetValue != null) {
                    // read vm.data.getValue().hello, vm.data.getValue().weekDate
                    vmDataHello = vmDataGetValue.getHello();
                    vmDataWeekDate = vmDataGetValue.getWeekDate();
                }
        }
        // Listeners are attached only on a full refresh, since they never change once built.
        if ((dirtyFlags & 0x4L) != 0) {
            // The callback numbers do not follow line order: tvRenwu gets 1 (getRepair), tvJinri 2
            // (getToday), tvBenzhou 3 (getWeek) and tvYue 4 (getMonth), matching the switch in
            // _internalCallbackOnClick.
            this.tvBenzhou.setOnClickListener(mCallback3);
            this.tvJinri.setOnClickListener(mCallback2);
            this.tvRenwu.setOnClickListener(mCallback1);
            this.tvYue.setOnClickListener(mCallback4);
        }
        if ((dirtyFlags & 0x7L) != 0) {
            TextViewBindingAdapter.setText(this.tvHi, vmDataHello);
            TextViewBindingAdapter.setText(this.tvTime, vmDataWeekDate);
        }
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        // The click is dropped when no model is set.
        HomeViewModel2 vm = mVm;
        if (vm == null) {
            return;
        }
        // Example: mCallback3, which is set on tvBenzhou, carries id 3, and id 3 selects
        // vm.getWeek(). An id outside 1 to 4 does nothing.
        switch(sourceId) {
            case 1: vm.getRepair(); break;
            case 2: vm.getToday(); break;
            case 3: vm.getWeek(); break;
            case 4: vm.getMonth(); break;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): vm.data
        flag 1 (0x2L): vm
        flag 2 (0x4L): null
    flag mapping end*/
}
