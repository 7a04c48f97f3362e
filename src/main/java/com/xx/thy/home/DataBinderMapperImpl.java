/*
 * Resolves this module's layout resource ids to binding objects and back, and turns BR variable
 * ids into names. getDataBinder maps a layout id through INTERNAL_LAYOUT_ID_LOOKUP to a case
 * number from 1 to 8. It then checks the root view's tag against that layout's expected
 * "layout/<name>_0" string and builds the matching binding. getLayoutId goes the other way, from
 * tag string to resource id, through InnerLayoutIdLookup, and convertBrIdToString reads
 * InnerBrLookup. All three tables name the same eight layouts and four BR ids, so adding a layout
 * or variable means editing each table in step with BR.
 */
package com.xx.thy.home;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.xx.thy.home.databinding.HomeActivityCleaningBindingImpl;
import com.xx.thy.home.databinding.HomeActivityCleaningInfoBindingImpl;
import com.xx.thy.home.databinding.HomeActivityCleaningPhotoBindingImpl;
import com.xx.thy.home.databinding.HomeActivityFeedBackInfoBindingImpl;
import com.xx.thy.home.databinding.HomeActivityFeedbackBindingImpl;
import com.xx.thy.home.databinding.HomeFragmentCleaningBindingImpl;
import com.xx.thy.home.databinding.HomeFragmentFeedBackBindingImpl;
import com.xx.thy.home.databinding.HomeFragmentHome2BindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Resolves this module's layouts to their bindings; any other layout yields null so the mappers
 * from collectDependencies can try it.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Case numbers start at 1 because SparseIntArray.get returns 0 for a missing key, so 0 is free
   * to mean "not a layout of this module".
   */
  private static final int LAYOUT_HOMEACTIVITYCLEANING = 1;

  private static final int LAYOUT_HOMEACTIVITYCLEANINGINFO = 2;

  private static final int LAYOUT_HOMEACTIVITYCLEANINGPHOTO = 3;

  private static final int LAYOUT_HOMEACTIVITYFEEDBACKINFO = 4;

  private static final int LAYOUT_HOMEACTIVITYFEEDBACK = 5;

  private static final int LAYOUT_HOMEFRAGMENTCLEANING = 6;

  private static final int LAYOUT_HOMEFRAGMENTFEEDBACK = 7;

  private static final int LAYOUT_HOMEFRAGMENTHOME2 = 8;

  /**
   * Keyed by R.layout id, valued by the case numbers above; the capacity of 8 matches the eight
   * puts in the static block.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(8);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.home_activity_cleaning, LAYOUT_HOMEACTIVITYCLEANING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.home_activity_cleaning_info, LAYOUT_HOMEACTIVITYCLEANINGINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.home_activity_cleaning_photo, LAYOUT_HOMEACTIVITYCLEANINGPHOTO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.home_activity_feed_back_info, LAYOUT_HOMEACTIVITYFEEDBACKINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.home_activity_feedback, LAYOUT_HOMEACTIVITYFEEDBACK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.home_fragment_cleaning, LAYOUT_HOMEFRAGMENTCLEANING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.home_fragment_feed_back, LAYOUT_HOMEFRAGMENTFEEDBACK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.home_fragment_home2, LAYOUT_HOMEFRAGMENTHOME2);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // Example: a layout id from another module has no entry, get returns 0, the branch is skipped
    // and the method returns null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag names the layout the view came from, so a missing tag stops the lookup before any
      // case is tried.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Each case compares the tag with equals on its own constant, so a tag from another layout,
      // or a tag that is not a String, ends in that case's IllegalArgumentException instead of a
      // wrong binding.
      switch(localizedLayoutId) {
        case  LAYOUT_HOMEACTIVITYCLEANING: {
          if ("layout/home_activity_cleaning_0".equals(tag)) {
            return new HomeActivityCleaningBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for home_activity_cleaning is invalid. Received: " + tag);
        }
        case  LAYOUT_HOMEACTIVITYCLEANINGINFO: {
          if ("layout/home_activity_cleaning_info_0".equals(tag)) {
            return new HomeActivityCleaningInfoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for home_activity_cleaning_info is invalid. Received: " + tag);
        }
        case  LAYOUT_HOMEACTIVITYCLEANINGPHOTO: {
          if ("layout/home_activity_cleaning_photo_0".equals(tag)) {
            return new HomeActivityCleaningPhotoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for home_activity_cleaning_photo is invalid. Received: " + tag);
        }
        case  LAYOUT_HOMEACTIVITYFEEDBACKINFO: {
          if ("layout/home_activity_feed_back_info_0".equals(tag)) {
            return new HomeActivityFeedBackInfoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for home_activity_feed_back_info is invalid. Received: " + tag);
        }
        case  LAYOUT_HOMEACTIVITYFEEDBACK: {
          if ("layout/home_activity_feedback_0".equals(tag)) {
            return new HomeActivityFeedbackBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for home_activity_feedback is invalid. Received: " + tag);
        }
        case  LAYOUT_HOMEFRAGMENTCLEANING: {
          if ("layout/home_fragment_cleaning_0".equals(tag)) {
            return new HomeFragmentCleaningBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for home_fragment_cleaning is invalid. Received: " + tag);
        }
        case  LAYOUT_HOMEFRAGMENTFEEDBACK: {
          if ("layout/home_fragment_feed_back_0".equals(tag)) {
            return new HomeFragmentFeedBackBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for home_fragment_feed_back is invalid. Received: " + tag);
        }
        case  LAYOUT_HOMEFRAGMENTHOME2: {
          if ("layout/home_fragment_home2_0".equals(tag)) {
            return new HomeFragmentHome2BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for home_fragment_home2 is invalid. Received: " + tag);
        }
      }
    }
    // Reached only for ids with no entry; a known id either returns a binding or throws above.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views,
      int layoutId) {
    // A null or empty array returns null before the id is even looked up.
    if(views == null || views.length == 0) {
      return null;
    }
    // For a known id this branch only checks that the first view has a tag; it returns no binding,
    // so every path that does not throw ends in null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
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
    // A null tag gives 0, the same result as a tag with no entry.
    if (tag == null) {
      return 0;
    }
    // Checking for null before returning avoids a NullPointerException when unboxing an Integer
    // for a tag that is not in the map.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get returns null for a missing key, so any id outside 0 to 3 yields null.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Builds a new list of three mappers on each call: the base adapters library, then the common
    // and service modules.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(3);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.xx.thy.common.DataBinderMapperImpl());
    result.add(new com.xx.thy.service.DataBinderMapperImpl());
    return result;
  }

  /**
   * Nested holder, so the table is filled when sKeys is first read; its keys and names must match
   * the constants in BR.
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
   * Inverse of the tag checks in getDataBinder: each tag string maps to the resource id that
   * INTERNAL_LAYOUT_ID_LOOKUP is keyed by.
   */
  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(8);

    static {
      sKeys.put("layout/home_activity_cleaning_0", com.xx.thy.home.R.layout.home_activity_cleaning);
      sKeys.put("layout/home_activity_cleaning_info_0", com.xx.thy.home.R.layout.home_activity_cleaning_info);
      sKeys.put("layout/home_activity_cleaning_photo_0", com.xx.thy.home.R.layout.home_activity_cleaning_photo);
      sKeys.put("layout/home_activity_feed_back_info_0", com.xx.thy.home.R.layout.home_activity_feed_back_info);
      sKeys.put("layout/home_activity_feedback_0", com.xx.thy.home.R.layout.home_activity_feedback);
      sKeys.put("layout/home_fragment_cleaning_0", com.xx.thy.home.R.layout.home_fragment_cleaning);
      sKeys.put("layout/home_fragment_feed_back_0", com.xx.thy.home.R.layout.home_fragment_feed_back);
      sKeys.put("layout/home_fragment_home2_0", com.xx.thy.home.R.layout.home_fragment_home2);
    }
  }
}
