/*
 * Maps no layouts of its own, because its layout and tag tables hold no entries. Both
 * getDataBinder forms therefore return null, getLayoutId returns 0, and only collectDependencies
 * and convertBrIdToString carry data. collectDependencies names three further mappers for the
 * runtime to consult, and convertBrIdToString names the field ids 0 to 5.
 */
package com.taltato.database;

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
   * With capacity 0 and no puts, get returns 0 for every key, so the tag checks in both
   * getDataBinder methods are skipped.
   */
  public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(0);

  @Override
  public final List<DataBinderMapper> collectDependencies() {
    // Each call builds new instances of the three mappers, and the capacity of 3 equals the number
    // of adds.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(3);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.taltato.log.DataBinderMapperImpl());
    result.add(new com.taltato.util.DataBinderMapperImpl());
    return result;
  }

  @Override
  public final ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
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
    // databaseTagToLayoutId has no entries, so every non-null tag misses and yields 0.
    Integer tmpVal = DatabaseLayoutTags.databaseTagToLayoutId.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public final ViewDataBinding getDataBinder(DataBindingComponent component, View[] views,
      int layoutId) {
    if (views == null || views.length == 0) {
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
  public final String convertBrIdToString(int localId) {
    return DatabaseBrKeys.databaseBrIdToName.get(localId);
  }

  public static final class DatabaseLayoutTags {
    /**
     * Declared with capacity 0 and given no static initializer, unlike the dalnerel tag table.
     */
    public static final HashMap<String, Integer> databaseTagToLayoutId = new HashMap<String, Integer>(0);
  }

  public static final class DatabaseBrKeys {
    /**
     * Ids run from 0 to 5 here, with 5 as "viewModel". In the dalnerel mapper 5 is "itemViewModel"
     * instead. Any id outside this range gives null from convertBrIdToString.
     */
    public static final SparseArray<String> databaseBrIdToName = new SparseArray<String>(6);

    static {
      databaseBrIdToName.put(0, "_all");
      databaseBrIdToName.put(1, "configurationChanged");
      databaseBrIdToName.put(2, "content");
      databaseBrIdToName.put(3, "data");
      databaseBrIdToName.put(4, "eventHandler");
      databaseBrIdToName.put(5, "viewModel");
    }
  }
}
