/*
 * Provides a data-binding mapper that binds no layouts of its own: layoutIds and tagToLayoutId
 * start empty, so while they stay that way getDataBinder returns null and getLayoutId returns 0.
 * What it does supply is the six binding variable names in BrIds, read through
 * convertBrIdToString, and the list of three other mappers returned by collectDependencies.
 */
package com.taltato.ear.dalnerel.ext;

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
  /**
   * Created empty, so SparseIntArray.get returns its default 0 for every layout id and the > 0
   * tests below are skipped.
   */
  public static final SparseIntArray layoutIds = new SparseIntArray(0);

  public static final class BrIds {

    public static final SparseArray<String> brIdToName = new SparseArray<String>(6);

    static {
      brIdToName.put(0, "_all");
      brIdToName.put(1, "configurationChanged");
      brIdToName.put(2, "content");
      brIdToName.put(3, "data");
      brIdToName.put(4, "eventHandler");
      brIdToName.put(5, "viewModel");
    }
  }

  public static final class LayoutIds {

    public static final HashMap<String, Integer> tagToLayoutId = new HashMap<String, Integer>(0);
  }

  @Override
  public final List<DataBinderMapper> collectDependencies() {
    // Capacity 3 matches the three mappers added, and each call builds new instances.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(3);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.taltato.protocol.DataBinderMapperImpl());
    result.add(new com.taltato.util.DataBinderMapperImpl());
    return result;
  }

  @Override
  public final ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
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
  public final ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array returns null before views[0] is read, which would otherwise throw.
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
    Integer tmpVal = LayoutIds.tagToLayoutId.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public final String convertBrIdToString(int localId) {
    // Ids without an entry, such as 6, come back as null from SparseArray.get.
    String tmpVal = BrIds.brIdToName.get(localId);
    return tmpVal;
  }
}
