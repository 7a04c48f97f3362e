/*
 * Declares the abstract binding for the R.layout.repair_activity_repair_info layout. It holds
 * final references to the layout's views and its two included sub-bindings, plus a bindable
 * RepairInfoViewModel. The static inflate overloads all end in ViewDataBinding.inflateInternal
 * with that layout id, and the bind overloads end in ViewDataBinding.bind, so callers get the
 * concrete binding that the data binding library maps to this layout, typed as this class. After
 * creating it, a caller hands over the view model through setVm, which a subclass implements;
 * getVm only reads back the stored field.
 */
package com.xx.thy.repair.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.xx.thy.repair.R;
import com.xx.thy.repair.ui.info.RepairInfoViewModel;
import com.xx.thy.service.widget.AppTitle;

public abstract class RepairActivityRepairInfoBinding extends ViewDataBinding {

  /**
   * includeComment and includeFeedback are bindings of layouts included in this one; the subclass
   * registers them as contained bindings so that they are invalidated and executed along with it.
   */
  @NonNull
  public final RepairLayoutCommentBinding includeComment;

  @NonNull
  public final RepairLayoutFeedbackBinding includeFeedback;

  /**
   * The line* fields are typed only as View, so callers get no widget-specific API from them.
   */
  @NonNull
  public final View lineDate;

  @NonNull
  public final View lineFloor;

  @NonNull
  public final View lineNum;

  @NonNull
  public final View lineOwner;

  @NonNull
  public final View linePhone;

  @NonNull
  public final View lineProject;

  @NonNull
  public final View lineRemark;

  @NonNull
  public final View lineRepairImage;

  @NonNull
  public final LinearLayout linear;

  @NonNull
  public final LinearLayout llRepair;

  @NonNull
  public final RecyclerView recyclerImage;

  @NonNull
  public final AppTitle titleLayout;

  /**
   * Of the text views, the subclass writes text only to tvDate, tvFloor, tvOrderNum, tvOwner,
   * tvPhone, tvProject and tvRemark, and attaches clicks only to tvRepairLeft and tvRepairRight;
   * the rest are exposed as plain references.
   */
  @NonNull
  public final AppCompatTextView transfer;

  @NonNull
  public final AppCompatTextView tvDate;

  @NonNull
  public final AppCompatTextView tvDateTip;

  @NonNull
  public final AppCompatTextView tvFloor;

  @NonNull
  public final AppCompatTextView tvFloorTip;

  @NonNull
  public final AppCompatTextView tvImageTip;

  @NonNull
  public final AppCompatTextView tvOrderNum;

  @NonNull
  public final AppCompatTextView tvOrderNumTip;

  @NonNull
  public final AppCompatTextView tvOwner;

  @NonNull
  public final AppCompatTextView tvOwnerTip;

  @NonNull
  public final AppCompatTextView tvPhone;

  @NonNull
  public final AppCompatTextView tvPhoneTip;

  @NonNull
  public final AppCompatTextView tvProject;

  @NonNull
  public final AppCompatTextView tvProjectTip;

  @NonNull
  public final AppCompatTextView tvReceive;

  @NonNull
  public final AppCompatTextView tvRemark;

  @NonNull
  public final AppCompatTextView tvRemarkTip;

  @NonNull
  public final AppCompatTextView tvRepairLeft;

  @NonNull
  public final AppCompatTextView tvRepairRight;

  @Bindable
  protected RepairInfoViewModel mVm;

