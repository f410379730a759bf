/*
 * Resolves data-binding classes for a module that declares no bound layouts of its own, so its
 * layout and tag tables are empty and every layout lookup ends in 0 or null. What it does
 * contribute is the list of four mappers it depends on and the translation of binding-variable ids
 * to names through BrIdNames.
 */
package com.taltato.broadcase;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  // Maps layout resource ids to local layout indices; this module has no bound layouts.
  public static final SparseIntArray layoutIds = new SparseIntArray(0);

  @Override
  public final List<DataBinderMapper> collectDependencies() {
    // Each call builds fresh mapper instances; capacity 4 equals the number added below.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(4);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.taltato.database.DataBinderMapperImpl());
    result.add(new com.taltato.log.DataBinderMapperImpl());
    result.add(new com.taltato.util.DataBinderMapperImpl());
    return result;
  }

  @Override
  public final ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view,
      int layoutId) {
    // SparseIntArray.get yields 0 for an absent key, and since layoutIds is empty every layoutId
    // reads as 0 here, so the tag check is skipped and null is returned.
    int localizedLayoutId = layoutIds.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public final ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views,
      int layoutId) {
    // A null or empty array returns null before views[0] is read, which avoids an index error.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = layoutIds.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public final int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    // layoutIdsByTag is empty, so any non-null tag also maps to 0.
    Integer tmpVal = LayoutTagMap.layoutIdsByTag.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public final String convertBrIdToString(int localId) {
    // Ids 0 to 5 give a name; any other id, such as 6, comes back null from SparseArray.get.
    String tmpVal = BrIdNames.brIdToName.get(localId);
    return tmpVal;
  }

  public static final class BrIdNames {
    public static final SparseArray<String> brIdToName  = new SparseArray<String>(6);
    static {
      brIdToName.put(0, "_all");
      brIdToName.put(1, "configurationChanged");
      brIdToName.put(2, "content");
      brIdToName.put(3, "data");
      brIdToName.put(4, "eventHandler");
      brIdToName.put(5, "viewModel");
    }
  }

  public static final class LayoutTagMap {
    public static final HashMap<String, Integer> layoutIdsByTag  = new HashMap<String, Integer>(0);
  }
}
