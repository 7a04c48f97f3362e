/*
 * Holds the typed handle for the repair_layout_comment layout: sixteen public view references, set
 * once in the constructor, with no bindable variable, no setData and no getData. Because nothing
 * here holds data, callers write the ratings and texts directly through these fields, for example
 * ratingBar and the tv fields. The static inflate and bind methods pass this layout id to the data
 * binding library, and the overloads without a component use DataBindingUtil's default component.
 */
package com.xx.thy.repair.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RatingBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

import com.xx.thy.repair.R;

public abstract class RepairLayoutCommentBinding extends androidx.databinding.ViewDataBinding {
    /**
     * A ConstraintLayout held as a field of its own, apart from the binding's root.
     */
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout layoutComment;
    @NonNull
    public final View lineCommentTip;
    @NonNull
    public final View lineOperate;
    @NonNull
    public final View lineRepair;
    @NonNull
    public final View lineRepairDate;
    @NonNull
    public final View lineStar;
    /**
     * The only non-text input view here; its rating is read and set through the RatingBar API
     * directly.
     */
    @NonNull
    public final RatingBar ratingBar;
    @NonNull
    public final AppCompatTextView tvCommentOperateTip;
    @NonNull
    public final AppCompatTextView tvCommentOperator;
    @NonNull
    public final AppCompatTextView tvCommentRemark;
    @NonNull
    public final AppCompatTextView tvCommentTip;
    @NonNull
    public final AppCompatTextView tvRepair;
    @NonNull
    public final AppCompatTextView tvRepairDate;
    @NonNull
    public final AppCompatTextView tvRepairDateTip;
    @NonNull
    public final AppCompatTextView tvRepairTip;
    @NonNull
    public final AppCompatTextView tvStarTip;

    /**
     * The sixteen views must arrive in this exact order, since the parameters are matched by
     * position, not by name; _localFieldCount goes to the base class.
     */
    protected RepairLayoutCommentBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.constraintlayout.widget.ConstraintLayout layoutComment, View lineCommentTip
        , View lineOperate, View lineRepair, View lineRepairDate, View lineStar, RatingBar ratingBar
        , AppCompatTextView tvCommentOperateTip, AppCompatTextView tvCommentOperator
        , AppCompatTextView tvCommentRemark, AppCompatTextView tvCommentTip
        , AppCompatTextView tvRepair, AppCompatTextView tvRepairDate
        , AppCompatTextView tvRepairDateTip, AppCompatTextView tvRepairTip
        , AppCompatTextView tvStarTip
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.layoutComment = layoutComment;
        this.lineCommentTip = lineCommentTip;
        this.lineOperate = lineOperate;
        this.lineRepair = lineRepair;
        this.lineRepairDate = lineRepairDate;
        this.lineStar = lineStar;
        this.ratingBar = ratingBar;
        this.tvCommentOperateTip = tvCommentOperateTip;
        this.tvCommentOperator = tvCommentOperator;
        this.tvCommentRemark = tvCommentRemark;
        this.tvCommentTip = tvCommentTip;
        this.tvRepair = tvRepair;
        this.tvRepairDate = tvRepairDate;
        this.tvRepairDateTip = tvRepairDateTip;
        this.tvRepairTip = tvRepairTip;
        this.tvStarTip = tvStarTip;
    }
    @NonNull
    public static RepairLayoutCommentBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup root, boolean attachToRoot) {
        // root must be non-null here; with attachToRoot false it only supplies layout parameters.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static RepairLayoutCommentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The deprecated overload accepts a null root and an explicit component.
        return androidx.databinding.ViewDataBinding.<RepairLayoutCommentBinding>inflateInternal(inflater, R.layout.repair_layout_comment, root, attachToRoot, component);
    }
    @NonNull
    public static RepairLayoutCommentBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with a null parent, so the root gets no container layout parameters until it is
        // added to one.
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static RepairLayoutCommentBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return androidx.databinding.ViewDataBinding.<RepairLayoutCommentBinding>inflateInternal(inflater, R.layout.repair_layout_comment, null, false, component);
    }
    @NonNull
    public static RepairLayoutCommentBinding bind(@NonNull View view) {
        // Uses the default component; the view must come from repair_layout_comment.
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static RepairLayoutCommentBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast throws ClassCastException for a view whose binding type is not
        // RepairLayoutCommentBinding.
        return (RepairLayoutCommentBinding)bind(component, view, R.layout.repair_layout_comment);
    }
}
