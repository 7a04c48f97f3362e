/*
 * Finds the binding class for an inflated view of this module, and translates between layout tags,
 * layout resource ids and bindable names. getDataBinder first turns the R.layout id into a small
 * local id through INTERNAL_LAYOUT_ID_LOOKUP. It then checks that the root view's tag names that
 * same layout before it builds the matching BindingImpl. getLayoutId goes the other way, from a
 * tag string to an R.layout id, and convertBrIdToString maps BR ids back to names. Every lookup
 * table is static and written only in static initializers, so the methods keep no per-call state
 * between them.
 */
package com.xx.thy.repair;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.xx.thy.repair.databinding.RepairActivityCompleteBindingImpl;
import com.xx.thy.repair.databinding.RepairActivityContactsBindingImpl;
import com.xx.thy.repair.databinding.RepairActivityRepairInfoBindingImpl;
import com.xx.thy.repair.databinding.RepairActivityRepairMainBindingImpl;
import com.xx.thy.repair.databinding.RepairActivityScheduleBindingImpl;
import com.xx.thy.repair.databinding.RepairActivityTransferBindingImpl;
import com.xx.thy.repair.databinding.RepairFragmentRepairListBindingImpl;
import com.xx.thy.repair.databinding.RepairItemType1BindingImpl;
import com.xx.thy.repair.databinding.RepairItemType2BindingImpl;
import com.xx.thy.repair.databinding.RepairItemType3BindingImpl;
import com.xx.thy.repair.databinding.RepairLayoutCommentBindingImpl;
import com.xx.thy.repair.databinding.RepairLayoutFeedbackBindingImpl;
import com.xx.thy.repair.databinding.RepairRecyclerImageItemBindingImpl;
import com.xx.thy.repair.databinding.RepairRecyclerItemsItemBindingImpl;
import com.xx.thy.repair.databinding.RepairRecyclerMenuItemBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local ids start at 1 and stay distinct, because SparseIntArray.get returns 0 for a missing
   * key, and getDataBinder reads 0 as "not a layout of this module".
   */
  private static final int LAYOUT_REPAIRACTIVITYCOMPLETE = 1;

  private static final int LAYOUT_REPAIRACTIVITYCONTACTS = 2;

  private static final int LAYOUT_REPAIRACTIVITYREPAIRINFO = 3;

  private static final int LAYOUT_REPAIRACTIVITYREPAIRMAIN = 4;

  private static final int LAYOUT_REPAIRACTIVITYSCHEDULE = 5;

  private static final int LAYOUT_REPAIRACTIVITYTRANSFER = 6;

  private static final int LAYOUT_REPAIRFRAGMENTREPAIRLIST = 7;

  private static final int LAYOUT_REPAIRITEMTYPE1 = 8;

  private static final int LAYOUT_REPAIRITEMTYPE2 = 9;

  private static final int LAYOUT_REPAIRITEMTYPE3 = 10;

  private static final int LAYOUT_REPAIRLAYOUTCOMMENT = 11;

  private static final int LAYOUT_REPAIRLAYOUTFEEDBACK = 12;

  private static final int LAYOUT_REPAIRRECYCLERIMAGEITEM = 13;

  private static final int LAYOUT_REPAIRRECYCLERITEMSITEM = 14;

  private static final int LAYOUT_REPAIRRECYCLERMENUITEM = 15;

  /**
   * Holds one entry for each layout that has a binding class here, so the capacity of 15 matches
   * the number of puts below.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(15);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.xx.thy.repair.R.layout.repair_activity_complete, LAYOUT_REPAIRACTIVITYCOMPLETE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.xx.thy.repair.R.layout.repair_activity_contacts, LAYOUT_REPAIRACTIVITYCONTACTS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.xx.thy.repair.R.layout.repair_activity_repair_info, LAYOUT_REPAIRACTIVITYREPAIRINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.xx.thy.repair.R.layout.repair_activity_repair_main, LAYOUT_REPAIRACTIVITYREPAIRMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.xx.thy.repair.R.layout.repair_activity_schedule, LAYOUT_REPAIRACTIVITYSCHEDULE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.xx.thy.repair.R.layout.repair_activity_transfer, LAYOUT_REPAIRACTIVITYTRANSFER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.xx.thy.repair.R.layout.repair_fragment_repair_list, LAYOUT_REPAIRFRAGMENTREPAIRLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.xx.thy.repair.R.layout.repair_item_type_1, LAYOUT_REPAIRITEMTYPE1);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.xx.thy.repair.R.layout.repair_item_type_2, LAYOUT_REPAIRITEMTYPE2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.xx.thy.repair.R.layout.repair_item_type_3, LAYOUT_REPAIRITEMTYPE3);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.xx.thy.repair.R.layout.repair_layout_comment, LAYOUT_REPAIRLAYOUTCOMMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.xx.thy.repair.R.layout.repair_layout_feedback, LAYOUT_REPAIRLAYOUTFEEDBACK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.xx.thy.repair.R.layout.repair_recycler_image_item, LAYOUT_REPAIRRECYCLERIMAGEITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.xx.thy.repair.R.layout.repair_recycler_items_item, LAYOUT_REPAIRRECYCLERITEMSITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.xx.thy.repair.R.layout.repair_recycler_menu_item, LAYOUT_REPAIRRECYCLERMENUITEM);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // A layout id that is not in the table yields 0. The method then skips the tag check and falls
    // through to return null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The root view's tag is the only thing that confirms which layout file was inflated, so a
      // view without a tag is rejected before any binding is built.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Each case needs the tag to equal its exact layout string. For example, a view inflated
      // from repair_item_type_1 whose tag is "layout/repair_item_type_1_0" gets a
      // RepairItemType1BindingImpl. The same view tagged "layout/repair_item_type_2_0" hits the
      // throw in that case instead, even though a binding exists for type 2.
      switch(localizedLayoutId) {
        case  LAYOUT_REPAIRACTIVITYCOMPLETE: {
          if ("layout/repair_activity_complete_0".equals(tag)) {
            return new RepairActivityCompleteBindingImpl(component, view);
          }
          // A tag that belongs to another layout, or any non-string tag, ends here, and the
          // message reports the tag it received.
          throw new IllegalArgumentException("The tag for repair_activity_complete is invalid. Received: " + tag);
        }
        case  LAYOUT_REPAIRACTIVITYCONTACTS: {
          if ("layout/repair_activity_contacts_0".equals(tag)) {
            return new RepairActivityContactsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for repair_activity_contacts is invalid. Received: " + tag);
        }
        case  LAYOUT_REPAIRACTIVITYREPAIRINFO: {
          if ("layout/repair_activity_repair_info_0".equals(tag)) {
            return new RepairActivityRepairInfoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for repair_activity_repair_info is invalid. Received: " + tag);
        }
        case  LAYOUT_REPAIRACTIVITYREPAIRMAIN: {
          if ("layout/repair_activity_repair_main_0".equals(tag)) {
            return new RepairActivityRepairMainBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for repair_activity_repair_main is invalid. Received: " + tag);
        }
        case  LAYOUT_REPAIRACTIVITYSCHEDULE: {
          if ("layout/repair_activity_schedule_0".equals(tag)) {
            return new RepairActivityScheduleBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for repair_activity_schedule is invalid. Received: " + tag);
        }
        case  LAYOUT_REPAIRACTIVITYTRANSFER: {
          if ("layout/repair_activity_transfer_0".equals(tag)) {
            return new RepairActivityTransferBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for repair_activity_transfer is invalid. Received: " + tag);
        }
        case  LAYOUT_REPAIRFRAGMENTREPAIRLIST: {
          if ("layout/repair_fragment_repair_list_0".equals(tag)) {
            return new RepairFragmentRepairListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for repair_fragment_repair_list is invalid. Received: " + tag);
        }
        case  LAYOUT_REPAIRITEMTYPE1: {
          if ("layout/repair_item_type_1_0".equals(tag)) {
            return new RepairItemType1BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for repair_item_type_1 is invalid. Received: " + tag);
        }
        case  LAYOUT_REPAIRITEMTYPE2: {
          if ("layout/repair_item_type_2_0".equals(tag)) {
            return new RepairItemType2BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for repair_item_type_2 is invalid. Received: " + tag);
        }
        case  LAYOUT_REPAIRITEMTYPE3: {
          if ("layout/repair_item_type_3_0".equals(tag)) {
            return new RepairItemType3BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for repair_item_type_3 is invalid. Received: " + tag);
        }
        case  LAYOUT_REPAIRLAYOUTCOMMENT: {
          if ("layout/repair_layout_comment_0".equals(tag)) {
            return new RepairLayoutCommentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for repair_layout_comment is invalid. Received: " + tag);
        }
        case  LAYOUT_REPAIRLAYOUTFEEDBACK: {
          if ("layout/repair_layout_feedback_0".equals(tag)) {
            return new RepairLayoutFeedbackBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for repair_layout_feedback is invalid. Received: " + tag);
        }
        case  LAYOUT_REPAIRRECYCLERIMAGEITEM: {
          if ("layout/repair_recycler_image_item_0".equals(tag)) {
            return new RepairRecyclerImageItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for repair_recycler_image_item is invalid. Received: " + tag);
        }
        case  LAYOUT_REPAIRRECYCLERITEMSITEM: {
          if ("layout/repair_recycler_items_item_0".equals(tag)) {
            return new RepairRecyclerItemsItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for repair_recycler_items_item is invalid. Received: " + tag);
        }
        case  LAYOUT_REPAIRRECYCLERMENUITEM: {
          if ("layout/repair_recycler_menu_item_0".equals(tag)) {
            return new RepairRecyclerMenuItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for repair_recycler_menu_item is invalid. Received: " + tag);
        }
      }
    }
    // The switch has a case for every one of the 15 local ids and each case either returns or
    // throws, so null is reached only for layout ids missing from INTERNAL_LAYOUT_ID_LOOKUP.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array has no first view to read a tag from, so the method returns null
    // before any lookup.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // Only the first view's tag is checked, and only for layouts known to this module. Every path
    // that does not throw ends in null, because no layout in this table is handled as a multi-view
    // binding here.
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag cannot be a key in the table, so it maps straight to 0, the same result as an
    // unknown tag.
    if (tag == null) {
      return 0;
    }
    // Example: "layout/repair_layout_comment_0" yields R.layout.repair_layout_comment. A tag such
    // as "layout/other_0" gives a null Integer, which becomes 0 instead of failing on unboxing.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get returns null for a key it does not hold, so ids 0 to 3 give "_all", "bean",
    // "data" or "vm", and any other id gives null.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Lists the mappers of the androidx base adapters library and of the common and service
    // modules, so binding lookups can reach layouts and BR ids that this module's tables do not
    // hold. The capacity of 3 matches the three adds.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(3);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.xx.thy.common.DataBinderMapperImpl());
    result.add(new com.xx.thy.service.DataBinderMapperImpl());
    return result;
  }

  /**
   * As a nested holder class, it is initialized only when sKeys is first read, which happens on
   * the first call to convertBrIdToString.
   */
  private static class InnerBrLookup {
    /**
     * Its keys and names must stay in step with the constants in BR, because the mapping is
     * written out here by hand and not read from BR.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(4);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "bean");
      sKeys.put(2, "data");
      sKeys.put(3, "vm");
    }
  }

  /**
   * It is built lazily on the first getLayoutId call with a non-null tag. Its keys are the same
   * tag strings that getDataBinder checks, so the two tables must stay consistent: a tag added to
   * one but not the other would resolve in one direction only.
   */
  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(15);

    static {
      sKeys.put("layout/repair_activity_complete_0", com.xx.thy.repair.R.layout.repair_activity_complete);
      sKeys.put("layout/repair_activity_contacts_0", com.xx.thy.repair.R.layout.repair_activity_contacts);
      sKeys.put("layout/repair_activity_repair_info_0", com.xx.thy.repair.R.layout.repair_activity_repair_info);
      sKeys.put("layout/repair_activity_repair_main_0", com.xx.thy.repair.R.layout.repair_activity_repair_main);
      sKeys.put("layout/repair_activity_schedule_0", com.xx.thy.repair.R.layout.repair_activity_schedule);
      sKeys.put("layout/repair_activity_transfer_0", com.xx.thy.repair.R.layout.repair_activity_transfer);
      sKeys.put("layout/repair_fragment_repair_list_0", com.xx.thy.repair.R.layout.repair_fragment_repair_list);
      sKeys.put("layout/repair_item_type_1_0", com.xx.thy.repair.R.layout.repair_item_type_1);
      sKeys.put("layout/repair_item_type_2_0", com.xx.thy.repair.R.layout.repair_item_type_2);
      sKeys.put("layout/repair_item_type_3_0", com.xx.thy.repair.R.layout.repair_item_type_3);
      sKeys.put("layout/repair_layout_comment_0", com.xx.thy.repair.R.layout.repair_layout_comment);
      sKeys.put("layout/repair_layout_feedback_0", com.xx.thy.repair.R.layout.repair_layout_feedback);
      sKeys.put("layout/repair_recycler_image_item_0", com.xx.thy.repair.R.layout.repair_recycler_image_item);
      sKeys.put("layout/repair_recycler_items_item_0", com.xx.thy.repair.R.layout.repair_recycler_items_item);
      sKeys.put("layout/repair_recycler_menu_item_0", com.xx.thy.repair.R.layout.repair_recycler_menu_item);
    }
  }
}
