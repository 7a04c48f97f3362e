/*
 * Maps this module's three layouts to their binding classes. A layout resource id first becomes a
 * small local id through INTERNAL_LAYOUT_ID_LOOKUP. The root view's tag must then equal the
 * expected tag string before the matching BindingImpl is built. getLayoutId works the other way,
 * from tag string to resource id, and convertBrIdToString turns property ids into the names in BR.
 */
package com.xx.thy.service;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.xx.thy.service.databinding.ServerLayoutDialogDefaultBindingImpl;
import com.xx.thy.service.databinding.ServerLayoutTitleBindingImpl;
import com.xx.thy.service.databinding.ServerRecyclerScheduleItemBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Resolves this module's layouts to their bindings; any other layout yields null so the mappers
 * from collectDependencies can try it.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  private static final int LAYOUT_SERVERLAYOUTDIALOGDEFAULT = 1;

  private static final int LAYOUT_SERVERLAYOUTTITLE = 2;

  private static final int LAYOUT_SERVERRECYCLERSCHEDULEITEM = 3;

  /**
   * Local ids start at 1 because SparseIntArray.get returns 0 for a key it lacks, so 0 means the
   * layout is not one of this module's.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(3);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.server_layout_dialog_default, LAYOUT_SERVERLAYOUTDIALOGDEFAULT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.server_layout_title, LAYOUT_SERVERLAYOUTTITLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.server_recycler_schedule_item, LAYOUT_SERVERRECYCLERSCHEDULEITEM);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // A known layout whose root has no tag fails at once instead of falling through to null.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_SERVERLAYOUTDIALOGDEFAULT: {
          // The tag must match exactly, and a wrong tag on a known layout throws, so no other
          // mapper is tried; for example, a server_layout_title root carrying the dialog's tag
          // string reaches case 2 and throws.
          if ("layout/server_layout_dialog_default_0".equals(tag)) {
            return new ServerLayoutDialogDefaultBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for server_layout_dialog_default is invalid. Received: " + tag);
        }
        case  LAYOUT_SERVERLAYOUTTITLE: {
          if ("layout/server_layout_title_0".equals(tag)) {
            return new ServerLayoutTitleBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for server_layout_title is invalid. Received: " + tag);
        }
        case  LAYOUT_SERVERRECYCLERSCHEDULEITEM: {
          if ("layout/server_recycler_schedule_item_0".equals(tag)) {
            return new ServerRecyclerScheduleItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for server_recycler_schedule_item is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views,
      int layoutId) {
    // For a known layout this overload only checks the first view's tag, and the result is still
    // null.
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

  @Override
  public int getLayoutId(String tag) {
    // Gives 0 for a null or unknown tag, the same not-found value that INTERNAL_LAYOUT_ID_LOOKUP
    // uses.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Gives null for an id outside 0 to 3, since SparseArray.get returns null for a missing key.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Two dependencies, the library's base adapters mapper and the common module's mapper, with
    // new instances made on each call.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.xx.thy.common.DataBinderMapperImpl());
    return result;
  }

  /**
   * Kept in a nested class so the table is filled only when first read, as Java runs a class's
   * static block on first use.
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

  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(3);

    static {
      sKeys.put("layout/server_layout_dialog_default_0", com.xx.thy.service.R.layout.server_layout_dialog_default);
      sKeys.put("layout/server_layout_title_0", com.xx.thy.service.R.layout.server_layout_title);
      sKeys.put("layout/server_recycler_schedule_item_0", com.xx.thy.service.R.layout.server_recycler_schedule_item);
    }
  }
}
