/*
 * Serves as a data-binding mapper that owns no layouts of its own: both getDataBinder overloads
 * return null for every layout id, and getLayoutId returns 0 for every tag. It names six binding
 * variable ids and lists three other mappers in collectDependencies.
 */
package com.taltato.ear.stick.ext;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * Layout ids whose root view must carry a tag. SparseIntArray.get returns 0 for an absent key,
   * so with this empty table neither tag check below fires.
   */
  public static final SparseIntArray tagRequiredIds = new SparseIntArray(0);

  public static final class BrIdNames {

    /**
     * Maps binding variable ids 0 to 5 to their names; convertBrIdToString returns null for any
     * other id.
     */
    public static final SparseArray<String> brNames = new SparseArray<>(6);

    static {
      brNames.put(0, "_all");
      brNames.put(1, "configurationChanged");
      brNames.put(2, "content");
      brNames.put(3, "data");
      brNames.put(4, "eventHandler");
      brNames.put(5, "viewModel");
    }
  }

  public static final class LayoutIdMap {

    public static final HashMap<String, Integer> layoutIds = new HashMap<>(0);
  }

  @Override
  public final List<DataBinderMapper> collectDependencies() {
    // The mappers are returned in the order they are added here.
    ArrayList<DataBinderMapper> dependencies = new ArrayList<>(3);
    dependencies.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    dependencies.add(new com.taltato.protocol.DataBinderMapperImpl());
    dependencies.add(new com.taltato.util.DataBinderMapperImpl());
    return dependencies;
  }

  @Override
  public final String convertBrIdToString(final int localId) {
    return BrIdNames.brNames.get(localId);
  }

  @Override
  public final ViewDataBinding getDataBinder(final DataBindingComponent bindingComponent,
      final View view, final int layoutId) {
    if (tagRequiredIds.get(layoutId) > 0) {
      final Object tag = view.getTag();
      if (tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public final ViewDataBinding getDataBinder(final DataBindingComponent bindingComponent,
      final View[] views, final int layoutId) {
    // A null or empty array skips the tag check, so views[0] is read only when it exists.
    if (!(views == null || views.length == 0)) {
      if (tagRequiredIds.get(layoutId) > 0) {
        final Object tag = views[0].getTag();
        if (tag == null) {
          throw new RuntimeException("view must have a tag");
        }
      }
    }
    return null;
  }

  @Override
  public final int getLayoutId(final String tag) {
    if (tag == null) {
      return 0;
    } else {
      final Integer tmpVal = LayoutIdMap.layoutIds.get(tag);
      // An unknown tag gives 0, the same as a null tag; with this empty map every tag gives 0.
      return tmpVal == null ? 0 : tmpVal;
    }
  }
}
