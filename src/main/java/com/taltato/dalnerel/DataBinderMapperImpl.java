/*
 * Resolves data-binding requests for this module's eighteen layouts. getDataBinder turns a global
 * layout resource id into a local index from 1 to 18 through INTERNAL_LAYOUT_ID_LOOKUP, checks the
 * root view's tag against the one string expected for that layout, and constructs the matching
 * binding class. getLayoutId runs the other way, from tag string to resource id, and
 * convertBrIdToString names the bindable-field ids 0 to 6. collectDependencies lists the mappers
 * of thirteen other modules so the data-binding runtime can consult them for layouts not listed
 * here. All tables are static and are filled by static initializers before any method reads them.
 */
package com.taltato.dalnerel;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import app.binding3.ControlBindingImpl;
import app.binding3.NoiseControlBindingImpl;
import app.binding3.ControlDialogItemBinding;
import app.binding3.ControlOperationBindingImpl;
import app.binding3.LearnMoreHintBinding;
import app.binding3.DaldeVelBindingImpl;
import app.binding3.RoundLayoutBinding;
import app.binding3.EqualizerBinding;
import app.binding3.EqualizerItemBinding;
import app.binding3.PlayDialogBinding;
import app.binding3.MelvoVanActivityBinding;
import app.binding3.ConstraintItemBinding;
import app.binding3.VersionInfoBinding;
import app.binding3.OsMelvoVanActivityBinding;
import app.binding3.FirmwareActivityBinding;
import app.binding3.ServerFirmwareBinding;
import app.binding3.PairBindingImpl;
import app.binding3.ControlItemBinding;

/**
 * Maps this module's layouts to their binding classes and back. Two tables must stay in step:
 * INTERNAL_LAYOUT_ID_LOOKUP, keyed by layout id, and DalnerelLayoutTags, keyed by the root tag
 * string. A layout present in only one of them is either never bound or never resolved from its
 * tag.
 */
public class DataBinderMapperImpl extends androidx.databinding.DataBinderMapper {

  /**
   * Local ids start at 1, not 0, because SparseIntArray.get returns 0 for a missing key, and
   * getDataBinder treats 0 as meaning the layout does not belong to this mapper.
   */
  private static final int LAYOUT_CORSOLACONTROLACTIVITY = 1;

  private static final int LAYOUT_CORSOLACONTROLDIALOGITEM = 2;

  private static final int LAYOUT_CORSOLACONTROLITEM = 3;

  private static final int LAYOUT_CORSOLACONTROLOPERATIONACTIVITY = 4;

  private static final int LAYOUT_CORSOLADIALOGHELP = 5;

  private static final int LAYOUT_CORSOLAEARDETAILACTIVITY = 6;

  private static final int LAYOUT_CORSOLAEARDETAILSWITCHDIALOG = 7;

  private static final int LAYOUT_CORSOLAEQUALIZERACTIVITY = 8;

  private static final int LAYOUT_CORSOLAEQUALIZERITEM = 9;

  private static final int LAYOUT_CORSOLAFINDDIALOG = 10;

  private static final int LAYOUT_CORSOLAFINDEARACTIVITY = 11;

  private static final int LAYOUT_CORSOLALEASTUPDATEFRAGMENT = 12;

  private static final int LAYOUT_CORSOLAOSCHECKUPDATEFRAGMENT = 13;

  private static final int LAYOUT_CORSOLAOSFINDEARACTIVITY = 14;

  private static final int LAYOUT_CORSOLAOSFIRMWAREACTIVITY = 15;

  private static final int LAYOUT_CORSOLAOSNEWFIRMWAREFRAGMENT = 16;

  private static final int LAYOUT_CORSOLAPAIRACTIVITY = 17;

  private static final int LAYOUT_EARCORSOLANOISECANCELLATIONDIALOG = 18;

  /**
   * Keyed by R.layout resource id, valued by one of the local constants above. For example,
   * R.layout.dalnerel_pair_activity reads back as 17, which selects the PairBindingImpl case. The
   * capacity of 18 equals the number of puts below.
   */
  public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(18);

