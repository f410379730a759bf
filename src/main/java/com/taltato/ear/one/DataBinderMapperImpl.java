/*
 * Turns layout resource ids from this package into data-binding objects, and answers the reverse
 * and id-to-name lookups the binding framework asks a mapper for. layoutIds first translates a
 * layout id into a private code from 1 to 24. getDataBinder then checks that the root view's tag
 * names the same layout with suffix _0 and constructs the binding class chosen for that code.
 * getLayoutId goes the other way, from such a tag string back to the resource id, and
 * convertBrIdToString turns binding variable ids 0 to 6 into names, while collectDependencies
 * names twelve other mappers for the framework to consult as well.
 */
package com.taltato.ear.one;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import app.databinding2.ControlActivityBinding;
import app.databinding2.ControlItemBinding;
import app.databinding2.ControlOperationBinding;
import app.databinding2.EarOneControlOperationActivityBindingImpl;
import app.databinding2.BatteryChargingBindingImpl;
import app.databinding2.AlveRiaItemBindingImpl;
import app.databinding2.DaldeVelBinding;
import app.databinding2.EqualizerBindingImpl;
import app.databinding2.MelvoVanBindingImpl;
import app.databinding2.IconItemBinding;
import app.databinding2.LightEggLightActivityBinding;
import app.databinding2.LightOptionBindingImpl;
import app.databinding2.LightOptionsActivityBinding;
import app.databinding2.LoadingItemBinding;
import app.databinding2.NoiseCancellationDialogBinding;
import app.databinding2.OsMelvoVanBindingImpl;
import app.databinding2.OsFirmwareBinding;
import app.databinding2.OtaUpdateBinding;
import app.databinding2.PairActivityBindingImpl;
import app.databinding2.RecyclerBindingImpl;
import app.databinding2.RoundLinearLayoutBindingImpl;
import app.databinding2.SetAlveRiaBinding;
import app.databinding2.TabPagerBinding;
import app.databinding2.TypeItemBindingImpl;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Private codes, one per layout, numbered 1 to 24 without gaps. 0 stays free because
   * SparseIntArray.get returns 0 for a missing key and getDataBinder reads 0 as an unknown layout.
   * Adding a layout means a new code here, entries in both static tables and a switch case.
   */
  private static final int LAYOUT_EARONECONTROLACTIVITY = 1;

  private static final int LAYOUT_EARONECONTROLDIALOGITEM = 2;

  private static final int LAYOUT_EARONECONTROLITEM = 3;

  private static final int LAYOUT_EARONECONTROLOPERATIONACTIVITY = 4;

  private static final int LAYOUT_EARONECUSTOMIZECASELIGHTACTIVITY = 5;

  private static final int LAYOUT_EARONEEARDETAILACTIVITY = 6;

  private static final int LAYOUT_EARONEEARDETAILSWITCHDIALOG = 7;

  private static final int LAYOUT_EARONEEQUALIZERACTIVITY = 8;

  private static final int LAYOUT_EARONEEQUALIZERITEM = 9;

  private static final int LAYOUT_EARONEFINDEARACTIVITY = 10;

  private static final int LAYOUT_EARONEITEMCASELIGHT = 11;

  private static final int LAYOUT_EARONEITEMCASELIGHTLIST = 12;

  private static final int LAYOUT_EARONEITEMLIGHTOPTION = 13;

  private static final int LAYOUT_EARONELIGHTEGGLIGHTACTIVITY = 14;

  private static final int LAYOUT_EARONELIGHTOPTIONSACTIVITY = 15;

  private static final int LAYOUT_EARONENOISECANCELLATIONDIALOG = 16;

  private static final int LAYOUT_EARONENOISECANCELLATIONITEM = 17;

  private static final int LAYOUT_EARONEOSCHECKUPDATEFRAGMENT = 18;

  private static final int LAYOUT_EARONEOSFINDEARACTIVITY = 19;

  private static final int LAYOUT_EARONEOSFIRMWAREACTIVITY = 20;

  private static final int LAYOUT_EARONEOSNEWFIRMWAREFRAGMENT = 21;

  private static final int LAYOUT_EARONEPAIRACTIVITY = 22;

  private static final int LAYOUT_EARONESETCASEDIALOG = 23;

  /**
   * Highest code; 24 also equals the capacity given to layoutIds and tagToLayoutId.
   */
  private static final int LAYOUT_EARONESETCASELIGHTACTIVITY = 24;

  /**
   * Keyed by resource id from this package's R class, valued by the private codes; capacity 24
   * equals the number of puts, e.g. R.layout.ear_one_pair_activity maps to 22.
   */
  public static final SparseIntArray layoutIds = new SparseIntArray(24);

  static {
    // Each resource id is put once; putting the same id twice would keep only the later code.
    layoutIds.put(R.layout.ear_one_control_activity, LAYOUT_EARONECONTROLACTIVITY);
    layoutIds.put(R.layout.ear_one_control_dialog_item, LAYOUT_EARONECONTROLDIALOGITEM);
    layoutIds.put(R.layout.ear_one_control_item, LAYOUT_EARONECONTROLITEM);
    layoutIds.put(R.layout.ear_one_control_operation_activity, LAYOUT_EARONECONTROLOPERATIONACTIVITY);
    layoutIds.put(R.layout.ear_one_customize_case_light_activity, LAYOUT_EARONECUSTOMIZECASELIGHTACTIVITY);
    layoutIds.put(R.layout.ear_one_ear_detail_activity, LAYOUT_EARONEEARDETAILACTIVITY);
    layoutIds.put(R.layout.ear_one_ear_detail_switch_dialog, LAYOUT_EARONEEARDETAILSWITCHDIALOG);
    layoutIds.put(R.layout.ear_one_equalizer_activity, LAYOUT_EARONEEQUALIZERACTIVITY);
    layoutIds.put(R.layout.ear_one_equalizer_item, LAYOUT_EARONEEQUALIZERITEM);
    layoutIds.put(R.layout.ear_one_find_ear_activity, LAYOUT_EARONEFINDEARACTIVITY);
    layoutIds.put(R.layout.ear_one_item_case_light, LAYOUT_EARONEITEMCASELIGHT);
    layoutIds.put(R.layout.ear_one_item_case_light_list, LAYOUT_EARONEITEMCASELIGHTLIST);
    layoutIds.put(R.layout.ear_one_item_light_option, LAYOUT_EARONEITEMLIGHTOPTION);
    layoutIds.put(R.layout.ear_one_light_egg_light_activity, LAYOUT_EARONELIGHTEGGLIGHTACTIVITY);
    layoutIds.put(R.layout.ear_one_light_options_activity, LAYOUT_EARONELIGHTOPTIONSACTIVITY);
    layoutIds.put(R.layout.ear_one_noise_cancellation_dialog, LAYOUT_EARONENOISECANCELLATIONDIALOG);
    layoutIds.put(R.layout.ear_one_noise_cancellation_item, LAYOUT_EARONENOISECANCELLATIONITEM);
    layoutIds.put(R.layout.ear_one_os_check_update_fragment, LAYOUT_EARONEOSCHECKUPDATEFRAGMENT);
    layoutIds.put(R.layout.ear_one_os_find_ear_activity, LAYOUT_EARONEOSFINDEARACTIVITY);
    layoutIds.put(R.layout.ear_one_os_firmware_activity, LAYOUT_EARONEOSFIRMWAREACTIVITY);
    layoutIds.put(R.layout.ear_one_os_new_firmware_fragment, LAYOUT_EARONEOSNEWFIRMWAREFRAGMENT);
    layoutIds.put(R.layout.ear_one_pair_activity, LAYOUT_EARONEPAIRACTIVITY);
    layoutIds.put(R.layout.ear_one_set_case_dialog, LAYOUT_EARONESETCASEDIALOG);
    layoutIds.put(R.layout.ear_one_set_case_light_activity, LAYOUT_EARONESETCASELIGHTACTIVITY);
  }

  /**
   * Holds variable names indexed by binding variable id, contiguous from 0, as read by
   * convertBrIdToString.
   */
  public static final class BrIds {

    /**
     * These ids belong to this mapper's own table. Here 5 is "itemViewModel" and 6 is "viewModel",
     * while the device and dalnerel ext mappers map 5 to "viewModel".
     */
    public static final SparseArray<String> brIdToName = new SparseArray<String>(7);

    static {
      brIdToName.put(0, "_all");
      brIdToName.put(1, "configurationChanged");
      brIdToName.put(2, "content");
      brIdToName.put(3, "data");
      brIdToName.put(4, "eventHandler");
      brIdToName.put(5, "itemViewModel");
      brIdToName.put(6, "viewModel");
    }
  }

  public static final class LayoutIds {

    /**
     * Inverse of the tag check in getDataBinder: each key is the tag a layout's root view must
     * carry and each value is its resource id, so getLayoutId("layout/ear_one_set_case_dialog_0")
     * returns R.layout.ear_one_set_case_dialog.
     */
    public static final HashMap<String, Integer> tagToLayoutId = new HashMap<String, Integer>(24);

    static {
      // Keys end in _0, matching the literals in getDataBinder's switch; a tag present here but
      // not there, or the reverse, would make the two lookup directions disagree.
      tagToLayoutId.put("layout/ear_one_control_activity_0", R.layout.ear_one_control_activity);
      tagToLayoutId.put("layout/ear_one_control_dialog_item_0", R.layout.ear_one_control_dialog_item);
      tagToLayoutId.put("layout/ear_one_control_item_0", R.layout.ear_one_control_item);
      tagToLayoutId.put("layout/ear_one_control_operation_activity_0", R.layout.ear_one_control_operation_activity);
      tagToLayoutId.put("layout/ear_one_customize_case_light_activity_0", R.layout.ear_one_customize_case_light_activity);
      tagToLayoutId.put("layout/ear_one_ear_detail_activity_0", R.layout.ear_one_ear_detail_activity);
      tagToLayoutId.put("layout/ear_one_ear_detail_switch_dialog_0", R.layout.ear_one_ear_detail_switch_dialog);
      tagToLayoutId.put("layout/ear_one_equalizer_activity_0", R.layout.ear_one_equalizer_activity);
      tagToLayoutId.put("layout/ear_one_equalizer_item_0", R.layout.ear_one_equalizer_item);
      tagToLayoutId.put("layout/ear_one_find_ear_activity_0", R.layout.ear_one_find_ear_activity);
      tagToLayoutId.put("layout/ear_one_item_case_light_0", R.layout.ear_one_item_case_light);
      tagToLayoutId.put("layout/ear_one_item_case_light_list_0", R.layout.ear_one_item_case_light_list);
      tagToLayoutId.put("layout/ear_one_item_light_option_0", R.layout.ear_one_item_light_option);
      tagToLayoutId.put("layout/ear_one_light_egg_light_activity_0", R.layout.ear_one_light_egg_light_activity);
      tagToLayoutId.put("layout/ear_one_light_options_activity_0", R.layout.ear_one_light_options_activity);
      tagToLayoutId.put("layout/ear_one_noise_cancellation_dialog_0", R.layout.ear_one_noise_cancellation_dialog);
      tagToLayoutId.put("layout/ear_one_noise_cancellation_item_0", R.layout.ear_one_noise_cancellation_item);
      tagToLayoutId.put("layout/ear_one_os_check_update_fragment_0", R.layout.ear_one_os_check_update_fragment);
      tagToLayoutId.put("layout/ear_one_os_find_ear_activity_0", R.layout.ear_one_os_find_ear_activity);
      tagToLayoutId.put("layout/ear_one_os_firmware_activity_0", R.layout.ear_one_os_firmware_activity);
      tagToLayoutId.put("layout/ear_one_os_new_firmware_fragment_0", R.layout.ear_one_os_new_firmware_fragment);
      tagToLayoutId.put("layout/ear_one_pair_activity_0", R.layout.ear_one_pair_activity);
      tagToLayoutId.put("layout/ear_one_set_case_dialog_0", R.layout.ear_one_set_case_dialog);
      tagToLayoutId.put("layout/ear_one_set_case_light_activity_0", R.layout.ear_one_set_case_light_activity);
    }
  }

  @Override
  public final List<DataBinderMapper> collectDependencies() {
    // Twelve mappers, matching the initial capacity. This list includes the device mapper, which
    // lists eight of its own, so protocol, util and others appear more than once across the graph,
    // and each call builds new instances.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(12);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.taltato.broadcase.DataBinderMapperImpl());
    result.add(new com.taltato.database.DataBinderMapperImpl());
    result.add(new com.taltato.ear.base.DataBinderMapperImpl());
    result.add(new com.taltato.ear.device.DataBinderMapperImpl());
    result.add(new com.taltato.firebase.DataBinderMapperImpl());
    result.add(new com.taltato.log.DataBinderMapperImpl());
    result.add(new com.taltato.network.DataBinderMapperImpl());
    result.add(new com.taltato.os.connect.DataBinderMapperImpl());
    result.add(new com.taltato.ota.DataBinderMapperImpl());
    result.add(new com.taltato.protocol.DataBinderMapperImpl());
    result.add(new com.taltato.util.DataBinderMapperImpl());
    return result;
  }

  @Override
  public final ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // Translates the framework's resource id into a private code; a layout id not registered here
    // yields 0, skips the whole block and reaches the final return null.
    int localizedLayoutId = layoutIds.get(layoutId);
    if(localizedLayoutId > 0) {
      // A null tag raises a RuntimeException before any case runs, so a view inflated without the
      // binding tag never reaches a constructor.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Every code stored in layoutIds has a case, so a positive code either returns a binding or
      // throws; the trailing return is reached only for unregistered ids.
      switch(localizedLayoutId) {
        case  LAYOUT_EARONECONTROLACTIVITY: {
          // With the literal on the left, equals can compare any tag object, String or not; only
          // the exact text with suffix _0 matches.
          if ("layout/ear_one_control_activity_0".equals(tag)) {
            return new ControlActivityBinding(component, view);
          }
          // For example, a view tagged "layout/ear_one_control_activity_1" passes the null check
          // but fails equals, and this message reports the received tag.
          throw new IllegalArgumentException("The tag for ear_one_control_activity is invalid. Received: " + tag);
        }
        case  LAYOUT_EARONECONTROLDIALOGITEM: {
          if ("layout/ear_one_control_dialog_item_0".equals(tag)) {
            // Binding class names do not follow the layout names, so the tie between
            // ear_one_control_dialog_item and ControlOperationBinding is kept in this case;
            // renaming either side needs the pairing updated here.
            return new ControlOperationBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for ear_one_control_dialog_item is invalid. Received: " + tag);
        }
        case  LAYOUT_EARONECONTROLITEM: {
          if ("layout/ear_one_control_item_0".equals(tag)) {
            return new ControlItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for ear_one_control_item is invalid. Received: " + tag);
        }
        case  LAYOUT_EARONECONTROLOPERATIONACTIVITY: {
          if ("layout/ear_one_control_operation_activity_0".equals(tag)) {
            // An Impl class is constructed directly, as for several other codes; every case passes
            // the same (component, view) pair, whatever the class.
            return new EarOneControlOperationActivityBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for ear_one_control_operation_activity is invalid. Received: " + tag);
        }
        case  LAYOUT_EARONECUSTOMIZECASELIGHTACTIVITY: {
          if ("layout/ear_one_customize_case_light_activity_0".equals(tag)) {
            return new TabPagerBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for ear_one_customize_case_light_activity is invalid. Received: " + tag);
        }
        case  LAYOUT_EARONEEARDETAILACTIVITY: {
          if ("layout/ear_one_ear_detail_activity_0".equals(tag)) {
            // Trace: R.layout.ear_one_ear_detail_activity gives code 6, the view must carry
            // "layout/ear_one_ear_detail_activity_0", and a DaldeVelBinding is returned.
            return new DaldeVelBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for ear_one_ear_detail_activity is invalid. Received: " + tag);
        }
        case  LAYOUT_EARONEEARDETAILSWITCHDIALOG: {
          if ("layout/ear_one_ear_detail_switch_dialog_0".equals(tag)) {
            return new RoundLinearLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for ear_one_ear_detail_switch_dialog is invalid. Received: " + tag);
        }
        case  LAYOUT_EARONEEQUALIZERACTIVITY: {
          if ("layout/ear_one_equalizer_activity_0".equals(tag)) {
            return new EqualizerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for ear_one_equalizer_activity is invalid. Received: " + tag);
        }
        case  LAYOUT_EARONEEQUALIZERITEM: {
          if ("layout/ear_one_equalizer_item_0".equals(tag)) {
            // The equalizer item, code 9, is bound with TypeItemBindingImpl, while the equalizer
            // screen under code 8 uses EqualizerBindingImpl; the two codes share no binding class.
            return new TypeItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for ear_one_equalizer_item is invalid. Received: " + tag);
        }
        case  LAYOUT_EARONEFINDEARACTIVITY: {
          if ("layout/ear_one_find_ear_activity_0".equals(tag)) {
            // The find-ear and OS find-ear layouts have separate codes, 10 and 19, and separate
            // binding classes: MelvoVanBindingImpl here and OsMelvoVanBindingImpl further down.
            return new MelvoVanBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for ear_one_find_ear_activity is invalid. Received: " + tag);
        }
        case  LAYOUT_EARONEITEMCASELIGHT: {
          if ("layout/ear_one_item_case_light_0".equals(tag)) {
            return new AlveRiaItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for ear_one_item_case_light is invalid. Received: " + tag);
        }
        case  LAYOUT_EARONEITEMCASELIGHTLIST: {
          if ("layout/ear_one_item_case_light_list_0".equals(tag)) {
            return new RecyclerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for ear_one_item_case_light_list is invalid. Received: " + tag);
        }
        case  LAYOUT_EARONEITEMLIGHTOPTION: {
          if ("layout/ear_one_item_light_option_0".equals(tag)) {
            return new LightOptionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for ear_one_item_light_option is invalid. Received: " + tag);
        }
        case  LAYOUT_EARONELIGHTEGGLIGHTACTIVITY: {
          if ("layout/ear_one_light_egg_light_activity_0".equals(tag)) {
            return new LightEggLightActivityBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for ear_one_light_egg_light_activity is invalid. Received: " + tag);
        }
        case  LAYOUT_EARONELIGHTOPTIONSACTIVITY: {
          if ("layout/ear_one_light_options_activity_0".equals(tag)) {
            return new LightOptionsActivityBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for ear_one_light_options_activity is invalid. Received: " + tag);
        }
        case  LAYOUT_EARONENOISECANCELLATIONDIALOG: {
          if ("layout/ear_one_noise_cancellation_dialog_0".equals(tag)) {
            // The noise-cancellation dialog and item, codes 16 and 17, take
            // NoiseCancellationDialogBinding and IconItemBinding respectively.
            return new NoiseCancellationDialogBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for ear_one_noise_cancellation_dialog is invalid. Received: " + tag);
        }
        case  LAYOUT_EARONENOISECANCELLATIONITEM: {
          if ("layout/ear_one_noise_cancellation_item_0".equals(tag)) {
            return new IconItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for ear_one_noise_cancellation_item is invalid. Received: " + tag);
        }
        case  LAYOUT_EARONEOSCHECKUPDATEFRAGMENT: {
          if ("layout/ear_one_os_check_update_fragment_0".equals(tag)) {
            return new LoadingItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for ear_one_os_check_update_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_EARONEOSFINDEARACTIVITY: {
          if ("layout/ear_one_os_find_ear_activity_0".equals(tag)) {
            return new OsMelvoVanBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for ear_one_os_find_ear_activity is invalid. Received: " + tag);
        }
        case  LAYOUT_EARONEOSFIRMWAREACTIVITY: {
          if ("layout/ear_one_os_firmware_activity_0".equals(tag)) {
            return new OsFirmwareBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for ear_one_os_firmware_activity is invalid. Received: " + tag);
        }
        case  LAYOUT_EARONEOSNEWFIRMWAREFRAGMENT: {
          if ("layout/ear_one_os_new_firmware_fragment_0".equals(tag)) {
            return new OtaUpdateBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for ear_one_os_new_firmware_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_EARONEPAIRACTIVITY: {
          if ("layout/ear_one_pair_activity_0".equals(tag)) {
            return new PairActivityBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for ear_one_pair_activity is invalid. Received: " + tag);
        }
        case  LAYOUT_EARONESETCASEDIALOG: {
          if ("layout/ear_one_set_case_dialog_0".equals(tag)) {
            return new SetAlveRiaBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for ear_one_set_case_dialog is invalid. Received: " + tag);
        }
        case  LAYOUT_EARONESETCASELIGHTACTIVITY: {
          if ("layout/ear_one_set_case_light_activity_0".equals(tag)) {
            // Code 24 is the highest; a new layout would take 25 and need its own case after this
            // one.
            return new BatteryChargingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for ear_one_set_case_light_activity is invalid. Received: " + tag);
        }
      }
    }
    // Null tells the caller that this mapper has no binding for the given layout id.
    return null;
  }

  @Override
  public final ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // Checked first because views[0] is read below; a null or empty array gives null.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = layoutIds.get(layoutId);
    // For a registered layout only the first view's tag is checked, and no binding is built here,
    // so the method returns null for all 24 codes.
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        // Same null-tag rule as the single-view method, applied to views[0] only.
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public final int getLayoutId(String tag) {
    // A null tag returns 0 before the lookup, since no null key is stored in tagToLayoutId.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = LayoutIds.tagToLayoutId.get(tag);
    // Unknown tags get null from the map, which becomes 0 rather than being unboxed; e.g.
    // "layout/ear_one_pair_activity_1" gives 0.
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public final String convertBrIdToString(int localId) {
    // SparseArray.get returns null for ids outside 0 to 6, and that null is passed straight to the
    // caller.
    String tmpVal = BrIds.brIdToName.get(localId);
    return tmpVal;
  }
}
