/*
 * Maps this module's layout resource ids and view tags to their binding classes for the data
 * binding library. getDataBinder turns a layout id into a local code from 1 to 10 through
 * INTERNAL_LAYOUT_ID_LOOKUP, checks the root view's tag and builds the matching binding.
 * getLayoutId goes the other way, from tag to layout id, and convertBrIdToString names the BR ids.
 * collectDependencies supplies the mappers of three other modules. All lookup tables are static,
 * filled once at class initialization and afterwards only read.
 */
package com.xx.thy.inspect;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.xx.thy.inspect.databinding.InspectActivityBindingCardBindingImpl;
import com.xx.thy.inspect.databinding.InspectActivityImageBindingImpl;
import com.xx.thy.inspect.databinding.InspectActivityInspectInfoBindingImpl;
import com.xx.thy.inspect.databinding.InspectActivityInspectMainBindingImpl;
import com.xx.thy.inspect.databinding.InspectActivityInspectScheduleBindingImpl;
import com.xx.thy.inspect.databinding.InspectActivityProcessingBindingImpl;
import com.xx.thy.inspect.databinding.InspectActivityPunchCardBindingImpl;
import com.xx.thy.inspect.databinding.InspectActivityReadNfcBindingImpl;
import com.xx.thy.inspect.databinding.InspectActivityWriteNfcBindingImpl;
import com.xx.thy.inspect.databinding.InspectFragmentInspectListBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local codes start at 1 because SparseIntArray.get returns 0 for a missing key, so 0 means "not
   * this module's layout"; each code must stay distinct and match one switch case in
   * getDataBinder.
   */
  private static final int LAYOUT_INSPECTACTIVITYBINDINGCARD = 1;

  private static final int LAYOUT_INSPECTACTIVITYIMAGE = 2;

  private static final int LAYOUT_INSPECTACTIVITYINSPECTINFO = 3;

  private static final int LAYOUT_INSPECTACTIVITYINSPECTMAIN = 4;

  private static final int LAYOUT_INSPECTACTIVITYINSPECTSCHEDULE = 5;

  private static final int LAYOUT_INSPECTACTIVITYPROCESSING = 6;

  private static final int LAYOUT_INSPECTACTIVITYPUNCHCARD = 7;

  private static final int LAYOUT_INSPECTACTIVITYREADNFC = 8;

  private static final int LAYOUT_INSPECTACTIVITYWRITENFC = 9;

  private static final int LAYOUT_INSPECTFRAGMENTINSPECTLIST = 10;




  /**
   * Capacity 10 matches the ten entries put below. Keys are R.layout ids, and values are the
   * local constants 1 to 10 used by the switch.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(10);

  static {
    // Each put links one R.layout id to its local code; a layout added here also needs a switch
    // case and a tag entry in InnerLayoutIdLookup, or getDataBinder falls out of the switch and
    // returns null for it.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.inspect_activity_binding_card, LAYOUT_INSPECTACTIVITYBINDINGCARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.inspect_activity_image, LAYOUT_INSPECTACTIVITYIMAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.inspect_activity_inspect_info, LAYOUT_INSPECTACTIVITYINSPECTINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.inspect_activity_inspect_main, LAYOUT_INSPECTACTIVITYINSPECTMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.inspect_activity_inspect_schedule, LAYOUT_INSPECTACTIVITYINSPECTSCHEDULE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.inspect_activity_processing, LAYOUT_INSPECTACTIVITYPROCESSING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.inspect_activity_punch_card, LAYOUT_INSPECTACTIVITYPUNCHCARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.inspect_activity_read_nfc, LAYOUT_INSPECTACTIVITYREADNFC);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.inspect_activity_write_nfc, LAYOUT_INSPECTACTIVITYWRITENFC);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.inspect_fragment_inspect_list, LAYOUT_INSPECTFRAGMENTINSPECTLIST);
  }

  /**
   * Builds the binding for a single root view: unknown layout ids give null without touching the
   * view, while known ones require a tag equal to the expected string or an exception is thrown.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // Example: layoutId R.layout.inspect_activity_image gives code 2, while any id not put in the
    // table gives 0 and skips straight to return null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag is read only for known layouts, so a view without a tag fails only when this
      // module owns the layout.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_INSPECTACTIVITYBINDINGCARD: {
          // Tags have the form layout/<name>_0; equals is called on the literal, so a tag that is
          // not a String simply fails the match and reaches the throw, which prints the received
          // tag.
          if ("layout/inspect_activity_binding_card_0".equals(tag)) {
            return new InspectActivityBindingCardBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for inspect_activity_binding_card is invalid. Received: " + tag);
        }
        case  LAYOUT_INSPECTACTIVITYIMAGE: {
          // Trace: code 2 with tag "layout/inspect_activity_image_0" returns a new
          // InspectActivityImageBindingImpl built on the given component and view.
          if ("layout/inspect_activity_image_0".equals(tag)) {
            return new InspectActivityImageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for inspect_activity_image is invalid. Received: " + tag);
        }
        case  LAYOUT_INSPECTACTIVITYINSPECTINFO: {
          if ("layout/inspect_activity_inspect_info_0".equals(tag)) {
            return new InspectActivityInspectInfoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for inspect_activity_inspect_info is invalid. Received: " + tag);
        }
        case  LAYOUT_INSPECTACTIVITYINSPECTMAIN: {
          if ("layout/inspect_activity_inspect_main_0".equals(tag)) {
            return new InspectActivityInspectMainBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for inspect_activity_inspect_main is invalid. Received: " + tag);
        }
        case  LAYOUT_INSPECTACTIVITYINSPECTSCHEDULE: {
          if ("layout/inspect_activity_inspect_schedule_0".equals(tag)) {
            return new InspectActivityInspectScheduleBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for inspect_activity_inspect_schedule is invalid. Received: " + tag);
        }
        case  LAYOUT_INSPECTACTIVITYPROCESSING: {
          if ("layout/inspect_activity_processing_0".equals(tag)) {
            return new InspectActivityProcessingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for inspect_activity_processing is invalid. Received: " + tag);
        }
        case  LAYOUT_INSPECTACTIVITYPUNCHCARD: {
          if ("layout/inspect_activity_punch_card_0".equals(tag)) {
            return new InspectActivityPunchCardBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for inspect_activity_punch_card is invalid. Received: " + tag);
        }
        case  LAYOUT_INSPECTACTIVITYREADNFC: {
          if ("layout/inspect_activity_read_nfc_0".equals(tag)) {
            return new InspectActivityReadNfcBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for inspect_activity_read_nfc is invalid. Received: " + tag);
        }
        case  LAYOUT_INSPECTACTIVITYWRITENFC: {
          if ("layout/inspect_activity_write_nfc_0".equals(tag)) {
            return new InspectActivityWriteNfcBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for inspect_activity_write_nfc is invalid. Received: " + tag);
        }
        case  LAYOUT_INSPECTFRAGMENTINSPECTLIST: {
          if ("layout/inspect_fragment_inspect_list_0".equals(tag)) {
            return new InspectFragmentInspectListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for inspect_fragment_inspect_list is invalid. Received: " + tag);
        }
      }
    }
    // Reached only for layout ids missing from INTERNAL_LAYOUT_ID_LOOKUP, since every case either
    // returns or throws.
    return null;
  }

  /**
   * Variant for layouts with several root views: a null or empty array gives null, and for a known
   * layout the first view must carry a tag, but the method returns null in every case that does
   * not throw.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  /**
   * Inverse of the tag check in getDataBinder: for example "layout/inspect_activity_read_nfc_0"
   * gives R.layout.inspect_activity_read_nfc, while a null or unknown tag gives 0, keeping the
   * 0-means-absent convention.
   */
  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // The null check keeps a missing entry from being unboxed, which would throw
    // NullPointerException.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Returns the name for BR ids 0 to 3, so 3 gives "vm"; SparseArray.get yields null for any other
   * id.
   */
  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Lists the mappers of the other modules this one depends on; a new list is built on each call,
   * sized for its three entries.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(3);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.xx.thy.common.DataBinderMapperImpl());
    result.add(new com.xx.thy.service.DataBinderMapperImpl());
    return result;
  }

  /**
   * Nested holder class, so the table is built only when the class is first used, through JVM
   * class initialization; its ids and names must stay equal to the constants in BR.
   */
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(4);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "bean");
      sKeys.put(2, "data");
      sKeys.put(3, "vm");
    }
  }

  /**
   * Keys must be the exact tag strings compared in getDataBinder and values the same R.layout ids
   * put in INTERNAL_LAYOUT_ID_LOOKUP, so a tag and its layout id round-trip through both tables.
   */
  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(10);

    static {
      sKeys.put("layout/inspect_activity_binding_card_0", com.xx.thy.inspect.R.layout.inspect_activity_binding_card);
      sKeys.put("layout/inspect_activity_image_0", com.xx.thy.inspect.R.layout.inspect_activity_image);
      sKeys.put("layout/inspect_activity_inspect_info_0", com.xx.thy.inspect.R.layout.inspect_activity_inspect_info);
      sKeys.put("layout/inspect_activity_inspect_main_0", com.xx.thy.inspect.R.layout.inspect_activity_inspect_main);
      sKeys.put("layout/inspect_activity_inspect_schedule_0", com.xx.thy.inspect.R.layout.inspect_activity_inspect_schedule);
      sKeys.put("layout/inspect_activity_processing_0", com.xx.thy.inspect.R.layout.inspect_activity_processing);
      sKeys.put("layout/inspect_activity_punch_card_0", com.xx.thy.inspect.R.layout.inspect_activity_punch_card);
      sKeys.put("layout/inspect_activity_read_nfc_0", com.xx.thy.inspect.R.layout.inspect_activity_read_nfc);
      sKeys.put("layout/inspect_activity_write_nfc_0", com.xx.thy.inspect.R.layout.inspect_activity_write_nfc);
      sKeys.put("layout/inspect_fragment_inspect_list_0", com.xx.thy.inspect.R.layout.inspect_fragment_inspect_list);
    }
  }
}
