/*
 * Resolves the data binding for a single layout, feedback_buried_activity, and holds the lookup
 * tables for it. getDataBinder maps the resource id to local index 1 and builds the binding only
 * when the root view's tag is "layout/feedback_buried_activity_0". getLayoutId and
 * convertBrIdToString read the two nested tables, and collectDependencies hands back six further
 * mappers.
 */
package com.taltato.firebase;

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
  // Maps layout resource ids to the local binding index used in getDataBinder.
  public static final SparseIntArray layoutIds = new SparseIntArray(1);

  static {
    layoutIds.put(R.layout.feedback_buried_activity, 1);
  }

  @Override
  public final List<DataBinderMapper> collectDependencies() {
    // The capacity of 6 equals the number of mappers added.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(6);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.taltato.database.DataBinderMapperImpl());
    result.add(new com.taltato.log.DataBinderMapperImpl());
    result.add(new com.taltato.network.DataBinderMapperImpl());
    result.add(new com.taltato.protocol.DataBinderMapperImpl());
    result.add(new com.taltato.util.DataBinderMapperImpl());
    return result;
  }

  @Override
  public final ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // A missing key gives 0, so any layout other than feedback_buried_activity returns null
    // without its tag being read.
    int localizedLayoutId = layoutIds.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  1: {
          // An exact string match is required, and any other non-null tag throws below.
          if ("layout/feedback_buried_activity_0".equals(tag)) {
            return new firebasebinding.FeedbackBuriedActivityBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for feedback_buried_activity is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public final int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    // A null tag or any unknown tag gives 0. For example, "layout/feedback_buried_activity_0"
    // gives R.layout.feedback_buried_activity.
    Integer tmpVal = FirebaseLayoutTagLookup.tagToLayoutId.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public final ViewDataBinding getDataBinder(DataBindingComponent component, View[] views,
      int layoutId) {
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = layoutIds.get(layoutId);
    // Only the first view's tag is checked, and no binding is built by this overload in any case.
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
    // Ids without an entry, anything outside 0 to 5, give null.
    return FirebaseBrIdNames.idToName.get(localId);
  }

  public static final class FirebaseBrIdNames {
    /**
     * Binding-variable names by id, with 0 as "_all" and 1 to 5 in order.
     */
    public static final SparseArray<String> idToName = new SparseArray<>(6);

    static {
      idToName.put(0, "_all");
      idToName.put(1, "configurationChanged");
      idToName.put(2, "content");
      idToName.put(3, "data");
      idToName.put(4, "eventHandler");
      idToName.put(5, "viewModel");
    }
  }

  public static final class FirebaseLayoutTagLookup {
    public static final HashMap<String, Integer> tagToLayoutId = new HashMap<>(1);

    static {
      // This key must match the tag compared in getDataBinder.
      tagToLayoutId.put("layout/feedback_buried_activity_0", R.layout.feedback_buried_activity);
    }
  }
}
