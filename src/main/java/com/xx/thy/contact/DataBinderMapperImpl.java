/*
 * Binds the contact module's one layout in two steps: INTERNAL_LAYOUT_ID_LOOKUP maps the resource
 * id to a small local number, and a switch on that number checks the root tag and builds
 * ContactFragmentContactBindingImpl. getLayoutId maps a tag back to its resource id, and
 * convertBrIdToString names binding property ids.
 */
package com.xx.thy.contact;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.xx.thy.contact.databinding.ContactFragmentContactBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Resolves this module's layouts to their bindings; any other layout yields null so the mappers
 * from collectDependencies can try it.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  private static final int LAYOUT_CONTACTFRAGMENTCONTACT = 1;

  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(1);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.contact_fragment_contact, LAYOUT_CONTACTFRAGMENTCONTACT);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // SparseIntArray.get gives 0 for a missing key, so local numbers start at 1 and 0 marks a
    // layout this module does not own.
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // A root with no tag fails outright, before the tag is compared below.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_CONTACTFRAGMENTCONTACT: {
          if ("layout/contact_fragment_contact_0".equals(tag)) {
            return new ContactFragmentContactBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for contact_fragment_contact is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views,
      int layoutId) {
    // An empty array gives null; for a known layout only the first view's tag is checked, and null
    // is returned either way.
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
    // null and unknown tags both give 0.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Lists the base adapters, common and service as this module's dependencies; the app module's
    // mapper lists this one among its own.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(3);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.xx.thy.common.DataBinderMapperImpl());
    result.add(new com.xx.thy.service.DataBinderMapperImpl());
    return result;
  }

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
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(1);

    static {
      sKeys.put("layout/contact_fragment_contact_0", com.xx.thy.contact.R.layout.contact_fragment_contact);
    }
  }
}
