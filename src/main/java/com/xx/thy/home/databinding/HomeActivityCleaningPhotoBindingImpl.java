/*
 * Concrete binding for home_activity_cleaning_photo that routes a tap on submit to vm.getSubmit().
 * The constructor fills nine slots through mapBindings and creates one OnClickListener that calls
 * back into _internalCallbackOnClick. The first executeBindings sees the invalidate-all bit and
 * attaches that listener to submit. After that, setVm only stores the view model; the click
 * handler reads mVm when the tap happens, so no rebind is needed.
 */
package com.xx.thy.home.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.xx.thy.home.BR;
import com.xx.thy.home.R;
import com.xx.thy.home.generated.callback.OnClickListener;
import com.xx.thy.home.ui.cleaning_photo.CleaningPhotoViewModel;

public class HomeActivityCleaningPhotoBindingImpl extends HomeActivityCleaningPhotoBinding  implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // submit is not listed; it carries an expression, so mapBindings finds it by its binding
        // tag and puts it in slot 1, leaving ids to start at 2.
        sViewsWithIds.put(R.id.but1, 2);
        sViewsWithIds.put(R.id.but2, 3);
        sViewsWithIds.put(R.id.but3, 4);
        sViewsWithIds.put(R.id.but4, 5);
        sViewsWithIds.put(R.id.mRecyclerView, 6);
        sViewsWithIds.put(R.id.radio, 7);
        sViewsWithIds.put(R.id.title_layout, 8);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback1;

    public HomeActivityCleaningPhotoBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 9 slots: the root, submit and seven views with ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private HomeActivityCleaningPhotoBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.RadioButton) bindings[2]
            , (android.widget.RadioButton) bindings[3]
            , (android.widget.RadioButton) bindings[4]
            , (android.widget.RadioButton) bindings[5]
            , (androidx.recyclerview.widget.RecyclerView) bindings[6]
            , (android.widget.RadioGroup) bindings[7]
            , (android.widget.Button) bindings[1]
            , (com.xx.thy.service.widget.AppTitle) bindings[8]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Clears the tags that mapBindings used to find the root and submit.
        this.submit.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new OnClickListener(this, 1);
        // Sets the invalidate-all bit, so the first executeBindings attaches mCallback1.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the only bit that executeBindings tests.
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
        // Example: setVariable(BR.vm, model) stores it and returns true; any other id returns
        // false and stores nothing.
        if (BR.vm == variableId) {
            setVm((CleaningPhotoViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVm(@Nullable CleaningPhotoViewModel Vm) {
        // The submit listener reads vm when clicked, so a new vm needs no rebind.
        this.mVm = Vm;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Copies and clears the flags under the lock, then binds outside it, so an invalidateAll
        // during the pass sets fresh flags for the next one.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Only a full invalidation attaches the listener; setVm sets no flag, so this runs after
        // construction and after later invalidateAll calls.
        if ((dirtyFlags & 0x2L) != 0) {
            this.submit.setOnClickListener(mCallback1);
        }
    }

    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // vm.getSubmit()
        CleaningPhotoViewModel vm = mVm;
        // With no view model set, a tap does nothing.
        if (vm != null) {
            // Any value returned is ignored; only the call itself matters.
            vm.getSubmit();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        0x1L: vm
        0x2L: invalidate all
    flag mapping end*/
}