  static {
    // Adding a layout takes four matching edits: a new local constant, a put here, a case in
    // getDataBinder and a tag entry in DalnerelLayoutTags.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dalnerel_control_activity, LAYOUT_CORSOLACONTROLACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dalnerel_control_dialog_item, LAYOUT_CORSOLACONTROLDIALOGITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dalnerel_control_item, LAYOUT_CORSOLACONTROLITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dalnerel_control_operation_activity, LAYOUT_CORSOLACONTROLOPERATIONACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dalnerel_dialog_help, LAYOUT_CORSOLADIALOGHELP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dalnerel_ear_detail_activity, LAYOUT_CORSOLAEARDETAILACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dalnerel_ear_detail_switch_dialog, LAYOUT_CORSOLAEARDETAILSWITCHDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dalnerel_equalizer_activity, LAYOUT_CORSOLAEQUALIZERACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dalnerel_equalizer_item, LAYOUT_CORSOLAEQUALIZERITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dalnerel_find_dialog, LAYOUT_CORSOLAFINDDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dalnerel_find_ear_activity, LAYOUT_CORSOLAFINDEARACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dalnerel_least_update_fragment, LAYOUT_CORSOLALEASTUPDATEFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dalnerel_os_check_update_fragment, LAYOUT_CORSOLAOSCHECKUPDATEFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dalnerel_os_find_ear_activity, LAYOUT_CORSOLAOSFINDEARACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dalnerel_os_firmware_activity, LAYOUT_CORSOLAOSFIRMWAREACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dalnerel_os_new_firmware_fragment, LAYOUT_CORSOLAOSNEWFIRMWAREFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dalnerel_pair_activity, LAYOUT_CORSOLAPAIRACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.ear_dalnerel_noise_cancellation_dialog, LAYOUT_EARCORSOLANOISECANCELLATIONDIALOG);
  }

