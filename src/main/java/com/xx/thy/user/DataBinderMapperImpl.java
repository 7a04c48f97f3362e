/*
 * Maps the user module's seven layouts to their binding classes. A layout resource id becomes a
 * local id through INTERNAL_LAYOUT_ID_LOOKUP, the root's tag is checked against the expected tag
 * string, and the matching BindingImpl is built. Six layouts are built from one root view, and the
 * settings item only from a view array. getLayoutId maps a tag string back to its resource id, and
 * convertBrIdToString gives the names of BR ids. collectDependencies lists the mappers for any
 * other layout, including the service module's.
 */
package com.xx.thy.user;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.xx.thy.user.databinding.UserActivityFeedbackBindingImpl;
import com.xx.thy.user.databinding.UserActivityMessageBindingImpl;
import com.xx.thy.user.databinding.UserActivityPasswordBindingImpl;
import com.xx.thy.user.databinding.UserActivityWebviewBindingImpl;
import com.xx.thy.user.databinding.UserFragmentUserBindingImpl;
import com.xx.thy.user.databinding.UserLayoutSettingsItemBindingImpl;
import com.xx.thy.user.databinding.UserRecyclerMessageItemBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Resolves this module's layouts to their bindings; any other layout yields null so the mappers
 * from collectDependencies can try it.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  private static final int LAYOUT_USERACTIVITYWEBVIEW = 1;

  private static final int LAYOUT_USERACTIVITYFEEDBACK = 2;

  private static final int LAYOUT_USERACTIVITYMESSAGE = 3;

  private static final int LAYOUT_USERACTIVITYPASSWORD = 4;

  private static final int LAYOUT_USERFRAGMENTUSER = 5;

  private static final int LAYOUT_USERLAYOUTSETTINGSITEM = 6;

  private static final int LAYOUT_USERRECYCLERMESSAGEITEM = 7;

  /**
   * Local ids begin at 1 because SparseIntArray.get gives 0 for a missing key, and 0 is read as
   * not a layout of this module.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(7);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.user_activity_webview, LAYOUT_USERACTIVITYWEBVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.user_activity_feedback, LAYOUT_USERACTIVITYFEEDBACK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.user_activity_message, LAYOUT_USERACTIVITYMESSAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.user_activity_password, LAYOUT_USERACTIVITYPASSWORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.user_fragment_user, LAYOUT_USERFRAGMENTUSER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.user_layout_settings_item, LAYOUT_USERLAYOUTSETTINGSITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.user_recycler_message_item, LAYOUT_USERRECYCLERMESSAGEITEM);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      if(tag == null) {
        // A known layout with no tag on its root fails here instead of returning null.
        throw new RuntimeException("view must have a tag");
      }
      // The settings item (local id 6) has no case in this switch, so a single root view for it
      // falls out to return null; it is built only through the View[] overload below.
      switch(localizedLayoutId) {
        case  LAYOUT_USERACTIVITYWEBVIEW: {
          // Only the exact tag string passes, and a different tag on a known layout throws, so the
          // dependent mappers are not consulted for it.
          if ("layout/user_activity_webview_0".equals(tag)) {
            return new UserActivityWebviewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for user_activity_webview is invalid. Received: " + tag);
        }
        case  LAYOUT_USERACTIVITYFEEDBACK: {
          if ("layout/user_activity_feedback_0".equals(tag)) {
            return new UserActivityFeedbackBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for user_activity_feedback is invalid. Received: " + tag);
        }
        case  LAYOUT_USERACTIVITYMESSAGE: {
          if ("layout/user_activity_message_0".equals(tag)) {
            return new UserActivityMessageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for user_activity_message is invalid. Received: " + tag);
        }
        case  LAYOUT_USERACTIVITYPASSWORD: {
          if ("layout/user_activity_password_0".equals(tag)) {
            return new UserActivityPasswordBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for user_activity_password is invalid. Received: " + tag);
        }
        case  LAYOUT_USERFRAGMENTUSER: {
          if ("layout/user_fragment_user_0".equals(tag)) {
            return new UserFragmentUserBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for user_fragment_user is invalid. Received: " + tag);
        }
        case  LAYOUT_USERRECYCLERMESSAGEITEM: {
          if ("layout/user_recycler_message_item_0".equals(tag)) {
            return new UserRecyclerMessageItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for user_recycler_message_item is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views,
      int layoutId) {
    // A null or empty array gives null before any lookup; otherwise only the first view's tag is
    // checked.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_USERLAYOUTSETTINGSITEM: {
          // Example: user_layout_settings_item maps to local id 6; with views[0] tagged
          // layout/user_layout_settings_item_0 the binding is built over the whole array, and any
          // other tag throws.
          if ("layout/user_layout_settings_item_0".equals(tag)) {
            return new UserLayoutSettingsItemBindingImpl(component, views);
          }
          throw new IllegalArgumentException("The tag for user_layout_settings_item is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // 0 stands for a null or unknown tag, the same not-found value as in
    // INTERNAL_LAYOUT_ID_LOOKUP.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Gives null when the id is not one of the four in InnerBrLookup.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Three mappers, made new on each call: the base adapters mapper, the common module's and the
    // service module's, so service layouts also resolve through this list.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(3);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.xx.thy.common.DataBinderMapperImpl());
    result.add(new com.xx.thy.service.DataBinderMapperImpl());
    return result;
  }

  /**
   * Kept in a nested holder class, so the table is built on first use through Java's lazy class
   * initialization.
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
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(7);

    static {
      // The keys must equal the tag strings checked in getDataBinder, and each maps back to the
      // layout's resource id in this module's R class.
      sKeys.put("layout/user_activity_webview_0", com.xx.thy.user.R.layout.user_activity_webview);
      sKeys.put("layout/user_activity_feedback_0", com.xx.thy.user.R.layout.user_activity_feedback);
      sKeys.put("layout/user_activity_message_0", com.xx.thy.user.R.layout.user_activity_message);
      sKeys.put("layout/user_activity_password_0", com.xx.thy.user.R.layout.user_activity_password);
      sKeys.put("layout/user_fragment_user_0", com.xx.thy.user.R.layout.user_fragment_user);
      sKeys.put("layout/user_layout_settings_item_0", com.xx.thy.user.R.layout.user_layout_settings_item);
      sKeys.put("layout/user_recycler_message_item_0", com.xx.thy.user.R.layout.user_recycler_message_item);
    }
  }
}
