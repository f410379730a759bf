/*
 * Maps two layouts of this module to their generated binding classes and lists the seven mappers
 * it depends on. A layout resource id is first turned into a local index 1 or 2 through layoutIds,
 * then the root view's tag is checked against the exact expected string before the binding is
 * built. LayoutTagMap holds the reverse path, from the same tag strings back to resource ids, so
 * the tables and the switch must stay in step when a layout is added.
 */
package com.taltato.china;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import app.policy.PolicyDialogBindingImpl;
import app.policy.StartFragmentBinding;

public class DataBinderMapperImpl extends DataBinderMapper {
  // Maps layout resource ids to the local indices used in getDataBinder.
  public static final SparseIntArray layoutIds = new SparseIntArray(2);

  static {
    // Local indices start at 1 because 0 is what SparseIntArray.get returns for an unmapped id.
    layoutIds.put(com.taltato.china.R.layout.policy_nocancel_dialog, 1);
    layoutIds.put(com.taltato.china.R.layout.start_fragment, 2);
  }

  @Override
  public final List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(7);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.taltato.database.DataBinderMapperImpl());
    result.add(new com.taltato.firebase.DataBinderMapperImpl());
    result.add(new com.taltato.log.DataBinderMapperImpl());
    result.add(new com.taltato.network.DataBinderMapperImpl());
    result.add(new com.taltato.protocol.DataBinderMapperImpl());
    result.add(new com.taltato.util.DataBinderMapperImpl());
    return result;
  }

  @Override
  public final ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view,
      int layoutId) {
    int localizedLayoutId = layoutIds.get(layoutId);
    // Unknown layout ids read as 0 and skip straight to the null return.
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Example: start_fragment gives index 2, and its view must carry the tag
      // layout/start_fragment_0; any other tag, even the one expected for index 1, throws
      // IllegalArgumentException.
      switch(localizedLayoutId) {
        case  1: {
          if("layout/policy_nocancel_dialog_0".equals(tag)) {
            return new PolicyDialogBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for policy_nocancel_dialog is invalid. Received: " + tag);
        }
        case  2: {
          if("layout/start_fragment_0".equals(tag)) {
            return new StartFragmentBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for start_fragment is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public final ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views,
      int layoutId) {
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = layoutIds.get(layoutId);
    // No case here builds a binding from several roots: a known id only has its first view's tag
    // checked, then null is returned.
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
    // Example: layout/start_fragment_0 gives R.layout.start_fragment; a null or unlisted tag gives
    // 0.
    Integer tmpVal = LayoutTagMap.layoutIdsByTag.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public final String convertBrIdToString(int localId) {
    // Ids 0 to 5 give names; anything else comes back null.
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
    public static final HashMap<String, Integer> layoutIdsByTag  = new HashMap<String, Integer>(2);
    static {
      layoutIdsByTag.put("layout/policy_nocancel_dialog_0", com.taltato.china.R.layout.policy_nocancel_dialog);
      layoutIdsByTag.put("layout/start_fragment_0", com.taltato.china.R.layout.start_fragment);
    }
  }
}