  @Override
  public final List<DataBinderMapper> collectDependencies() {
    // The capacity of 13 equals the number of add calls below, so the list does not grow. Each
    // call builds a fresh list holding new mapper instances.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(13);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.taltato.broadcase.DataBinderMapperImpl());
    result.add(new com.taltato.database.DataBinderMapperImpl());
    result.add(new com.taltato.ear.base.DataBinderMapperImpl());
    result.add(new com.taltato.ear.dalnerel.ext.DataBinderMapperImpl());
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

  /**
   * Returns null when layoutId is not one of this module's layouts, so another mapper can be
   * tried. For a known id it either returns a new binding or throws, so a null result never means
   * a failed match.
   */
  @Override
  public final ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // Any foreign layout id reads as 0 here, skips the whole block and reaches the final return of
    // null without touching the view.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // An untagged root cannot match any case, so it fails here with a RuntimeException, before
      // the switch and its IllegalArgumentException.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Each case accepts exactly one tag string, which must equal that layout's key in
      // DalnerelLayoutTags. If a local id has no case, control falls through to the final return of
      // null.
      switch(localizedLayoutId) {
        // equals is called on the literal, not on the tag, so a tag that is not a String, such as
        // an Integer, fails the comparison and reaches the throw instead of raising a
        // ClassCastException.
        case  LAYOUT_CORSOLACONTROLACTIVITY: {
          if("layout/dalnerel_control_activity_0".equals(tag)) {
            return new ControlBindingImpl(component, view);
          }
          // The message carries the received tag. For example, a view tagged
          // "layout/dalnerel_control_item_0" passed with the id for dalnerel_control_activity
          // fails here with that string appended.
          throw new IllegalArgumentException("The tag for dalnerel_control_activity is invalid. Received: " + tag);
        }
        case  LAYOUT_CORSOLACONTROLDIALOGITEM: {
          if("layout/dalnerel_control_dialog_item_0".equals(tag)) {
            return new ControlDialogItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for dalnerel_control_dialog_item is invalid. Received: " + tag);
        }
        case  LAYOUT_CORSOLACONTROLITEM: {
          if("layout/dalnerel_control_item_0".equals(tag)) {
            return new ControlItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for dalnerel_control_item is invalid. Received: " + tag);
        }
        case  LAYOUT_CORSOLACONTROLOPERATIONACTIVITY: {
          if("layout/dalnerel_control_operation_activity_0".equals(tag)) {
            return new ControlOperationBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dalnerel_control_operation_activity is invalid. Received: " + tag);
        }
        case  LAYOUT_CORSOLADIALOGHELP: {
          if("layout/dalnerel_dialog_help_0".equals(tag)) {
            return new LearnMoreHintBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for dalnerel_dialog_help is invalid. Received: " + tag);
        }
        case  LAYOUT_CORSOLAEARDETAILACTIVITY: {
          if("layout/dalnerel_ear_detail_activity_0".equals(tag)) {
            return new DaldeVelBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dalnerel_ear_detail_activity is invalid. Received: " + tag);
        }
        // This layout's constant has a switch-dialog name, but the binding built for it is
        // RoundLayoutBinding; the mapping depends only on the id and the tag, not on these names.
        case  LAYOUT_CORSOLAEARDETAILSWITCHDIALOG: {
          if("layout/dalnerel_ear_detail_switch_dialog_0".equals(tag)) {
            return new RoundLayoutBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for dalnerel_ear_detail_switch_dialog is invalid. Received: " + tag);
        }
        case  LAYOUT_CORSOLAEQUALIZERACTIVITY: {
          if("layout/dalnerel_equalizer_activity_0".equals(tag)) {
            return new EqualizerBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for dalnerel_equalizer_activity is invalid. Received: " + tag);
        }
        case  LAYOUT_CORSOLAEQUALIZERITEM: {
          if("layout/dalnerel_equalizer_item_0".equals(tag)) {
            return new EqualizerItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for dalnerel_equalizer_item is invalid. Received: " + tag);
        }
        case  LAYOUT_CORSOLAFINDDIALOG: {
          if("layout/dalnerel_find_dialog_0".equals(tag)) {
            return new PlayDialogBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for dalnerel_find_dialog is invalid. Received: " + tag);
        }
        case  LAYOUT_CORSOLAFINDEARACTIVITY: {
          if("layout/dalnerel_find_ear_activity_0".equals(tag)) {
            return new MelvoVanActivityBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for dalnerel_find_ear_activity is invalid. Received: " + tag);
        }
        case  LAYOUT_CORSOLALEASTUPDATEFRAGMENT: {
          if("layout/dalnerel_least_update_fragment_0".equals(tag)) {
            return new ConstraintItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for dalnerel_least_update_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_CORSOLAOSCHECKUPDATEFRAGMENT: {
          if("layout/dalnerel_os_check_update_fragment_0".equals(tag)) {
            return new VersionInfoBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for dalnerel_os_check_update_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_CORSOLAOSFINDEARACTIVITY: {
          if("layout/dalnerel_os_find_ear_activity_0".equals(tag)) {
            return new OsMelvoVanActivityBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for dalnerel_os_find_ear_activity is invalid. Received: " + tag);
        }
        case  LAYOUT_CORSOLAOSFIRMWAREACTIVITY: {
          if("layout/dalnerel_os_firmware_activity_0".equals(tag)) {
            return new FirmwareActivityBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for dalnerel_os_firmware_activity is invalid. Received: " + tag);
        }
        case  LAYOUT_CORSOLAOSNEWFIRMWAREFRAGMENT: {
          if("layout/dalnerel_os_new_firmware_fragment_0".equals(tag)) {
            return new ServerFirmwareBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for dalnerel_os_new_firmware_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_CORSOLAPAIRACTIVITY: {
          if("layout/dalnerel_pair_activity_0".equals(tag)) {
            return new PairBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dalnerel_pair_activity is invalid. Received: " + tag);
        }
        // This is the one layout whose name does not start with "dalnerel_". Its tag still follows
        // the same "layout/<name>_0" form.
        case  LAYOUT_EARCORSOLANOISECANCELLATIONDIALOG: {
          if("layout/ear_dalnerel_noise_cancellation_dialog_0".equals(tag)) {
            return new NoiseControlBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for ear_dalnerel_noise_cancellation_dialog is invalid. Received: " + tag);
        }
      }
    }
    // Reached only for ids that INTERNAL_LAYOUT_ID_LOOKUP does not hold.
    return null;
  }

  /**
   * Resolves a root tag such as "layout/dalnerel_pair_activity_0" to its layout id. Null and
   * unknown tags both give 0. The null check on tmpVal keeps auto-unboxing from throwing for an
   * unknown tag.
   */
  @Override
  public final int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    // The lookup is an exact string match. "layout/dalnerel_pair_activity_1", or a name without
    // the "layout/" prefix, misses the map and gives 0.
    Integer tmpVal = DalnerelLayoutTags.tagToLayoutId.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * No layout of this module has a case here. The result is null in every path except a known id
   * whose first view has no tag, which throws. A null or empty array returns null before any
   * lookup.
   */
  @Override
  public final ViewDataBinding getDataBinder(DataBindingComponent component, View[] views,
      int layoutId) {
    if (views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is read; the other views in the array are not examined.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public final String convertBrIdToString(int localId) {
    // SparseArray.get returns null for any id outside 0 to 6. For example, 5 gives "itemViewModel"
    // and 7 gives null.
    return DalnerelBrKeys.brIdToName.get(localId);
  }

  /**
   * Holds the reverse of the tag checks in getDataBinder. Each key is "layout/" plus the layout
   * name plus "_0", and each value is that layout's R.layout id.
   */
  public static final class DalnerelLayoutTags {
    /**
     * Keys must match the literals in getDataBinder character for character. A typo here still
     * lets getDataBinder bind that layout, but getLayoutId would then return 0 for the correct
     * tag.
     */
    public static final HashMap<String, Integer> tagToLayoutId = new HashMap<String, Integer>(18);

    static {
      tagToLayoutId.put("layout/dalnerel_control_activity_0", R.layout.dalnerel_control_activity);
      tagToLayoutId.put("layout/dalnerel_control_dialog_item_0", R.layout.dalnerel_control_dialog_item);
      tagToLayoutId.put("layout/dalnerel_control_item_0", R.layout.dalnerel_control_item);
      tagToLayoutId.put("layout/dalnerel_control_operation_activity_0", R.layout.dalnerel_control_operation_activity);
      tagToLayoutId.put("layout/dalnerel_dialog_help_0", R.layout.dalnerel_dialog_help);
      tagToLayoutId.put("layout/dalnerel_ear_detail_activity_0", R.layout.dalnerel_ear_detail_activity);
      tagToLayoutId.put("layout/dalnerel_ear_detail_switch_dialog_0", R.layout.dalnerel_ear_detail_switch_dialog);
      tagToLayoutId.put("layout/dalnerel_equalizer_activity_0", R.layout.dalnerel_equalizer_activity);
      tagToLayoutId.put("layout/dalnerel_equalizer_item_0", R.layout.dalnerel_equalizer_item);
      tagToLayoutId.put("layout/dalnerel_find_dialog_0", R.layout.dalnerel_find_dialog);
      tagToLayoutId.put("layout/dalnerel_find_ear_activity_0", R.layout.dalnerel_find_ear_activity);
      tagToLayoutId.put("layout/dalnerel_least_update_fragment_0", R.layout.dalnerel_least_update_fragment);
      tagToLayoutId.put("layout/dalnerel_os_check_update_fragment_0", R.layout.dalnerel_os_check_update_fragment);
      tagToLayoutId.put("layout/dalnerel_os_find_ear_activity_0", R.layout.dalnerel_os_find_ear_activity);
      tagToLayoutId.put("layout/dalnerel_os_firmware_activity_0", R.layout.dalnerel_os_firmware_activity);
      tagToLayoutId.put("layout/dalnerel_os_new_firmware_fragment_0", R.layout.dalnerel_os_new_firmware_fragment);
      tagToLayoutId.put("layout/dalnerel_pair_activity_0", R.layout.dalnerel_pair_activity);
      tagToLayoutId.put("layout/ear_dalnerel_noise_cancellation_dialog_0", R.layout.ear_dalnerel_noise_cancellation_dialog);
    }
  }

  public static final class DalnerelBrKeys {
    /**
     * Ids are dense from 0 to 6, and 0 is "_all". The capacity of 7 equals the number of puts
     * below.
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
}
