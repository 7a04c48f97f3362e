/*
 * Concrete title-bar binding that writes a TitleBean's texts and visibility flags into the three
 * views. setBean, or a change inside the observed ObservableField reported to onFieldChange, sets
 * a dirty bit and asks for a rebind. executeBindings later reads and clears the bits under the
 * lock and, if any bit was set, pushes all four values at once. mDirtyFlags is shared between
 * these callers, which is why every access to it is synchronized.
 */
package com.xx.thy.service.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.xx.thy.service.BR;
import com.xx.thy.service.widget.TitleBean;

/**
 * Indices 1 to 3 are the back arrow, title and operate button, found by their binding tags.
 */
public class ServerLayoutTitleBindingImpl extends ServerLayoutTitleBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final ConstraintLayout mboundView0;

    public ServerLayoutTitleBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots, with 0 being the root ConstraintLayout.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ServerLayoutTitleBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 1 observable slot: 0 bean.
        super(bindingComponent, root, 1
            , (AppCompatImageView) bindings[1]
            , (AppCompatTextView) bindings[3]
            , (AppCompatTextView) bindings[2]
            );
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Clears the binding tags so they do not stay on the views once they are mapped.
        this.titleLayoutBack.setTag(null);
        this.titleLayoutOperate.setTag(null);
        this.titleLayoutTitle.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the invalidate-all bit, and setting it also replaces the all-ones initial
                // value.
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
        if (BR.bean == variableId) {
            setBean((ObservableField<TitleBean>) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setBean(@Nullable ObservableField<TitleBean> Bean) {
        // Moves the change listener in slot 0 from the old field to the new one, so only the
        // current bean's updates reach onFieldChange.
        updateRegistration(0, Bean);
        this.mBean = Bean;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.bean);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the bean field, and BR._all is the id an ObservableField reports when it is
        // set. A new TitleBean placed in the field therefore marks bit 0x1 and returns true to
        // request a rebind.
        if (localFieldId == 0 && fieldId == BR._all) {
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ObservableField<TitleBean> bean = mBean;
        TitleBean beanGet = null;
        String beanGetTitle = null;
        String beanGetOperate = null;
        int beanGetShowArrowVisibility = 0;
        int beanGetShowOperateVisibility = 0;

        // Either bit triggers the full update, since both bits lead to the same four view writes.
        if ((dirtyFlags & 0x3L) != 0) {
                if (bean != null) {
                    // read bean.get()
                    beanGet = bean.get();
                }
                if (beanGet != null) {
                    // read bean.get().title, .operate, .showArrow, .showOperate
                    beanGetTitle = beanGet.getTitle();
                    beanGetOperate = beanGet.getOperate();
                    // Example: showArrow true and showOperate false give VISIBLE for the arrow and
                    // GONE for the operate button.
                    beanGetShowArrowVisibility = beanGet.getShowArrow() ? View.VISIBLE : View.GONE;
                    beanGetShowOperateVisibility = beanGet.getShowOperate() ? View.VISIBLE : View.GONE;
                }
                // With a null bean or a null value inside it, both visibilities stay 0, which is
                // View.VISIBLE, and both texts are set to null.
                this.titleLayoutBack.setVisibility(beanGetShowArrowVisibility);
                TextViewBindingAdapter.setText(this.titleLayoutOperate, beanGetOperate);
                this.titleLayoutOperate.setVisibility(beanGetShowOperateVisibility);
                TextViewBindingAdapter.setText(this.titleLayoutTitle, beanGetTitle);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        0x1L: bean
        0x2L: invalidate all
    flag mapping end*/
}