  /**
   * Each view argument is stored in the final field of the same name. _localFieldCount tells
   * ViewDataBinding how many observable local slots the subclass tracks; the shown subclass passes
   * 4.
   */
  protected RepairActivityRepairInfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RepairLayoutCommentBinding includeComment, RepairLayoutFeedbackBinding includeFeedback,
      View lineDate, View lineFloor, View lineNum, View lineOwner, View linePhone,
      View lineProject, View lineRemark, View lineRepairImage, LinearLayout linear,
      LinearLayout llRepair, RecyclerView recyclerImage, AppTitle titleLayout,
      AppCompatTextView transfer, AppCompatTextView tvDate, AppCompatTextView tvDateTip,
      AppCompatTextView tvFloor, AppCompatTextView tvFloorTip, AppCompatTextView tvImageTip,
      AppCompatTextView tvOrderNum, AppCompatTextView tvOrderNumTip, AppCompatTextView tvOwner,
      AppCompatTextView tvOwnerTip, AppCompatTextView tvPhone, AppCompatTextView tvPhoneTip,
      AppCompatTextView tvProject, AppCompatTextView tvProjectTip, AppCompatTextView tvReceive,
      AppCompatTextView tvRemark, AppCompatTextView tvRemarkTip, AppCompatTextView tvRepairLeft,
      AppCompatTextView tvRepairRight) {
    // The base class receives the root and the slot count before any view field is assigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.includeComment = includeComment;
    this.includeFeedback = includeFeedback;
    this.lineDate = lineDate;
    this.lineFloor = lineFloor;
    this.lineNum = lineNum;
    this.lineOwner = lineOwner;
    this.linePhone = linePhone;
    this.lineProject = lineProject;
    this.lineRemark = lineRemark;
    this.lineRepairImage = lineRepairImage;
    this.linear = linear;
    this.llRepair = llRepair;
    this.recyclerImage = recyclerImage;
    this.titleLayout = titleLayout;
    this.transfer = transfer;
    this.tvDate = tvDate;
    this.tvDateTip = tvDateTip;
    this.tvFloor = tvFloor;
    this.tvFloorTip = tvFloorTip;
    this.tvImageTip = tvImageTip;
    this.tvOrderNum = tvOrderNum;
    this.tvOrderNumTip = tvOrderNumTip;
    this.tvOwner = tvOwner;
    this.tvOwnerTip = tvOwnerTip;
    this.tvPhone = tvPhone;
    this.tvPhoneTip = tvPhoneTip;
    this.tvProject = tvProject;
    this.tvProjectTip = tvProjectTip;
    this.tvReceive = tvReceive;
    this.tvRemark = tvRemark;
    this.tvRemarkTip = tvRemarkTip;
    this.tvRepairLeft = tvRepairLeft;
    this.tvRepairRight = tvRepairRight;
  }

  /**
   * Implementations store the model, mark it dirty and schedule a rebind; passing null clears the
   * model, so the bound texts are set to null on the next pass.
   */
  public abstract void setVm(@Nullable RepairInfoViewModel vm);

  @Nullable
  public RepairInfoViewModel getVm() {
    // Returns whatever setVm last stored, or null if it was never called.
    return mVm;
  }

  @NonNull
  public static RepairActivityRepairInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with DataBindingUtil's default component, so only a global component set there
    // affects binding adapters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RepairActivityRepairInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout id and returns its binding cast to this class; with
    // attachToRoot true the view is added to root, and with false root only supplies layout
    // params.
    return ViewDataBinding.<RepairActivityRepairInfoBinding>inflateInternal(inflater, R.layout.repair_activity_repair_info, root, attachToRoot, component);
  }

  @NonNull
  public static RepairActivityRepairInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Parentless variant that again uses the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RepairActivityRepairInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // root is null and attachToRoot is false, so no parent layout params are applied to the
    // inflated view.
    return ViewDataBinding.<RepairActivityRepairInfoBinding>inflateInternal(inflater, R.layout.repair_activity_repair_info, null, false, component);
  }

  public static RepairActivityRepairInfoBinding bind(@NonNull View view) {
    // Binds an already inflated view rather than inflating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RepairActivityRepairInfoBinding bind(@NonNull View view,
      @Nullable Object component) {
    // ViewDataBinding.bind resolves the binding for this layout id, and the result is cast to this
    // class.
    return (RepairActivityRepairInfoBinding)bind(component, view, R.layout.repair_activity_repair_info);
  }
}
