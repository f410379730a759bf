/*
 * Resolves the twenty bound layouts of this module to their generated binding classes and names
 * the ten mappers it also relies on. getDataBinder turns a layout resource id into a local index 1
 * to 20 through layoutIds, requires the root view to carry a tag, and builds the binding only when
 * that tag is the exact string expected for the index. LayoutTagMap runs the other way, from tag
 * to resource id, and BrIdNames turns binding-variable ids 0 to 6 into names. layoutIds, the
 * switch cases and LayoutTagMap must list the same layouts with matching strings.
 */
package com.taltato.control;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import app.control.binding.AppSettingsBindingImpl;
import app.control.binding.DeviceNameBinding;
import app.control.binding.DrawerBindingImpl;
import app.control.binding.EarDetectionBindingImpl;
import app.control.binding.EarLayoutBindingImpl;
import app.control.binding.HomeScreenBinding;
import app.control.binding.ItemTitleBindingImpl;
import app.control.binding.LearnMoreBindingImpl;
import app.control.binding.LicencesListBindingImpl;
import app.control.binding.PermissionGotoSettingBindingImpl;
import app.control.binding.ProductItemBindingImpl;
import app.control.binding.ScanActivityBindingImpl;
import app.control.binding.LantaLinBindingImpl;
import app.control.binding.LantaLinListBindingImpl;
import app.control.binding.ScanListBindingImpl;
import app.control.binding.SetUpProgressBindingImpl;
import app.control.binding.SettingsItemBinding;
import app.control.binding.SupportSettingsBinding;
import app.control.binding.SystemSwitchBindingImpl;
import app.control.binding.ThemeSetBindingImpl;

public class DataBinderMapperImpl extends DataBinderMapper {
  // Maps layout resource ids to the local indices used in getDataBinder.
  public static final SparseIntArray layoutIds = new SparseIntArray(20);

  static {
    // Indices run 1 to 20 in the same order as the switch cases; 0 is left free because
    // SparseIntArray.get returns it for unknown ids, which getDataBinder treats as not handled
    // here.
    layoutIds.put(com.taltato.control.R.layout.app_settings_activity, 1);
    layoutIds.put(com.taltato.control.R.layout.control_device_view, 2);
    layoutIds.put(com.taltato.control.R.layout.control_empty_fragment, 3);
    layoutIds.put(com.taltato.control.R.layout.control_permission_goto_setting_activity, 4);
    layoutIds.put(com.taltato.control.R.layout.control_scan_activity, 5);
    layoutIds.put(com.taltato.control.R.layout.control_scan_ear_view, 6);
    layoutIds.put(com.taltato.control.R.layout.control_scan_help_dialog, 7);
    layoutIds.put(com.taltato.control.R.layout.control_scan_help_item, 8);
    layoutIds.put(com.taltato.control.R.layout.control_switch_close_activity, 9);
    layoutIds.put(com.taltato.control.R.layout.dialog_help, 10);
    layoutIds.put(com.taltato.control.R.layout.drawer_activity, 11);
    layoutIds.put(com.taltato.control.R.layout.home_fragment, 12);
    layoutIds.put(com.taltato.control.R.layout.left_device_item, 13);
    layoutIds.put(com.taltato.control.R.layout.left_drawer_fragment, 14);
    layoutIds.put(com.taltato.control.R.layout.licences_activity, 15);
    layoutIds.put(com.taltato.control.R.layout.licences_item, 16);
    layoutIds.put(com.taltato.control.R.layout.scan_product_layout, 17);
    layoutIds.put(com.taltato.control.R.layout.scan_product_list_layout, 18);
    layoutIds.put(com.taltato.control.R.layout.setup_activity, 19);
    layoutIds.put(com.taltato.control.R.layout.theme_set_activity, 20);
  }

