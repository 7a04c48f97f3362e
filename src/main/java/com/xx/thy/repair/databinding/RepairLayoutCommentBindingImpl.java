/*
 * Wires the comment layout's sixteen views into its binding so code can set the rating and texts
 * itself: a root ConstraintLayout, five line views, a RatingBar and nine text views. The layout
 * declares no variables, so setVariable refuses every id. Each binding pass only clears the dirty
 * flags.
 */
package com.xx.thy.repair.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.xx.thy.repair.BR;
import com.xx.thy.repair.R;

/**
 * Binding for repair_layout_comment: the owner's rating of a completed order, filled in by code.
 */
public class RepairLayoutCommentBindingImpl extends RepairLayoutCommentBinding {
    /**
     * Each number is an index into the array passed to the parent constructor, with 0 kept for the
     * root. Adding an id needs a new slot and a larger count in the mapBindings call.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.line_comment_tip, 1);
        sViewsWithIds.put(R.id.line_operate, 2);
        sViewsWithIds.put(R.id.line_repair, 3);
        sViewsWithIds.put(R.id.line_repair_date, 4);
        sViewsWithIds.put(R.id.line_star, 5);
        sViewsWithIds.put(R.id.rating_bar, 6);
        sViewsWithIds.put(R.id.tv_comment_operate_tip, 7);
        sViewsWithIds.put(R.id.tv_comment_operator, 8);
        sViewsWithIds.put(R.id.tv_comment_remark, 9);
        sViewsWithIds.put(R.id.tv_comment_tip, 10);
        sViewsWithIds.put(R.id.tv_repair, 11);
        sViewsWithIds.put(R.id.tv_repair_date, 12);
        sViewsWithIds.put(R.id.tv_repair_date_tip, 13);
        sViewsWithIds.put(R.id.tv_repair_tip, 14);
        sViewsWithIds.put(R.id.tv_star_tip, 15);
    }

    public RepairLayoutCommentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 16 is the array size, the root plus the fifteen mapped views, so every slot number above
        // must stay below it.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, null, sViewsWithIds));
    }

    private RepairLayoutCommentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 0 is passed too, so the root ConstraintLayout is also a field of the parent class.
        // Slot 6 is the RatingBar; the other slots are line views or text views, in the order the
        // parent's parameters expect.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.view.View) bindings[1]
            , (android.view.View) bindings[2]
            , (android.view.View) bindings[3]
            , (android.view.View) bindings[4]
            , (android.view.View) bindings[5]
            , (android.widget.RatingBar) bindings[6]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[8]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[9]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[10]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[11]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[12]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[13]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[14]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[15]);
        ((androidx.constraintlayout.widget.ConstraintLayout) bindings[0]).setTag(null);
        // Tags the root with this binding so DataBindingUtil.getBinding can find it from the view.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Resets the flags to the full-rebind bit alone; with no variables there is nothing
            // else to mark.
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
        // No variable is declared in this layout, so every id is refused and the value is ignored.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field count is 0, so no observed field can ask for a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Only the flags are reset. Texts and rating set from outside are never overwritten by
            // a later pass.
            mDirtyFlags = 0;
        }
    }

    /**
     * Every bit starts set until the constructor's invalidateAll narrows the flags to 0x2L.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
}
