/*
 * Maps the twenty-five shared UI layouts of this module to their binding classes, and from root
 * tag back to layout id. getDataBinder converts a resource id into a local code 1–25 via
 * layoutCodes and requires the root view to carry exactly that layout's tag. It then constructs
 * the binding from the ui.binding2 package. Unknown ids give null, so the base-adapter and
 * com.taltato.os.connect mappers from collectDependencies can be asked. getLayoutId and
 * convertBrIdToString read the LayoutTagMap and BrIdNames tables, which are built once in static
 * blocks and not changed afterwards.
 */
package com.taltato.util;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import ui.binding2.ActionBarPopupBinding;
import ui.binding2.ActionViewLayoutBinding;
import ui.binding2.CardTitleBinding;
import ui.binding2.CenterSwitchBinding;
import ui.binding2.ConfirmDialogBinding;
import ui.binding2.ConfirmMsgDialogBinding;
import ui.binding2.ConfirmMsgNocancelDialogBinding;
import ui.binding2.ConfirmMsgOneBinding;
import ui.binding2.DetailStyleBinding;
import ui.binding2.DialogConfirmBinding;
import ui.binding2.EQGainDragBarItemBinding;
import ui.binding2.EQGainListBinding;
import ui.binding2.EQItemCoverBinding;
import ui.binding2.EqualizerPanelBinding;
import ui.binding2.HeaderMaskBinding;
import ui.binding2.InputDialogBinding;
import ui.binding2.InputFieldBinding;
import ui.binding2.PhotoLibraryBinding;
import ui.binding2.ProgressTextBinding;
import ui.binding2.RecyclerViewLinearBinding;
import ui.binding2.RoundBadgeBinding;
import ui.binding2.TitleLineBinding;
import ui.binding2.VideoPlayerBinding;
import ui.binding2.WaitingDialogBinding;
import ui.binding2.WebPageBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * The com.taltato.user mapper lists this class among its dependencies, so these layouts are also
 * reachable through that module.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * R.layout id to local code. Codes run 1–25 in the same order as the entries and the case
   * labels, and a missing id reads as 0.
   */
  public static final SparseIntArray layoutCodes = new SparseIntArray(25);

  static {
    // Several names here are close, such as acionbar_pop_window and acionbar_pop_window_item, or
    // the three detail_*_style_layout entries. Each must keep its own code, because two ids
    // sharing a code would be sent to the same case.
    layoutCodes.put(R.layout.acionbar_pop_window, 1);
    layoutCodes.put(R.layout.acionbar_pop_window_item, 2);
    layoutCodes.put(R.layout.action_view_layout, 3);
    layoutCodes.put(R.layout.activity_web, 4);
    layoutCodes.put(R.layout.base_action_bar_view, 5);
    layoutCodes.put(R.layout.base_activity, 6);
    layoutCodes.put(R.layout.base_loading_dialog, 7);
    layoutCodes.put(R.layout.base_os_loading_dialog, 8);
    layoutCodes.put(R.layout.bottom_alert_dialog, 9);
    layoutCodes.put(R.layout.choose_picture_dialog, 10);
    layoutCodes.put(R.layout.confirm_dialog, 11);
    layoutCodes.put(R.layout.confirm_msg_dialog, 12);
    layoutCodes.put(R.layout.confirm_msg_nocancel_dialog, 13);
    layoutCodes.put(R.layout.confirm_msg_one_dialog, 14);
    layoutCodes.put(R.layout.detail_arrow_style_layout, 15);
    layoutCodes.put(R.layout.detail_default_style_layout, 16);
    layoutCodes.put(R.layout.detail_switch_style_layout, 17);
    layoutCodes.put(R.layout.device_detail_view, 18);
    layoutCodes.put(R.layout.edit_input_dialog, 19);
    layoutCodes.put(R.layout.eq_gain_item_layout, 20);
    layoutCodes.put(R.layout.eq_gain_recycler_layout, 21);
    layoutCodes.put(R.layout.eq_radar_seek_layout, 22);
    layoutCodes.put(R.layout.frequency_popup_window, 23);
    layoutCodes.put(R.layout.play_view_layout, 24);
    layoutCodes.put(R.layout.view_battery, 25);
  }

  /**
   * Returns fresh instances of the base-adapter mapper and the com.taltato.os.connect mapper; the
   * 2 passed to ArrayList is only its initial capacity.
   */
  @Override
  public final List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.taltato.os.connect.DataBinderMapperImpl());
    return result;
  }

  /**
   * Single-root lookup: 0 from layoutCodes means the layout is not handled here and gives null. A
   * handled layout with a null tag throws RuntimeException, and one with any other tag throws
   * IllegalArgumentException naming the layout and the tag received.
   */
  @Override
  public final ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    int localizedLayoutId = layoutCodes.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the root view's tag is read. A null view with a handled id throws
      // NullPointerException here, since getTag is called on it directly.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        // Cases 1 and 2 differ only by the _item suffix in their tags. equals needs the whole
        // string, so a pop-window item root never matches case 1.
        case  1: {
          if("layout/acionbar_pop_window_0".equals(tag)) {
            return new RecyclerViewLinearBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for acionbar_pop_window is invalid. Received: " + tag);
        }
        case  2: {
          if("layout/acionbar_pop_window_item_0".equals(tag)) {
            return new ActionBarPopupBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for acionbar_pop_window_item is invalid. Received: " + tag);
        }
        case  3: {
          if("layout/action_view_layout_0".equals(tag)) {
            return new ActionViewLayoutBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for action_view_layout is invalid. Received: " + tag);
        }
        // Example: R.layout.activity_web yields code 4. Its root must be tagged
        // layout/activity_web_0, and a WebPageBinding is then returned.
        case  4: {
          if("layout/activity_web_0".equals(tag)) {
            return new WebPageBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_web is invalid. Received: " + tag);
        }
        case  5: {
          if("layout/base_action_bar_view_0".equals(tag)) {
            return new HeaderMaskBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for base_action_bar_view is invalid. Received: " + tag);
        }
        case  6: {
          if("layout/base_activity_0".equals(tag)) {
            return new EQItemCoverBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for base_activity is invalid. Received: " + tag);
        }
        // Cases 7 and 8 are the two loading dialogs, each with its own binding: RoundBadgeBinding
        // for base_loading_dialog and ProgressTextBinding for base_os_loading_dialog.
        case  7: {
          if("layout/base_loading_dialog_0".equals(tag)) {
            return new RoundBadgeBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for base_loading_dialog is invalid. Received: " + tag);
        }
        case  8: {
          if("layout/base_os_loading_dialog_0".equals(tag)) {
            return new ProgressTextBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for base_os_loading_dialog is invalid. Received: " + tag);
        }
        case  9: {
          if("layout/bottom_alert_dialog_0".equals(tag)) {
            return new DialogConfirmBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for bottom_alert_dialog is invalid. Received: " + tag);
        }
        case  10: {
          if("layout/choose_picture_dialog_0".equals(tag)) {
            return new PhotoLibraryBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for choose_picture_dialog is invalid. Received: " + tag);
        }
        // Cases 11 to 14 cover the confirm dialog layouts, each bound by its own class. Swapping
        // codes in layoutCodes without swapping these labels would construct the wrong binding.
        case  11: {
          if("layout/confirm_dialog_0".equals(tag)) {
            return new ConfirmDialogBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for confirm_dialog is invalid. Received: " + tag);
        }
        case  12: {
          if("layout/confirm_msg_dialog_0".equals(tag)) {
            return new ConfirmMsgDialogBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for confirm_msg_dialog is invalid. Received: " + tag);
        }
        case  13: {
          if("layout/confirm_msg_nocancel_dialog_0".equals(tag)) {
            return new ConfirmMsgNocancelDialogBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for confirm_msg_nocancel_dialog is invalid. Received: " + tag);
        }
        case  14: {
          if("layout/confirm_msg_one_dialog_0".equals(tag)) {
            return new ConfirmMsgOneBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for confirm_msg_one_dialog is invalid. Received: " + tag);
        }
        // Cases 15–17 hold the arrow, default and switch detail style layouts, which get
        // CardTitleBinding, TitleLineBinding and CenterSwitchBinding in that order.
        case  15: {
          if("layout/detail_arrow_style_layout_0".equals(tag)) {
            return new CardTitleBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for detail_arrow_style_layout is invalid. Received: " + tag);
        }
        case  16: {
          if("layout/detail_default_style_layout_0".equals(tag)) {
            return new TitleLineBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for detail_default_style_layout is invalid. Received: " + tag);
        }
        case  17: {
          if("layout/detail_switch_style_layout_0".equals(tag)) {
            return new CenterSwitchBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for detail_switch_style_layout is invalid. Received: " + tag);
        }
        case  18: {
          if("layout/device_detail_view_0".equals(tag)) {
            return new DetailStyleBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for device_detail_view is invalid. Received: " + tag);
        }
        case  19: {
          if("layout/edit_input_dialog_0".equals(tag)) {
            return new InputFieldBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for edit_input_dialog is invalid. Received: " + tag);
        }
        // Cases 20–22 are the eq_ layouts: the gain item, the gain recycler and the radar seek
        // layout, each with its own binding class.
        case  20: {
          if("layout/eq_gain_item_layout_0".equals(tag)) {
            return new EQGainDragBarItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for eq_gain_item_layout is invalid. Received: " + tag);
        }
        case  21: {
          if("layout/eq_gain_recycler_layout_0".equals(tag)) {
            return new EQGainListBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for eq_gain_recycler_layout is invalid. Received: " + tag);
        }
        case  22: {
          if("layout/eq_radar_seek_layout_0".equals(tag)) {
            return new EqualizerPanelBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for eq_radar_seek_layout is invalid. Received: " + tag);
        }
        case  23: {
          if("layout/frequency_popup_window_0".equals(tag)) {
            return new InputDialogBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for frequency_popup_window is invalid. Received: " + tag);
        }
        case  24: {
          if("layout/play_view_layout_0".equals(tag)) {
            return new VideoPlayerBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for play_view_layout is invalid. Received: " + tag);
        }
        // Example: the last code, 25, belongs to view_battery. A root tagged layout/view_battery_0
        // gives a WaitingDialogBinding, and any other tag throws.
        case  25: {
          if("layout/view_battery_0".equals(tag)) {
            return new WaitingDialogBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for view_battery is invalid. Received: " + tag);
        }
      }
    }
    // Only ids absent from layoutCodes arrive here, because the switch has a case for every code
    // 1–25 and each case returns or throws.
    return null;
  }

  /**
   * Inverse of the tag check in getDataBinder: a tag such as layout/confirm_dialog_0 gives
   * R.layout.confirm_dialog, and null or unlisted tags give 0.
   */
  @Override
  public final int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = LayoutTagMap.layoutIds.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Array form for roots made of several views. It returns null for a null or empty array and
   * checks only the tag of views[0] for a known layout. With no cases defined, every known layout
   * also ends in null.
   */
  @Override
  public final ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = layoutCodes.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  /**
   * Looks the index up in BrIdNames; SparseArray.get gives null for an index that is not listed.
   */
  @Override
  public final String convertBrIdToString(int localId) {
    String tmpVal = BrIdNames.names.get(localId);
    return tmpVal;
  }

  /**
   * Tag-to-id table for getLayoutId. Its keys must stay identical to the string literals in
   * getDataBinder, or the two methods will disagree about a layout.
   */
  public static final class LayoutTagMap {

    public static final HashMap<String, Integer> layoutIds = new HashMap<String, Integer>(25);

    static {
      layoutIds.put("layout/acionbar_pop_window_0", R.layout.acionbar_pop_window);
      layoutIds.put("layout/acionbar_pop_window_item_0", R.layout.acionbar_pop_window_item);
      layoutIds.put("layout/action_view_layout_0", R.layout.action_view_layout);
      layoutIds.put("layout/activity_web_0", R.layout.activity_web);
      layoutIds.put("layout/base_action_bar_view_0", R.layout.base_action_bar_view);
      layoutIds.put("layout/base_activity_0", R.layout.base_activity);
      layoutIds.put("layout/base_loading_dialog_0", R.layout.base_loading_dialog);
      layoutIds.put("layout/base_os_loading_dialog_0", R.layout.base_os_loading_dialog);
      layoutIds.put("layout/bottom_alert_dialog_0", R.layout.bottom_alert_dialog);
      layoutIds.put("layout/choose_picture_dialog_0", R.layout.choose_picture_dialog);
      layoutIds.put("layout/confirm_dialog_0", R.layout.confirm_dialog);
      layoutIds.put("layout/confirm_msg_dialog_0", R.layout.confirm_msg_dialog);
      layoutIds.put("layout/confirm_msg_nocancel_dialog_0", R.layout.confirm_msg_nocancel_dialog);
      layoutIds.put("layout/confirm_msg_one_dialog_0", R.layout.confirm_msg_one_dialog);
      layoutIds.put("layout/detail_arrow_style_layout_0", R.layout.detail_arrow_style_layout);
      layoutIds.put("layout/detail_default_style_layout_0", R.layout.detail_default_style_layout);
      layoutIds.put("layout/detail_switch_style_layout_0", R.layout.detail_switch_style_layout);
      layoutIds.put("layout/device_detail_view_0", R.layout.device_detail_view);
      layoutIds.put("layout/edit_input_dialog_0", R.layout.edit_input_dialog);
      layoutIds.put("layout/eq_gain_item_layout_0", R.layout.eq_gain_item_layout);
      layoutIds.put("layout/eq_gain_recycler_layout_0", R.layout.eq_gain_recycler_layout);
      layoutIds.put("layout/eq_radar_seek_layout_0", R.layout.eq_radar_seek_layout);
      layoutIds.put("layout/frequency_popup_window_0", R.layout.frequency_popup_window);
      layoutIds.put("layout/play_view_layout_0", R.layout.play_view_layout);
      layoutIds.put("layout/view_battery_0", R.layout.view_battery);
    }
  }

  /**
   * Property names for this module only. It has six entries, against seven in the com.taltato.user
   * table, which also lists userViewModel. So viewModel is index 5 here but 6 there, and the same
   * index can name different properties in each module.
   */
  public static final class BrIdNames {

    public static final SparseArray<String> names = new SparseArray<String>(6);

    static {
      // Index 0 is the _all entry. The remaining names are in alphabetical order, and that order
      // fixes their indices.
      names.put(0, "_all");
      names.put(1, "configurationChanged");
      names.put(2, "content");
      names.put(3, "data");
      names.put(4, "eventHandler");
      names.put(5, "viewModel");
    }
  }
}