  @Override
  public final List<DataBinderMapper> collectDependencies() {
    // Capacity 10 matches the ten mappers added, and the com.taltato.broadcase mapper among them
    // brings its own four dependencies.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(10);
    // Each call creates new instances of all ten mappers rather than reusing them.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.taltato.broadcase.DataBinderMapperImpl());
    result.add(new com.taltato.database.DataBinderMapperImpl());
    result.add(new com.taltato.ear.base.DataBinderMapperImpl());
    result.add(new com.taltato.ear.device.DataBinderMapperImpl());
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
    // Layout ids from other modules miss this table and read as 0, so they skip the tag check and
    // fall to the null return.
    int localizedLayoutId = layoutIds.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // A view with no tag cannot be matched to a layout, so this fails hard rather than returning
      // null; a tag that is present but wrong fails later, inside its case.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Worked path: home_fragment's resource id maps to 12, case 12 compares the tag with
      // layout/home_fragment_0 and builds HomeScreenBinding; the tag layout/home_fragment_1 would
      // instead throw IllegalArgumentException.
      switch(localizedLayoutId) {
        case  1: {
          // Every case accepts only its _0 tag string; the suffix is part of the exact comparison,
          // so no other tag for the same layout is matched.
          if("layout/app_settings_activity_0".equals(tag)) {
            return new AppSettingsBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for app_settings_activity is invalid. Received: " + tag);
        }
        case  2: {
          if("layout/control_device_view_0".equals(tag)) {
            // The binding class here does not share its layout's name; the layout-to-class pairing
            // is set by these cases, so renaming either side means editing this line.
            return new EarDetectionBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for control_device_view is invalid. Received: " + tag);
        }
        case  3: {
          if("layout/control_empty_fragment_0".equals(tag)) {
            // Several classes here, such as this one, are named apart from their layouts, so the
            // case number and tag string, not the class name, tell which layout a binding serves.
            return new SettingsItemBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for control_empty_fragment is invalid. Received: " + tag);
        }
        case  4: {
          if("layout/control_permission_goto_setting_activity_0".equals(tag)) {
            return new PermissionGotoSettingBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for control_permission_goto_setting_activity is invalid. Received: " + tag);
        }
        case  5: {
          if("layout/control_scan_activity_0".equals(tag)) {
            return new ScanActivityBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for control_scan_activity is invalid. Received: " + tag);
        }
        case  6: {
          if("layout/control_scan_ear_view_0".equals(tag)) {
            // control_scan_ear_view resolves to index 6 and to EarLayoutBindingImpl; a view from
            // it with a missing tag stops at the RuntimeException above before reaching this
            // comparison.
            return new EarLayoutBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for control_scan_ear_view is invalid. Received: " + tag);
        }
        case  7: {
          if("layout/control_scan_help_dialog_0".equals(tag)) {
            // Cases 7 and 8 are separate layouts with separate tags, so a view tagged for one
            // cannot be bound as the other, whatever classes they build.
            return new ScanListBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for control_scan_help_dialog is invalid. Received: " + tag);
        }
        case  8: {
          if("layout/control_scan_help_item_0".equals(tag)) {
            return new ProductItemBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for control_scan_help_item is invalid. Received: " + tag);
        }
        case  9: {
          if("layout/control_switch_close_activity_0".equals(tag)) {
            return new SystemSwitchBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for control_switch_close_activity is invalid. Received: " + tag);
        }
        case  10: {
          if("layout/dialog_help_0".equals(tag)) {
            return new LearnMoreBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for dialog_help is invalid. Received: " + tag);
        }
        case  11: {
          if("layout/drawer_activity_0".equals(tag)) {
            // Example: a root tagged layout/drawer_activity_0 with layoutId
            // R.layout.drawer_activity yields DrawerBindingImpl; the same tag paired with
            // R.layout.home_fragment reaches case 12 and throws, because the tag must match the
            // index chosen by layoutId.
            return new DrawerBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for drawer_activity is invalid. Received: " + tag);
        }
        case  12: {
          if("layout/home_fragment_0".equals(tag)) {
            return new HomeScreenBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for home_fragment is invalid. Received: " + tag);
        }
        case  13: {
          if("layout/left_device_item_0".equals(tag)) {
            // left_device_item and left_drawer_fragment, cases 13 and 14, bind to
            // DeviceNameBinding and SupportSettingsBinding; only the tag strings keep the two
            // apart.
            return new DeviceNameBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for left_device_item is invalid. Received: " + tag);
        }
        case  14: {
          if("layout/left_drawer_fragment_0".equals(tag)) {
            return new SupportSettingsBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for left_drawer_fragment is invalid. Received: " + tag);
        }
        case  15: {
          if("layout/licences_activity_0".equals(tag)) {
            return new LicencesListBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for licences_activity is invalid. Received: " + tag);
        }
        case  16: {
          if("layout/licences_item_0".equals(tag)) {
            return new ItemTitleBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for licences_item is invalid. Received: " + tag);
        }
        case  17: {
          if("layout/scan_product_layout_0".equals(tag)) {
            return new LantaLinBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for scan_product_layout is invalid. Received: " + tag);
        }
        case  18: {
          if("layout/scan_product_list_layout_0".equals(tag)) {
            // Cases 17 and 18 differ only by the _list part of the tag, and equals compares the
            // whole string, so layout/scan_product_layout_0 never satisfies case 18.
            return new LantaLinListBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for scan_product_list_layout is invalid. Received: " + tag);
        }
        case  19: {
          if("layout/setup_activity_0".equals(tag)) {
            return new SetUpProgressBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for setup_activity is invalid. Received: " + tag);
        }
        case  20: {
          if("layout/theme_set_activity_0".equals(tag)) {
            // The last case ends the switch; an index with no case would fall through to return
            // null, so a layout added to layoutIds also needs a case here.
            return new ThemeSetBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for theme_set_activity is invalid. Received: " + tag);
        }
      }
    }
    // Reached for ids this module does not map; null signals that this mapper builds no binding
    // for the id.
    return null;
  }

  @Override
  public final ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views,
      int layoutId) {
    // A null or empty array returns before views[0] is read.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = layoutIds.get(layoutId);
    // For a known layout only the first view's tag is checked; no case builds a multi-root
    // binding, so null follows even when the tag is valid.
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
    // A null tag returns 0 without a map lookup.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = LayoutTagMap.layoutIdsByTag.get(tag);
    // Example: layout/dialog_help_0 returns R.layout.dialog_help; an unlisted tag gets null from
    // the map and returns 0.
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public final String convertBrIdToString(int localId) {
    // Example: 5 gives itemViewModel and 6 gives viewModel; 7 or a negative id is absent and
    // returns null.
    String tmpVal = BrIdNames.brIdToName.get(localId);
    return tmpVal;
  }

  public static final class BrIdNames {
    public static final SparseArray<String> brIdToName  = new SparseArray<String>(7);
    static {
      // This table has seven entries, one more than the broadcase and china tables, so the same id
      // can name different variables across modules: 5 is itemViewModel here but viewModel there.
      brIdToName.put(0, "_all");
      brIdToName.put(1, "configurationChanged");
      brIdToName.put(2, "content");
      brIdToName.put(3, "data");
      brIdToName.put(4, "eventHandler");
      brIdToName.put(5, "itemViewModel");
      brIdToName.put(6, "viewModel");
    }
  }

  public static final class LayoutTagMap {
    public static final HashMap<String, Integer> layoutIdsByTag  = new HashMap<String, Integer>(20);
    static {
      // Keys here must equal the strings tested in getDataBinder, and values the resource ids
      // keyed in layoutIds, for the two lookups to agree.
      layoutIdsByTag.put("layout/app_settings_activity_0", com.taltato.control.R.layout.app_settings_activity);
      layoutIdsByTag.put("layout/control_device_view_0", com.taltato.control.R.layout.control_device_view);
      layoutIdsByTag.put("layout/control_empty_fragment_0", com.taltato.control.R.layout.control_empty_fragment);
      layoutIdsByTag.put("layout/control_permission_goto_setting_activity_0", com.taltato.control.R.layout.control_permission_goto_setting_activity);
      layoutIdsByTag.put("layout/control_scan_activity_0", com.taltato.control.R.layout.control_scan_activity);
      layoutIdsByTag.put("layout/control_scan_ear_view_0", com.taltato.control.R.layout.control_scan_ear_view);
      layoutIdsByTag.put("layout/control_scan_help_dialog_0", com.taltato.control.R.layout.control_scan_help_dialog);
      layoutIdsByTag.put("layout/control_scan_help_item_0", com.taltato.control.R.layout.control_scan_help_item);
      layoutIdsByTag.put("layout/control_switch_close_activity_0", com.taltato.control.R.layout.control_switch_close_activity);
      layoutIdsByTag.put("layout/dialog_help_0", com.taltato.control.R.layout.dialog_help);
      layoutIdsByTag.put("layout/drawer_activity_0", com.taltato.control.R.layout.drawer_activity);
      layoutIdsByTag.put("layout/home_fragment_0", com.taltato.control.R.layout.home_fragment);
      layoutIdsByTag.put("layout/left_device_item_0", com.taltato.control.R.layout.left_device_item);
      layoutIdsByTag.put("layout/left_drawer_fragment_0", com.taltato.control.R.layout.left_drawer_fragment);
      layoutIdsByTag.put("layout/licences_activity_0", com.taltato.control.R.layout.licences_activity);
      layoutIdsByTag.put("layout/licences_item_0", com.taltato.control.R.layout.licences_item);
      layoutIdsByTag.put("layout/scan_product_layout_0", com.taltato.control.R.layout.scan_product_layout);
      layoutIdsByTag.put("layout/scan_product_list_layout_0", com.taltato.control.R.layout.scan_product_list_layout);
      layoutIdsByTag.put("layout/setup_activity_0", com.taltato.control.R.layout.setup_activity);
      layoutIdsByTag.put("layout/theme_set_activity_0", com.taltato.control.R.layout.theme_set_activity);
    }
  }
}
