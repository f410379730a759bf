/*
 * Resolves data-binding objects for twenty layouts and holds the tables used to convert between
 * layout tags, layout resource ids and binding-variable names. getDataBinder maps a resource id
 * through layoutIds to a local index from 1 to 20, switches on that index, and checks the root
 * view's tag before building the matching binding. getLayoutId goes the other way, from a tag
 * string back to a resource id through InnerLayoutIdLookup, and convertBrIdToString reads
 * InnerBrLookup. collectDependencies hands back eight further mappers from other packages.
 */
package com.taltato.feedback;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import feedback.databinding.ArticleBindingImpl;
import feedback.databinding.CategoryItemTextBinding;
import feedback.databinding.ConstraintContainerAltBinding;
import feedback.databinding.ConstraintContainerBinding;
import feedback.databinding.EarItemNameBinding;
import feedback.databinding.FeedBackActivityBindingImpl;
import feedback.databinding.FeedBackItemBinding;
import feedback.databinding.FeedbackFinishActionBinding;
import feedback.databinding.FeedbackFragmentBinding;
import feedback.databinding.ProblemDetailBindingImpl;
import feedback.databinding.ProblemTypeItemBinding;
import feedback.databinding.ProductItemBindingImpl;
import feedback.databinding.ProductListFragmentBinding;
import feedback.databinding.RecyclerBinding;
import feedback.databinding.RecyclerBindingImpl;
import feedback.databinding.SearchActivityBinding;
import feedback.databinding.SearchMessageBinding;
import feedback.databinding.SendFeedbackBindingImpl;
import feedback.databinding.SupportFeedbackBinding;
import feedback.databinding.TabbedFeedbackFragmentBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Every method reads only static tables filled once in static initializers, so instances carry no
 * state of their own.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  // Maps layout resource ids to the local binding index used in getDataBinder.
  public static final SparseIntArray layoutIds = new SparseIntArray(20);

  static {
    // Indices start at 1 because SparseIntArray.get returns 0 for a missing key, and getDataBinder
    // treats 0 as an unlisted layout. Each index here must match a case in the switch, and each
    // layout needs a matching tag entry in InnerLayoutIdLookup.
    layoutIds.put(R.layout.category_item, 1);
    layoutIds.put(R.layout.common_support_activity, 2);
    layoutIds.put(R.layout.feedback_activity, 3);
    layoutIds.put(R.layout.feedback_category_activity, 4);
    layoutIds.put(R.layout.feedback_device_item, 5);
    layoutIds.put(R.layout.feedback_finish_activity, 6);
    layoutIds.put(R.layout.feedback_loading_dialog, 7);
    layoutIds.put(R.layout.feedback_screen_shot_item, 8);
    layoutIds.put(R.layout.problem_describe_item, 9);
    layoutIds.put(R.layout.problem_detail_activity, 10);
    layoutIds.put(R.layout.problem_dividing_item, 11);
    layoutIds.put(R.layout.problem_head_view, 12);
    layoutIds.put(R.layout.problem_send_feedback, 13);
    layoutIds.put(R.layout.problem_type_item, 14);
    layoutIds.put(R.layout.problem_viewpager_list, 15);
    layoutIds.put(R.layout.search_activity, 16);
    layoutIds.put(R.layout.search_dialog, 17);
    layoutIds.put(R.layout.support_activity, 18);
    layoutIds.put(R.layout.support_feedback_activity, 19);
    layoutIds.put(R.layout.support_product_item, 20);
  }

  @Override
  public final List<DataBinderMapper> collectDependencies() {
    // The initial capacity of 8 equals the number of mappers added below, so the list never grows.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(8);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.taltato.database.DataBinderMapperImpl());
    result.add(new com.taltato.ear.device.DataBinderMapperImpl());
    result.add(new com.taltato.firebase.DataBinderMapperImpl());
    result.add(new com.taltato.log.DataBinderMapperImpl());
    result.add(new com.taltato.network.DataBinderMapperImpl());
    result.add(new com.taltato.protocol.DataBinderMapperImpl());
    result.add(new com.taltato.util.DataBinderMapperImpl());
    return result;
  }

  @Override
  public final ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // An unlisted layoutId gives 0, which skips the tag check and falls through to return null.
    int localizedLayoutId = layoutIds.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only listed layouts reach this point, so a missing tag is reported for them and never for
      // layouts handled elsewhere.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  1: {
          // The tag must equal the layout name wrapped as "layout/<name>_0". For example, a view
          // from search_dialog tagged "layout/search_dialog_0" gets a SearchMessageBinding, and
          // every case below repeats this exact-match pattern.
          if ("layout/category_item_0".equals(tag)) {
            return new CategoryItemTextBinding(component, view);
          }
          // A listed layout whose view carries any other non-null tag fails here instead of
          // returning null. The message includes the received tag.
          throw new IllegalArgumentException("The tag for category_item is invalid. Received: " + tag);
        }
        case  2: {
          if ("layout/common_support_activity_0".equals(tag)) {
            return new TabbedFeedbackFragmentBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for common_support_activity is invalid. Received: " + tag);
        }
        case  3: {
          if ("layout/feedback_activity_0".equals(tag)) {
            return new FeedBackActivityBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for feedback_activity is invalid. Received: " + tag);
        }
        case  4: {
          if ("layout/feedback_category_activity_0".equals(tag)) {
            return new RecyclerBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for feedback_category_activity is invalid. Received: " + tag);
        }
        case  5: {
          if ("layout/feedback_device_item_0".equals(tag)) {
            return new EarItemNameBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for feedback_device_item is invalid. Received: " + tag);
        }
        case  6: {
          if ("layout/feedback_finish_activity_0".equals(tag)) {
            return new FeedbackFinishActionBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for feedback_finish_activity is invalid. Received: " + tag);
        }
        case  7: {
          if ("layout/feedback_loading_dialog_0".equals(tag)) {
            return new FeedbackFragmentBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for feedback_loading_dialog is invalid. Received: " + tag);
        }
        case  8: {
          if ("layout/feedback_screen_shot_item_0".equals(tag)) {
            return new FeedBackItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for feedback_screen_shot_item is invalid. Received: " + tag);
        }
        case  9: {
          if ("layout/problem_describe_item_0".equals(tag)) {
            return new ArticleBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for problem_describe_item is invalid. Received: " + tag);
        }
        case  10: {
          if ("layout/problem_detail_activity_0".equals(tag)) {
            return new ProblemDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for problem_detail_activity is invalid. Received: " + tag);
        }
        case  11: {
          if ("layout/problem_dividing_item_0".equals(tag)) {
            return new ConstraintContainerBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for problem_dividing_item is invalid. Received: " + tag);
        }
        case  12: {
          if ("layout/problem_head_view_0".equals(tag)) {
            return new ConstraintContainerAltBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for problem_head_view is invalid. Received: " + tag);
        }
        case  13: {
          if ("layout/problem_send_feedback_0".equals(tag)) {
            return new SendFeedbackBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for problem_send_feedback is invalid. Received: " + tag);
        }
        case  14: {
          if ("layout/problem_type_item_0".equals(tag)) {
            return new ProblemTypeItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for problem_type_item is invalid. Received: " + tag);
        }
        case  15: {
          if ("layout/problem_viewpager_list_0".equals(tag)) {
            return new RecyclerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for problem_viewpager_list is invalid. Received: " + tag);
        }
        case  16: {
          if ("layout/search_activity_0".equals(tag)) {
            return new SearchActivityBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for search_activity is invalid. Received: " + tag);
        }
        case  17: {
          if ("layout/search_dialog_0".equals(tag)) {
            return new SearchMessageBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for search_dialog is invalid. Received: " + tag);
        }
        case  18: {
          if ("layout/support_activity_0".equals(tag)) {
            return new ProductListFragmentBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for support_activity is invalid. Received: " + tag);
        }
        case  19: {
          if ("layout/support_feedback_activity_0".equals(tag)) {
            return new SupportFeedbackBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for support_feedback_activity is invalid. Received: " + tag);
        }
        case  20: {
          if ("layout/support_product_item_0".equals(tag)) {
            return new ProductItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for support_product_item is invalid. Received: " + tag);
        }
      }
    }
    // Reached only for layout ids absent from layoutIds; every listed layout either returns inside
    // the switch or throws.
    return null;
  }

  @Override
  public final int getLayoutId(String tag) {
    // A null tag returns 0 before the map lookup, the same value returned for an unknown tag.
    if (tag == null) {
      return 0;
    }
    // For example, "layout/problem_head_view_0" returns R.layout.problem_head_view, while a tag
    // without the "_0" suffix finds nothing and returns 0.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public final ViewDataBinding getDataBinder(DataBindingComponent component, View[] views,
      int layoutId) {
    // Checked first so that views[0] below is never read from a null or empty array.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = layoutIds.get(layoutId);
    // Only the first root view's tag is checked, and only for listed layouts.
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    // This overload builds no binding: once the tag check passes, or for an unlisted layout, the
    // result is null.
    return null;
  }

  @Override
  public final String convertBrIdToString(int localId) {
    // SparseArray.get returns null for a key with no entry, so ids outside 0 to 5 give null. For
    // example, 5 gives "viewModel".
    return InnerBrLookup.sKeys.get(localId);
  }

  /**
   * Holds binding-variable names keyed by their integer ids, read only by convertBrIdToString.
   */
  public static final class InnerBrLookup {
    public static final SparseArray<String> sKeys = new SparseArray<>(6);

    static {
      // Id 0 is "_all", and the other names follow in id order 1 to 5 with no gaps.
      sKeys.put(0, "_all");
      sKeys.put(1, "configurationChanged");
      sKeys.put(2, "content");
      sKeys.put(3, "data");
      sKeys.put(4, "eventHandler");
      sKeys.put(5, "viewModel");
    }
  }

  /**
   * Holds the reverse of the tag checks in getDataBinder, from tag string to layout resource id,
   * for getLayoutId.
   */
  public static final class InnerLayoutIdLookup {
    /**
     * An initial capacity of 20 rounds up to a 32-slot table with a resize threshold of 24 at the
     * default load factor of 0.75. The 20 entries below therefore fit without rehashing.
     */
    public static final HashMap<String, Integer> sKeys = new HashMap<>(20);

    static {
      // Each key must be the same string that getDataBinder compares for that layout. Adding a
      // layout needs an entry here, in layoutIds and in the switch, or getLayoutId and
      // getDataBinder will disagree.
      sKeys.put("layout/category_item_0", R.layout.category_item);
      sKeys.put("layout/common_support_activity_0", R.layout.common_support_activity);
      sKeys.put("layout/feedback_activity_0", R.layout.feedback_activity);
      sKeys.put("layout/feedback_category_activity_0", R.layout.feedback_category_activity);
      sKeys.put("layout/feedback_device_item_0", R.layout.feedback_device_item);
      sKeys.put("layout/feedback_finish_activity_0", R.layout.feedback_finish_activity);
      sKeys.put("layout/feedback_loading_dialog_0", R.layout.feedback_loading_dialog);
      sKeys.put("layout/feedback_screen_shot_item_0", R.layout.feedback_screen_shot_item);
      sKeys.put("layout/problem_describe_item_0", R.layout.problem_describe_item);
      sKeys.put("layout/problem_detail_activity_0", R.layout.problem_detail_activity);
      sKeys.put("layout/problem_dividing_item_0", R.layout.problem_dividing_item);
      sKeys.put("layout/problem_head_view_0", R.layout.problem_head_view);
      sKeys.put("layout/problem_send_feedback_0", R.layout.problem_send_feedback);
      sKeys.put("layout/problem_type_item_0", R.layout.problem_type_item);
      sKeys.put("layout/problem_viewpager_list_0", R.layout.problem_viewpager_list);
      sKeys.put("layout/search_activity_0", R.layout.search_activity);
      sKeys.put("layout/search_dialog_0", R.layout.search_dialog);
      sKeys.put("layout/support_activity_0", R.layout.support_activity);
      sKeys.put("layout/support_feedback_activity_0", R.layout.support_feedback_activity);
      sKeys.put("layout/support_product_item_0", R.layout.support_product_item);
    }
  }
}
