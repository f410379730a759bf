/*
 * Serves data-binding lookups for this module. getLayoutId looks a tag up in LayoutIds.
 * convertBrIdToString looks an id up in BrNames. Both getDataBinder overloads only check for a tag
 * when tagRequiredIds marks the layout, and they never build a binding. collectDependencies
 * returns three other mapper instances.
 */
package com.taltato.ear.two.ext;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends androidx.databinding.DataBinderMapper {
  /**
   * Keyed by layout id. SparseIntArray.get gives 0 for a missing key, so only ids stored with a
   * positive value demand a tag.
   */
  public static final SparseIntArray tagRequiredIds = new SparseIntArray(0);

  @Override
  public final ViewDataBinding getDataBinder(DataBindingComponent bindingComponent,
      View view, int layoutId) {
    if (tagRequiredIds.get(layoutId) > 0) {
      if (view.getTag() == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    // Null is returned whether or not the tag check passes; a missing required tag only turns the
    // result into an exception.
    return null;
  }

  @Override
  public final int getLayoutId(String tag) {
    // A null tag and a tag absent from LayoutIds both give 0.
    if (tag == null) {
      return 0;
    }
    Integer layoutId = LayoutIds.layoutIds.get(tag);
    return layoutId != null ? layoutId : 0;
  }

  @Override
  public final ViewDataBinding getDataBinder(DataBindingComponent bindingComponent,
      View[] views, int layoutId) {
    // Returning here avoids reading views[0] from a null or empty array.
    if(views == null || views.length == 0) {
      return null;
    }
    if (tagRequiredIds.get(layoutId) > 0) {
      // Only the first view's tag is checked.
      if (views[0].getTag() == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public final String convertBrIdToString(int id) {
    // SparseArray.get gives null for an id not in BrNames, such as 6.
    return BrNames.names.get(id);
  }

  @Override
  public final List<DataBinderMapper> collectDependencies() {
    List<DataBinderMapper> dataBinderMappers = new ArrayList<DataBinderMapper>(3);
    dataBinderMappers.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    dataBinderMappers.add(new com.taltato.protocol.DataBinderMapperImpl());
    dataBinderMappers.add(new com.taltato.util.DataBinderMapperImpl());
    return dataBinderMappers;
  }

  public static final class LayoutIds {
    public static final HashMap<String, Integer> layoutIds = new HashMap<String, Integer>(0);
  }

  public static final class BrNames {
    /**
     * Keys 0 to 5 map to names, for example 4 to "eventHandler".
     */
    public static final SparseArray<String> names = new SparseArray<String>(6);

    static {
      names.put(0, "_all");
      names.put(1, "configurationChanged");
      names.put(2, "content");
      names.put(3, "data");
      names.put(4, "eventHandler");
      names.put(5, "viewModel");
    }
  }
}
