/*
 * Maps this module's layout resource ids and root-view tags to binding instances for an Android
 * data binding mapper. A static SparseIntArray turns an R.layout id into a local constant from 1
 * to 19. getDataBinder switches on that constant and checks the view's tag string before building
 * the binding. getLayoutId does the reverse, from tag string to resource id through
 * InnerLayoutIdLookup, and convertBrIdToString turns property ids into names through
 * InnerBrLookup. collectDependencies returns the mappers of other packages that a caller can
 * consult alongside this one.
 */
package com.taltato.ear.stick;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import ui.binding.ControlActivityBindingImpl;
import ui.binding.ControlDialogItemBindingImpl;
import ui.binding.ControlItemBindingImpl;
import ui.binding.ControlOperationBindingImpl;
import ui.binding.DaldeVelBindingImpl;
import ui.binding.RoundLayoutBinding;
import ui.binding.EqualizerFragmentBinding;
import ui.binding.EqualizerTypeBinding;
import ui.binding.PlayDialogBinding;
import ui.binding.MelvoVanActivityBinding;
import ui.binding.SettingsItemBinding;
import ui.binding.AncTabBinding;
import ui.binding.NoiseReductionBinding;
import ui.binding.AboutVersionBinding;
import ui.binding.OsMelvoVanBinding;
import ui.binding.OsFirmwareBinding;
import ui.binding.OsFirmwareUpdateBinding;
import ui.binding.OsNoiseReductionBinding;
import ui.binding.PairActivityBinding;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local constants start at 1 rather than 0 because SparseIntArray.get returns 0 for a missing
   * key. That makes 0 mean "not a layout of this module", which the > 0 checks in both
   * getDataBinder overloads rely on.
   */
  private static final int LAYOUT_EARSTICKCONTROLACTIVITY = 1;
  private static final int LAYOUT_EARSTICKCONTROLDIALOGITEM = 2;
  private static final int LAYOUT_EARSTICKCONTROLITEM = 3;
  private static final int LAYOUT_EARSTICKCONTROLOPERATIONACTIVITY = 4;
  private static final int LAYOUT_EARSTICKEARDETAILACTIVITY = 5;
  private static final int LAYOUT_EARSTICKEARDETAILSWITCHDIALOG = 6;
  private static final int LAYOUT_EARSTICKEQUALIZERACTIVITY = 7;
  private static final int LAYOUT_EARSTICKEQUALIZERITEM = 8;
  private static final int LAYOUT_EARSTICKFINDDIALOG = 9;
  private static final int LAYOUT_EARSTICKFINDEARACTIVITY = 10;
  private static final int LAYOUT_EARSTICKLEASTUPDATEFRAGMENT = 11;
  private static final int LAYOUT_EARSTICKNOISECANCELLATIONDIALOG = 12;
  private static final int LAYOUT_EARSTICKNOISEREDUCTIONACTIVITY = 13;
  private static final int LAYOUT_EARSTICKOSCHECKUPDATEFRAGMENT = 14;
  private static final int LAYOUT_EARSTICKOSFINDEARACTIVITY = 15;
  private static final int LAYOUT_EARSTICKOSFIRMWAREACTIVITY = 16;
  private static final int LAYOUT_EARSTICKOSNEWFIRMWAREFRAGMENT = 17;
  private static final int LAYOUT_EARSTICKOSNOISEREDUCTIONACTIVITY = 18;
  private static final int LAYOUT_EARSTICKPAIRACTIVITY = 19;

  /**
   * Keyed by R.layout id, with the local constant as the value. The initial capacity of 19 matches
   * the nineteen put calls below. The array is public and mutable, so an outside put would change
   * which layouts getDataBinder recognizes.
   */
  public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(19);

  static {
    // Each resource id is added exactly once, so insertion order has no effect on lookups. A new
    // layout needs an entry here, a LAYOUT_ constant, a switch case and an InnerLayoutIdLookup
    // key, or it falls through to null.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.ear_stick_control_activity, LAYOUT_EARSTICKCONTROLACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.ear_stick_control_dialog_item, LAYOUT_EARSTICKCONTROLDIALOGITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.ear_stick_control_item, LAYOUT_EARSTICKCONTROLITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.ear_stick_control_operation_activity, LAYOUT_EARSTICKCONTROLOPERATIONACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.ear_stick_ear_detail_activity, LAYOUT_EARSTICKEARDETAILACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.ear_stick_ear_detail_switch_dialog, LAYOUT_EARSTICKEARDETAILSWITCHDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.ear_stick_equalizer_activity, LAYOUT_EARSTICKEQUALIZERACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.ear_stick_equalizer_item, LAYOUT_EARSTICKEQUALIZERITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.ear_stick_find_dialog, LAYOUT_EARSTICKFINDDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.ear_stick_find_ear_activity, LAYOUT_EARSTICKFINDEARACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.ear_stick_least_update_fragment, LAYOUT_EARSTICKLEASTUPDATEFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.ear_stick_noise_cancellation_dialog, LAYOUT_EARSTICKNOISECANCELLATIONDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.ear_stick_noise_reduction_activity, LAYOUT_EARSTICKNOISEREDUCTIONACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.ear_stick_os_check_update_fragment, LAYOUT_EARSTICKOSCHECKUPDATEFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.ear_stick_os_find_ear_activity, LAYOUT_EARSTICKOSFINDEARACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.ear_stick_os_firmware_activity, LAYOUT_EARSTICKOSFIRMWAREACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.ear_stick_os_new_firmware_fragment, LAYOUT_EARSTICKOSNEWFIRMWAREFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.ear_stick_os_noise_reduction_activity, LAYOUT_EARSTICKOSNOISEREDUCTIONACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.ear_stick_pair_activity, LAYOUT_EARSTICKPAIRACTIVITY);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component,
      View view, int layoutId) {
    // For a layout id not registered above, get yields 0, the if is skipped and the method returns
    // null. For example, a layout belonging to one of the dependency packages gets 0 here.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag is only read for recognized layouts. A null tag fails before the switch with a
      // RuntimeException instead of an IllegalArgumentException.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Each case accepts exactly one tag string, "layout/<layout name>_0". A view whose tag names
      // a different layout, for example the pair activity tag arriving with the control activity
      // id, throws IllegalArgumentException naming the expected layout and the received tag.
      switch(localizedLayoutId) {
        case  LAYOUT_EARSTICKCONTROLACTIVITY: {
          // Calling equals on the literal rather than on tag means a non-String tag simply
          // compares false and reaches the throw, instead of causing a ClassCastException.
          if ("layout/ear_stick_control_activity_0".equals(tag)) {
            return new ControlActivityBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for ear_stick_control_activity is invalid. Received: " + tag);
        }
        case  LAYOUT_EARSTICKCONTROLDIALOGITEM: {
          if ("layout/ear_stick_control_dialog_item_0".equals(tag)) {
            return new ControlDialogItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for ear_stick_control_dialog_item is invalid. Received: " + tag);
        }
        case  LAYOUT_EARSTICKCONTROLITEM: {
          if ("layout/ear_stick_control_item_0".equals(tag)) {
            return new ControlItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for ear_stick_control_item is invalid. Received: " + tag);
        }
        case  LAYOUT_EARSTICKCONTROLOPERATIONACTIVITY: {
          if ("layout/ear_stick_control_operation_activity_0".equals(tag)) {
            return new ControlOperationBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for ear_stick_control_operation_activity is invalid. Received: " + tag);
        }
        case  LAYOUT_EARSTICKEARDETAILACTIVITY: {
          if ("layout/ear_stick_ear_detail_activity_0".equals(tag)) {
            // From this case on, the binding class names do not follow the layout names. This
            // switch is the only place that pairs each layout with its class, so changing either
            // side requires changing this case.
            return new DaldeVelBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for ear_stick_ear_detail_activity is invalid. Received: " + tag);
        }
        case  LAYOUT_EARSTICKEARDETAILSWITCHDIALOG: {
          if ("layout/ear_stick_ear_detail_switch_dialog_0".equals(tag)) {
            return new RoundLayoutBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for ear_stick_ear_detail_switch_dialog is invalid. Received: " + tag);
        }
        case  LAYOUT_EARSTICKEQUALIZERACTIVITY: {
          if ("layout/ear_stick_equalizer_activity_0".equals(tag)) {
            return new EqualizerFragmentBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for ear_stick_equalizer_activity is invalid. Received: " + tag);
        }
        case  LAYOUT_EARSTICKEQUALIZERITEM: {
          if ("layout/ear_stick_equalizer_item_0".equals(tag)) {
            return new EqualizerTypeBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for ear_stick_equalizer_item is invalid. Received: " + tag);
        }
        case  LAYOUT_EARSTICKFINDDIALOG: {
          if ("layout/ear_stick_find_dialog_0".equals(tag)) {
            return new PlayDialogBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for ear_stick_find_dialog is invalid. Received: " + tag);
        }
        case  LAYOUT_EARSTICKFINDEARACTIVITY: {
          if ("layout/ear_stick_find_ear_activity_0".equals(tag)) {
            return new MelvoVanActivityBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for ear_stick_find_ear_activity is invalid. Received: " + tag);
        }
        case  LAYOUT_EARSTICKLEASTUPDATEFRAGMENT: {
          if ("layout/ear_stick_least_update_fragment_0".equals(tag)) {
            // Tag and class are checked as a pair, so this layout always produces a
            // SettingsItemBinding, whatever the layout or class names suggest.
            return new SettingsItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for ear_stick_least_update_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_EARSTICKNOISECANCELLATIONDIALOG: {
          if ("layout/ear_stick_noise_cancellation_dialog_0".equals(tag)) {
            return new AncTabBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for ear_stick_noise_cancellation_dialog is invalid. Received: " + tag);
        }
        case  LAYOUT_EARSTICKNOISEREDUCTIONACTIVITY: {
          if ("layout/ear_stick_noise_reduction_activity_0".equals(tag)) {
            return new NoiseReductionBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for ear_stick_noise_reduction_activity is invalid. Received: " + tag);
        }
        case  LAYOUT_EARSTICKOSCHECKUPDATEFRAGMENT: {
          if ("layout/ear_stick_os_check_update_fragment_0".equals(tag)) {
            return new AboutVersionBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for ear_stick_os_check_update_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_EARSTICKOSFINDEARACTIVITY: {
          if ("layout/ear_stick_os_find_ear_activity_0".equals(tag)) {
            return new OsMelvoVanBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for ear_stick_os_find_ear_activity is invalid. Received: " + tag);
        }
        case  LAYOUT_EARSTICKOSFIRMWAREACTIVITY: {
          if ("layout/ear_stick_os_firmware_activity_0".equals(tag)) {
            return new OsFirmwareBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for ear_stick_os_firmware_activity is invalid. Received: " + tag);
        }
        case  LAYOUT_EARSTICKOSNEWFIRMWAREFRAGMENT: {
          if ("layout/ear_stick_os_new_firmware_fragment_0".equals(tag)) {
            return new OsFirmwareUpdateBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for ear_stick_os_new_firmware_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_EARSTICKOSNOISEREDUCTIONACTIVITY: {
          if ("layout/ear_stick_os_noise_reduction_activity_0".equals(tag)) {
            return new OsNoiseReductionBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for ear_stick_os_noise_reduction_activity is invalid. Received: " + tag);
        }
        case  LAYOUT_EARSTICKPAIRACTIVITY: {
          if ("layout/ear_stick_pair_activity_0".equals(tag)) {
            return new PairActivityBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for ear_stick_pair_activity is invalid. Received: " + tag);
        }
      }
    }
    // Reached both for unknown layout ids and after a switch that matches no case. null tells the
    // caller that this mapper builds nothing for the id.
    return null;
  }

  /**
   * The overload for layouts with several root views returns null for a null or empty array. For a
   * recognized layout it only checks that a tag exists and then also returns null, so it never
   * constructs a binding.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component,
      View[] views, int layoutId) {
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is examined; the tags of views[1] and later are not read.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag returns 0, the same result as an unrecognized tag, so callers cannot tell the two
    // apart.
    if (tag == null) {
      return 0;
    }
    // For example, "layout/ear_stick_pair_activity_0" yields R.layout.ear_stick_pair_activity. Any
    // string not registered in InnerLayoutIdLookup gives null, which is turned into 0 here rather
    // than unboxed, which would throw.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get returns null for ids without an entry. For example, 6 gives "viewModel",
    // while 7 or -1 give null, and that null is passed back unchanged.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // A new list and new mapper instances are created on every call. The capacity of 13 matches
    // the thirteen add calls, and the list order is the order in which they are added.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(13);
    // The androidx base adapters mapper comes first; the package mappers follow in the order
    // listed.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.taltato.broadcase.DataBinderMapperImpl());
    result.add(new com.taltato.database.DataBinderMapperImpl());
    result.add(new com.taltato.ear.base.DataBinderMapperImpl());
    result.add(new com.taltato.ear.device.DataBinderMapperImpl());
    result.add(new com.taltato.ear.stick.ext.DataBinderMapperImpl());
    result.add(new com.taltato.firebase.DataBinderMapperImpl());
    result.add(new com.taltato.log.DataBinderMapperImpl());
    result.add(new com.taltato.network.DataBinderMapperImpl());
    result.add(new com.taltato.os.connect.DataBinderMapperImpl());
    result.add(new com.taltato.ota.DataBinderMapperImpl());
    result.add(new com.taltato.protocol.DataBinderMapperImpl());
    result.add(new com.taltato.util.DataBinderMapperImpl());
    return result;
  }

  /**
   * Holds property ids 0 to 6 mapped to their names, with 0 mapped to "_all". As a nested class,
   * its static block runs on the first access to sKeys, not when the outer class loads.
   */
  public static final class InnerBrLookup {
    /**
     * The capacity of 7 matches the seven entries. Ids must be unique, since a repeated put would
     * replace the earlier name.
     */
    public static final SparseArray<String> sKeys = new SparseArray<String>(7);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "configurationChanged");
      sKeys.put(2, "content");
      sKeys.put(3, "data");
      sKeys.put(4, "eventHandler");
      sKeys.put(5, "itemViewModel");
      sKeys.put(6, "viewModel");
    }
  }

  /**
   * Reverse table from tag string to R.layout id, read only by getLayoutId. Its static block also
   * runs on first access to sKeys.
   */
  public static final class InnerLayoutIdLookup {
    public static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(19);

    static {
      // Each key must be character for character the same string that the matching switch case
      // accepts. Otherwise getLayoutId and getDataBinder would disagree about which tag belongs to
      // which layout.
      sKeys.put("layout/ear_stick_control_activity_0", R.layout.ear_stick_control_activity);
      sKeys.put("layout/ear_stick_control_dialog_item_0", R.layout.ear_stick_control_dialog_item);
      sKeys.put("layout/ear_stick_control_item_0", R.layout.ear_stick_control_item);
      sKeys.put("layout/ear_stick_control_operation_activity_0", R.layout.ear_stick_control_operation_activity);
      sKeys.put("layout/ear_stick_ear_detail_activity_0", R.layout.ear_stick_ear_detail_activity);
      sKeys.put("layout/ear_stick_ear_detail_switch_dialog_0", R.layout.ear_stick_ear_detail_switch_dialog);
      sKeys.put("layout/ear_stick_equalizer_activity_0", R.layout.ear_stick_equalizer_activity);
      sKeys.put("layout/ear_stick_equalizer_item_0", R.layout.ear_stick_equalizer_item);
      sKeys.put("layout/ear_stick_find_dialog_0", R.layout.ear_stick_find_dialog);
      sKeys.put("layout/ear_stick_find_ear_activity_0", R.layout.ear_stick_find_ear_activity);
      sKeys.put("layout/ear_stick_least_update_fragment_0", R.layout.ear_stick_least_update_fragment);
      sKeys.put("layout/ear_stick_noise_cancellation_dialog_0", R.layout.ear_stick_noise_cancellation_dialog);
      sKeys.put("layout/ear_stick_noise_reduction_activity_0", R.layout.ear_stick_noise_reduction_activity);
      sKeys.put("layout/ear_stick_os_check_update_fragment_0", R.layout.ear_stick_os_check_update_fragment);
      sKeys.put("layout/ear_stick_os_find_ear_activity_0", R.layout.ear_stick_os_find_ear_activity);
      sKeys.put("layout/ear_stick_os_firmware_activity_0", R.layout.ear_stick_os_firmware_activity);
      sKeys.put("layout/ear_stick_os_new_firmware_fragment_0", R.layout.ear_stick_os_new_firmware_fragment);
      sKeys.put("layout/ear_stick_os_noise_reduction_activity_0", R.layout.ear_stick_os_noise_reduction_activity);
      sKeys.put("layout/ear_stick_pair_activity_0", R.layout.ear_stick_pair_activity);
    }
  }
}
