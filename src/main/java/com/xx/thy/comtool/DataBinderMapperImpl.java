/*
 * Maps the app module's layout ids and root tags to bindings. Only activity_main is known here;
 * for any other layout getDataBinder returns null, so the mappers from collectDependencies, one
 * for the base adapters and one per module, are asked instead. convertBrIdToString turns a binding
 * property id back into its name.
 */
package com.xx.thy.comtool;

import android.util.SparseArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.xx.thy.comtool.databinding.ActivityMainBindingImpl;

import java.util.ArrayList;
import java.util.List;

/**
 * The app module's mapper: it maps the main screen's layout and collects the mapper of every
 * feature module.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    if (layoutId == R.layout.activity_main) {
      // The root tag must name this layout; any other tag throws rather than binding the wrong
      // views.
      if ("layout/activity_main_0".equals(view.getTag())) {
        return new ActivityMainBindingImpl(component, view);
      }
      throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + view.getTag());
    }
    // null hands every other layout to the dependency mappers.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views,
      int layoutId) {
    // Layouts inflated as several root views are not mapped here, so this always returns null.
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // 0 means no layout, for unknown and null tags alike.
    return "layout/activity_main_0".equals(tag) ? R.layout.activity_main : 0;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Ids 0 to 3 have names; any other id finds no entry and gives null.
    return InnerBrLookup.sKeys.get(localId);
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(7);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.xx.thy.common.DataBinderMapperImpl());
    result.add(new com.xx.thy.service.DataBinderMapperImpl());
    result.add(new com.xx.thy.login.DataBinderMapperImpl());
    result.add(new com.xx.thy.contact.DataBinderMapperImpl());
    result.add(new com.xx.thy.user.DataBinderMapperImpl());
    result.add(new com.xx.thy.repair.DataBinderMapperImpl());
    result.add(new com.xx.thy.home.DataBinderMapperImpl());
    result.add(new com.xx.thy.inspect.DataBinderMapperImpl());
    return result;
  }

  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(6);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "bean");
      sKeys.put(2, "data");
      sKeys.put(3, "vm");
    }
  }
}
