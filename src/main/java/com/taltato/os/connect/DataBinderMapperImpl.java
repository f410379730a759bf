/*
 * Serves as an empty data-binding mapper. It lists the base adapters mapper as a dependency,
 * returns null from both getDataBinder overloads, returns 0 from getLayoutId, and names only
 * variable id 0. Unlike its sibling mappers, its methods are not final, its id table is private,
 * and its lookup holders have private constructors.
 */
package com.taltato.os.connect;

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
   * Private and empty, so every lookup gives 0 and neither getDataBinder overload reads a tag or
   * builds a binding.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(0);

  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if (localizedLayoutId > 0) {
      final Object tag = view.getTag();
      if (tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = LayoutIdLookup.sKeys.get(tag);
    // The map is empty, so a non-null tag also ends here with 0.
    return tmpVal != null ? tmpVal : 0;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    if (views == null || views.length == 0) {
      return null;
    }
    // Checked only after the null and length guard, so views[0] exists whenever it is reached.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if (localizedLayoutId > 0) {
      if (views[0].getTag() == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = BrIdLookup.sKeys.get(localId);
    return tmpVal;
  }

  public static final class LayoutIdLookup {
    public static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(0);

    /**
     * A private constructor stops instances of this holder from being created; only its static map
     * is used.
     */
    private LayoutIdLookup() {
    }
  }

  public static final class BrIdLookup {
    public static final SparseArray<String> sKeys = new SparseArray<String>(1);
    static {
      // Id 0 is the only entry, so convertBrIdToString returns null for any other id.
      sKeys.put(0, "_all");
    }
    private BrIdLookup() {
    }
  }
}
