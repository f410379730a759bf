/*
 * Builds the data binding object for each of this module's 41 layouts: given a layout resource id
 * and an inflated root view, getDataBinder picks the binding class paired with that layout and
 * constructs it. layoutIds turns a resource id into a small local id that selects a switch case.
 * LayoutIdLookup.layoutTags turns a root view's tag back into a resource id for getLayoutId. The
 * two tables and the switch hold the same layouts, so adding or renaming a layout means changing
 * all three. BrKeyLookup serves convertBrIdToString, and collectDependencies returns the mappers
 * of other modules.
 */
package com.taltato.ear.base;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.databinding.AncTabsBindingImpl;
import app.databinding.BarcodeViewBinding;
import app.databinding.CheckableItemBinding;
import app.databinding.ConnectingBindingImpl;
import app.databinding.ContentPagerBinding;
import app.databinding.ControlOperationBinding;
import app.databinding.EarUserProfileBindingImpl;
import app.databinding.EqSoundBindingImpl;
import app.databinding.EqualizerBindingImpl;
import app.databinding.BaseSylanoAdvanceFragmentBindingImpl;
import app.databinding.EqualizerTitleBinding;
import app.databinding.FirmwareBinding;
import app.databinding.FirmwareDetailBinding;
import app.databinding.FirmwareResultBinding;
import app.databinding.GuideActivityBinding;
import app.databinding.HighlyAdaptableTextBinding;
import app.databinding.IconOnlyBindingImpl;
import app.databinding.IconBindingImpl;
import app.databinding.NoiseLightBindingImpl;
import app.databinding.NotControlBindingImpl;
import app.databinding.OperationListBindingImpl;
import app.databinding.IxriToBindingImpl;
import app.databinding.IxriToItemBinding;
import app.databinding.OsControlNotCustomItemBindingImpl;
import app.databinding.PairBinding;
import app.databinding.ProfileItemBindingImpl;
import app.databinding.ResultBinding;
import app.databinding.RoundLinearBinding;
import app.databinding.ScanBinding;
import app.databinding.SharePagerBinding;
import app.databinding.ShareBinding;
import app.databinding.ShareCardBindingImpl;
import app.databinding.ShareDialogBinding;
import app.databinding.ShareItemBinding;
import app.databinding.ShareStyleBinding;
import app.databinding.ShareSummaryBinding;
import app.databinding.SingleTextBinding;
import app.databinding.StatusItemBindingImpl;
import app.databinding.TabLabelBindingImpl;
import app.databinding.TabPagerBindingImpl;
import app.databinding.TextMessageBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Extends the androidx DataBinderMapper. All state is static and filled once in static
 * initializers, so instances hold nothing of their own and every method reads the same tables.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local ids run from 1 to 41 with no gaps, one per layout, in the same order as the put calls
   * below. None is 0, because SparseIntArray.get returns 0 for a key it does not hold, and
   * getDataBinder reads 0 as "layout not registered here".
   */
  private static final int LAYOUT_BASECHECKUPDATEFRAGMENT = 1;

  private static final int LAYOUT_BASEEARGUIDEACTIVITY = 2;

  private static final int LAYOUT_BASEEARGUIDEITEM = 3;

  private static final int LAYOUT_BASEEARPAIRACTIVITY = 4;

  private static final int LAYOUT_BASEEQALIZERIMPORTPROFILE = 5;

  /**
   * This constant is paired with R.layout.base_sylano_activity, not with a layout spelled like its
   * name. Constants 6 to 10, 21 and 22 follow the same pattern, so go by the put calls and switch
   * cases rather than the names.
   */
  private static final int LAYOUT_BASEEQUALISERACTIVITY = 6;

  private static final int LAYOUT_BASEEQUALISERADVANCEFRAGMENT = 7;

  private static final int LAYOUT_BASEEQUALISERPROFILEITEM = 8;

  private static final int LAYOUT_BASEEQUALISERSIMPLEFRAGMENT = 9;

  private static final int LAYOUT_BASEEQUALISERTABITEM = 10;

  private static final int LAYOUT_BASEEQUALIZERMODEITEM = 11;

  private static final int LAYOUT_BASEFIRMWAREACTIVITY = 12;

  private static final int LAYOUT_BASENEWFIRMWAREFRAGMENT = 13;

  private static final int LAYOUT_BASESCANACTIVITY = 14;

  private static final int LAYOUT_BASESHAREDIALOG = 15;

  private static final int LAYOUT_BASESHAREIMAGE = 16;

  private static final int LAYOUT_CONTRLNOTCUSTOMISABLEITEM = 17;

  private static final int LAYOUT_CONTROLNOTCUSTOMISABLEVIEW = 18;

  private static final int LAYOUT_EARDETAILSWITCHDIALOG = 19;

  private static final int LAYOUT_EQSHAREDIALOG = 20;

  private static final int LAYOUT_EQUALISERGUIDEDIALOG = 21;

  private static final int LAYOUT_EQUALISERGUIDEITEM = 22;

  private static final int LAYOUT_NOISECANCELLATIONITEM = 23;

  private static final int LAYOUT_NOISECANCELLATIONLEVELITEM = 24;

  private static final int LAYOUT_NOISECANCELLATIONTEXTITEM = 25;

  private static final int LAYOUT_NOISECANCELLATIONVIEW = 26;

  private static final int LAYOUT_OSCONTROLACTIVITY = 27;

  private static final int LAYOUT_OSCONTROLDIALOGITEM = 28;

  private static final int LAYOUT_OSCONTROLITEM = 29;

  private static final int LAYOUT_OSCONTROLNOISEDIALOG = 30;

  private static final int LAYOUT_OSCONTROLNOTCUSTOMITEM = 31;

  private static final int LAYOUT_OSCONTROLOPERATIONACTIVITY = 32;

  private static final int LAYOUT_OSEQUALIZERACTIVITY = 33;

  private static final int LAYOUT_OSEQUALIZERITEM = 34;

  private static final int LAYOUT_OSFIRMWARERESULTACTIVITY = 35;

  private static final int LAYOUT_OSNOTSUPPORTACTIVITY = 36;

  private static final int LAYOUT_OSRESULTBASEACTIVITY = 37;

  private static final int LAYOUT_SHARESTYLEIMAGE = 38;

  private static final int LAYOUT_SHARESTYLEIMAGESIZE = 39;

  private static final int LAYOUT_SHARESTYLEITEM = 40;

  /**
   * This is the highest local id. A new layout would take 42 and needs a constant, a put, a switch
   * case and a layoutTags entry. The capacities of 41 given to the two tables are only starting
   * sizes and do not limit the count.
   */
  private static final int LAYOUT_SHARESTYLESAMESIZEIMAGE = 41;

  // Maps layout resource ids to the local ids used in getDataBinder
  public static final SparseIntArray layoutIds = new SparseIntArray(41);

  static {
    // Each put pairs a layout resource id with its local id. If one resource id were put twice,
    // the later put would replace the earlier one and the first local id's case could no longer be
    // reached, so every layout appears exactly once.
    layoutIds.put(R.layout.base_check_update_fragment, LAYOUT_BASECHECKUPDATEFRAGMENT);
    layoutIds.put(R.layout.base_ear_guide_activity, LAYOUT_BASEEARGUIDEACTIVITY);
    layoutIds.put(R.layout.base_ear_guide_item, LAYOUT_BASEEARGUIDEITEM);
    layoutIds.put(R.layout.base_ear_pair_activity, LAYOUT_BASEEARPAIRACTIVITY);
    layoutIds.put(R.layout.base_eqalizer_import_profile, LAYOUT_BASEEQALIZERIMPORTPROFILE);
    layoutIds.put(R.layout.base_sylano_activity, LAYOUT_BASEEQUALISERACTIVITY);
    layoutIds.put(R.layout.base_sylano_advance_fragment, LAYOUT_BASEEQUALISERADVANCEFRAGMENT);
    layoutIds.put(R.layout.base_sylano_profile_item, LAYOUT_BASEEQUALISERPROFILEITEM);
    layoutIds.put(R.layout.base_sylano_simple_fragment, LAYOUT_BASEEQUALISERSIMPLEFRAGMENT);
    layoutIds.put(R.layout.base_sylano_tab_item, LAYOUT_BASEEQUALISERTABITEM);
    layoutIds.put(R.layout.base_equalizer_mode_item, LAYOUT_BASEEQUALIZERMODEITEM);
    layoutIds.put(R.layout.base_firmware_activity, LAYOUT_BASEFIRMWAREACTIVITY);
    layoutIds.put(R.layout.base_new_firmware_fragment, LAYOUT_BASENEWFIRMWAREFRAGMENT);
    layoutIds.put(R.layout.base_scan_activity, LAYOUT_BASESCANACTIVITY);
    layoutIds.put(R.layout.base_share_dialog, LAYOUT_BASESHAREDIALOG);
    layoutIds.put(R.layout.base_share_image, LAYOUT_BASESHAREIMAGE);
    layoutIds.put(R.layout.contrl_not_customisable_item, LAYOUT_CONTRLNOTCUSTOMISABLEITEM);
    layoutIds.put(R.layout.control_not_customisable_view, LAYOUT_CONTROLNOTCUSTOMISABLEVIEW);
    layoutIds.put(R.layout.ear_detail_switch_dialog, LAYOUT_EARDETAILSWITCHDIALOG);
    layoutIds.put(R.layout.eq_share_dialog, LAYOUT_EQSHAREDIALOG);
    layoutIds.put(R.layout.sylano_guide_dialog, LAYOUT_EQUALISERGUIDEDIALOG);
    layoutIds.put(R.layout.sylano_guide_item, LAYOUT_EQUALISERGUIDEITEM);
    layoutIds.put(R.layout.noise_cancellation_item, LAYOUT_NOISECANCELLATIONITEM);
    layoutIds.put(R.layout.noise_cancellation_level_item, LAYOUT_NOISECANCELLATIONLEVELITEM);
    layoutIds.put(R.layout.noise_cancellation_text_item, LAYOUT_NOISECANCELLATIONTEXTITEM);
    layoutIds.put(R.layout.noise_cancellation_view, LAYOUT_NOISECANCELLATIONVIEW);
    layoutIds.put(R.layout.os_control_activity, LAYOUT_OSCONTROLACTIVITY);
    layoutIds.put(R.layout.os_control_dialog_item, LAYOUT_OSCONTROLDIALOGITEM);
    layoutIds.put(R.layout.os_control_item, LAYOUT_OSCONTROLITEM);
    layoutIds.put(R.layout.os_control_noise_dialog, LAYOUT_OSCONTROLNOISEDIALOG);
    layoutIds.put(R.layout.os_control_not_custom_item, LAYOUT_OSCONTROLNOTCUSTOMITEM);
    layoutIds.put(R.layout.os_control_operation_activity, LAYOUT_OSCONTROLOPERATIONACTIVITY);
    layoutIds.put(R.layout.os_equalizer_activity, LAYOUT_OSEQUALIZERACTIVITY);
    layoutIds.put(R.layout.os_equalizer_item, LAYOUT_OSEQUALIZERITEM);
    layoutIds.put(R.layout.os_firmware_result_activity, LAYOUT_OSFIRMWARERESULTACTIVITY);
    layoutIds.put(R.layout.os_not_support_activity, LAYOUT_OSNOTSUPPORTACTIVITY);
    layoutIds.put(R.layout.os_result_base_activity, LAYOUT_OSRESULTBASEACTIVITY);
    layoutIds.put(R.layout.share_style_image, LAYOUT_SHARESTYLEIMAGE);
    layoutIds.put(R.layout.share_style_image_size, LAYOUT_SHARESTYLEIMAGESIZE);
    layoutIds.put(R.layout.share_style_item, LAYOUT_SHARESTYLEITEM);
    layoutIds.put(R.layout.share_style_same_size_image, LAYOUT_SHARESTYLESAMESIZEIMAGE);
  }

  /**
   * Returns a new list on each call, holding the androidx base adapters mapper and the mappers of
   * 11 other modules, 12 in all, which matches the initial capacity. The binding runtime consults
   * these as well, so layouts and binding ids of those modules can be resolved even though this
   * class does not list them.
   */
  @Override
  public final List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(12);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.taltato.broadcase.DataBinderMapperImpl());
    result.add(new com.taltato.database.DataBinderMapperImpl());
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
   * Builds the binding for a single root view inflated from a layout of this module. It returns
   * null when the layout id is not registered here. For example, R.layout.os_control_item maps to
   * 29, and the tag "layout/os_control_item_0" then yields an IxriToItemBinding.
   */
  @Override
  public final ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // SparseIntArray.get yields 0 for any id not put in the static block, for example a layout
    // from another module. That makes the next test false, and the method falls through to return
    // null.
    int localizedLayoutId = layoutIds.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag is read only after the layout is known to belong here. Views inflated from other
      // modules' layouts are therefore never required by this method to carry a tag.
      final Object tag = view.getTag();
      // A registered layout whose root view has no tag cannot be matched to a binding. This is
      // raised as an error rather than turned into a null result.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Each case accepts exactly one tag, the layout name in the form layout/<name>_0, and
      // constructs the paired binding class from the given component and view. The string literal
      // is the receiver of equals. A tag that is not a String therefore fails to match and reaches
      // the IllegalArgumentException instead of causing a ClassCastException.
      switch(localizedLayoutId) {
        // Trace: getDataBinder(c, v, R.layout.base_check_update_fragment) gets local id 1 from
        // layoutIds and lands here. A view tagged layout/base_check_update_fragment_0 yields a
        // ConnectingBindingImpl. A view tagged layout/base_scan_activity_0 throws, even though
        // that tag is valid for another layout.
        case  LAYOUT_BASECHECKUPDATEFRAGMENT: {
          if("layout/base_check_update_fragment_0".equals(tag)) {
            return new ConnectingBindingImpl(component, view);
          }
          // The message names the layout chosen by the layoutId argument and echoes the tag
          // actually found. A root view inflated from a different layout than the id passed in
          // shows up here.
          throw new IllegalArgumentException("The tag for base_check_update_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_BASEEARGUIDEACTIVITY: {
          if("layout/base_ear_guide_activity_0".equals(tag)) {
            return new GuideActivityBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for base_ear_guide_activity is invalid. Received: " + tag);
        }
        case  LAYOUT_BASEEARGUIDEITEM: {
          if("layout/base_ear_guide_item_0".equals(tag)) {
            return new TextMessageBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for base_ear_guide_item is invalid. Received: " + tag);
        }
        case  LAYOUT_BASEEARPAIRACTIVITY: {
          if("layout/base_ear_pair_activity_0".equals(tag)) {
            return new PairBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for base_ear_pair_activity is invalid. Received: " + tag);
        }
        case  LAYOUT_BASEEQALIZERIMPORTPROFILE: {
          if("layout/base_eqalizer_import_profile_0".equals(tag)) {
            return new ScanBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for base_eqalizer_import_profile is invalid. Received: " + tag);
        }
        case  LAYOUT_BASEEQUALISERACTIVITY: {
          if("layout/base_sylano_activity_0".equals(tag)) {
            return new TabPagerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for base_sylano_activity is invalid. Received: " + tag);
        }
        case  LAYOUT_BASEEQUALISERADVANCEFRAGMENT: {
          if("layout/base_sylano_advance_fragment_0".equals(tag)) {
            return new BaseSylanoAdvanceFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for base_sylano_advance_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_BASEEQUALISERPROFILEITEM: {
          if("layout/base_sylano_profile_item_0".equals(tag)) {
            return new ProfileItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for base_sylano_profile_item is invalid. Received: " + tag);
        }
        case  LAYOUT_BASEEQUALISERSIMPLEFRAGMENT: {
          if("layout/base_sylano_simple_fragment_0".equals(tag)) {
            return new EqSoundBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for base_sylano_simple_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_BASEEQUALISERTABITEM: {
          if("layout/base_sylano_tab_item_0".equals(tag)) {
            return new TabLabelBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for base_sylano_tab_item is invalid. Received: " + tag);
        }
        case  LAYOUT_BASEEQUALIZERMODEITEM: {
          if("layout/base_equalizer_mode_item_0".equals(tag)) {
            return new HighlyAdaptableTextBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for base_equalizer_mode_item is invalid. Received: " + tag);
        }
        case  LAYOUT_BASEFIRMWAREACTIVITY: {
          if("layout/base_firmware_activity_0".equals(tag)) {
            return new FirmwareBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for base_firmware_activity is invalid. Received: " + tag);
        }
        case  LAYOUT_BASENEWFIRMWAREFRAGMENT: {
          if("layout/base_new_firmware_fragment_0".equals(tag)) {
            return new FirmwareDetailBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for base_new_firmware_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_BASESCANACTIVITY: {
          if("layout/base_scan_activity_0".equals(tag)) {
            return new BarcodeViewBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for base_scan_activity is invalid. Received: " + tag);
        }
        case  LAYOUT_BASESHAREDIALOG: {
          if("layout/base_share_dialog_0".equals(tag)) {
            return new ShareDialogBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for base_share_dialog is invalid. Received: " + tag);
        }
        case  LAYOUT_BASESHAREIMAGE: {
          if("layout/base_share_image_0".equals(tag)) {
            return new ShareSummaryBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for base_share_image is invalid. Received: " + tag);
        }
        case  LAYOUT_CONTRLNOTCUSTOMISABLEITEM: {
          if("layout/contrl_not_customisable_item_0".equals(tag)) {
            return new StatusItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for contrl_not_customisable_item is invalid. Received: " + tag);
        }
        case  LAYOUT_CONTROLNOTCUSTOMISABLEVIEW: {
          if("layout/control_not_customisable_view_0".equals(tag)) {
            return new NotControlBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for control_not_customisable_view is invalid. Received: " + tag);
        }
        case  LAYOUT_EARDETAILSWITCHDIALOG: {
          if("layout/ear_detail_switch_dialog_0".equals(tag)) {
            return new RoundLinearBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for ear_detail_switch_dialog is invalid. Received: " + tag);
        }
        // Binding class names differ from layout names throughout; eq_share_dialog, for instance,
        // gets SharePagerBinding. Only the case tells which class a layout receives.
        case  LAYOUT_EQSHAREDIALOG: {
          if("layout/eq_share_dialog_0".equals(tag)) {
            return new SharePagerBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for eq_share_dialog is invalid. Received: " + tag);
        }
        case  LAYOUT_EQUALISERGUIDEDIALOG: {
          if("layout/sylano_guide_dialog_0".equals(tag)) {
            return new ContentPagerBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for sylano_guide_dialog is invalid. Received: " + tag);
        }
        case  LAYOUT_EQUALISERGUIDEITEM: {
          if("layout/sylano_guide_item_0".equals(tag)) {
            return new ShareItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for sylano_guide_item is invalid. Received: " + tag);
        }
        case  LAYOUT_NOISECANCELLATIONITEM: {
          if("layout/noise_cancellation_item_0".equals(tag)) {
            return new IconBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for noise_cancellation_item is invalid. Received: " + tag);
        }
        case  LAYOUT_NOISECANCELLATIONLEVELITEM: {
          if("layout/noise_cancellation_level_item_0".equals(tag)) {
            return new IconOnlyBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for noise_cancellation_level_item is invalid. Received: " + tag);
        }
        case  LAYOUT_NOISECANCELLATIONTEXTITEM: {
          if("layout/noise_cancellation_text_item_0".equals(tag)) {
            return new NoiseLightBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for noise_cancellation_text_item is invalid. Received: " + tag);
        }
        case  LAYOUT_NOISECANCELLATIONVIEW: {
          if("layout/noise_cancellation_view_0".equals(tag)) {
            return new AncTabsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for noise_cancellation_view is invalid. Received: " + tag);
        }
        // IxriToBindingImpl here and IxriToItemBinding for os_control_item share a name stem but
        // serve two separate layouts with separate tags and local ids, 27 and 29.
        case  LAYOUT_OSCONTROLACTIVITY: {
          if("layout/os_control_activity_0".equals(tag)) {
            return new IxriToBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for os_control_activity is invalid. Received: " + tag);
        }
        case  LAYOUT_OSCONTROLDIALOGITEM: {
          if("layout/os_control_dialog_item_0".equals(tag)) {
            return new ControlOperationBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for os_control_dialog_item is invalid. Received: " + tag);
        }
        case  LAYOUT_OSCONTROLITEM: {
          if("layout/os_control_item_0".equals(tag)) {
            return new IxriToItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for os_control_item is invalid. Received: " + tag);
        }
        case  LAYOUT_OSCONTROLNOISEDIALOG: {
          if("layout/os_control_noise_dialog_0".equals(tag)) {
            return new CheckableItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for os_control_noise_dialog is invalid. Received: " + tag);
        }
        case  LAYOUT_OSCONTROLNOTCUSTOMITEM: {
          if("layout/os_control_not_custom_item_0".equals(tag)) {
            return new OsControlNotCustomItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for os_control_not_custom_item is invalid. Received: " + tag);
        }
        case  LAYOUT_OSCONTROLOPERATIONACTIVITY: {
          if("layout/os_control_operation_activity_0".equals(tag)) {
            return new OperationListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for os_control_operation_activity is invalid. Received: " + tag);
        }
        case  LAYOUT_OSEQUALIZERACTIVITY: {
          if("layout/os_equalizer_activity_0".equals(tag)) {
            return new EqualizerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for os_equalizer_activity is invalid. Received: " + tag);
        }
        case  LAYOUT_OSEQUALIZERITEM: {
          if("layout/os_equalizer_item_0".equals(tag)) {
            return new EqualizerTitleBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for os_equalizer_item is invalid. Received: " + tag);
        }
        case  LAYOUT_OSFIRMWARERESULTACTIVITY: {
          if("layout/os_firmware_result_activity_0".equals(tag)) {
            return new FirmwareResultBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for os_firmware_result_activity is invalid. Received: " + tag);
        }
        case  LAYOUT_OSNOTSUPPORTACTIVITY: {
          if("layout/os_not_support_activity_0".equals(tag)) {
            return new SingleTextBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for os_not_support_activity is invalid. Received: " + tag);
        }
        case  LAYOUT_OSRESULTBASEACTIVITY: {
          if("layout/os_result_base_activity_0".equals(tag)) {
            return new ResultBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for os_result_base_activity is invalid. Received: " + tag);
        }
        case  LAYOUT_SHARESTYLEIMAGE: {
          if("layout/share_style_image_0".equals(tag)) {
            return new ShareBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for share_style_image is invalid. Received: " + tag);
        }
        case  LAYOUT_SHARESTYLEIMAGESIZE: {
          if("layout/share_style_image_size_0".equals(tag)) {
            return new ShareCardBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for share_style_image_size is invalid. Received: " + tag);
        }
        case  LAYOUT_SHARESTYLEITEM: {
          if("layout/share_style_item_0".equals(tag)) {
            return new ShareStyleBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for share_style_item is invalid. Received: " + tag);
        }
        // This is the last case. There is no default branch, but each local id from 1 to 41 has a
        // case that either returns or throws. No nonzero value from layoutIds can leave the switch
        // without one of those outcomes.
        case  LAYOUT_SHARESTYLESAMESIZEIMAGE: {
          if("layout/share_style_same_size_image_0".equals(tag)) {
            return new EarUserProfileBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for share_style_same_size_image is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when layoutIds had no entry for layoutId. A null result tells the caller that
    // this mapper does not know the layout.
    return null;
  }

  /**
   * Reverses the tag checks in getDataBinder by turning a root view's tag string into the layout
   * resource id. A result of 0 means no match, the same value getDataBinder treats as
   * unregistered.
   */
  @Override
  public final int getLayoutId(String tag) {
    // A null tag returns 0 before any lookup. layoutTags holds no null key, so a lookup would also
    // give 0, but the early return keeps that outcome explicit.
    if (tag == null) {
      return 0;
    }
    // An unknown tag, such as one ending in _1 or belonging to another module, gives null here.
    // The conditional below maps it to 0, because unboxing the null Integer directly would throw a
    // NullPointerException.
    Integer tmpVal = LayoutIdLookup.layoutTags.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * This is the variant for a layout inflated with several root views. It returns null for every
   * input that does not throw.
   */
  @Override
  public final ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // The views array is checked first because views[0] is read below. An empty array would
    // otherwise throw ArrayIndexOutOfBoundsException, and a null array a NullPointerException.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = layoutIds.get(layoutId);
    if(localizedLayoutId > 0) {
      // For a registered layout the first view's tag is still required, so a tagless first view
      // throws here just as in the single-view method. With a tag present, or for an unregistered
      // layout, the method moves on to the null result.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    // No layout of this module binds multiple root views
    return null;
  }

  /**
   * Translates a binding id into its variable name; for example, 4 gives eventHandler.
   * SparseArray.get returns null for an id not in BrKeyLookup, such as 7.
   */
  @Override
  public final String convertBrIdToString(int localId) {
    return BrKeyLookup.brNames.get(localId);
  }

  // Maps layout tags to layout resource ids
  public static final class LayoutIdLookup {
    /**
     * Keys are the exact tag strings tested in getDataBinder, and values are the same resource ids
     * that key layoutIds. A tag therefore maps through here to a resource id and then through
     * layoutIds to a local id; for example, layout/os_control_item_0 leads to
     * R.layout.os_control_item and then to 29. As a nested class, its static block runs on first
     * access to layoutTags, not when the outer class loads.
     */
    public static final HashMap<String, Integer> layoutTags = new HashMap<String, Integer>(41);

    static {
      // There is one entry per layout, matching the outer static block and the switch. A tag put
      // twice would keep only the last resource id.
      layoutTags.put("layout/base_check_update_fragment_0", R.layout.base_check_update_fragment);
      layoutTags.put("layout/base_ear_guide_activity_0", R.layout.base_ear_guide_activity);
      layoutTags.put("layout/base_ear_guide_item_0", R.layout.base_ear_guide_item);
      layoutTags.put("layout/base_ear_pair_activity_0", R.layout.base_ear_pair_activity);
      layoutTags.put("layout/base_eqalizer_import_profile_0", R.layout.base_eqalizer_import_profile);
      layoutTags.put("layout/base_sylano_activity_0", R.layout.base_sylano_activity);
      layoutTags.put("layout/base_sylano_advance_fragment_0", R.layout.base_sylano_advance_fragment);
      layoutTags.put("layout/base_sylano_profile_item_0", R.layout.base_sylano_profile_item);
      layoutTags.put("layout/base_sylano_simple_fragment_0", R.layout.base_sylano_simple_fragment);
      layoutTags.put("layout/base_sylano_tab_item_0", R.layout.base_sylano_tab_item);
      layoutTags.put("layout/base_equalizer_mode_item_0", R.layout.base_equalizer_mode_item);
      layoutTags.put("layout/base_firmware_activity_0", R.layout.base_firmware_activity);
      layoutTags.put("layout/base_new_firmware_fragment_0", R.layout.base_new_firmware_fragment);
      layoutTags.put("layout/base_scan_activity_0", R.layout.base_scan_activity);
      layoutTags.put("layout/base_share_dialog_0", R.layout.base_share_dialog);
      layoutTags.put("layout/base_share_image_0", R.layout.base_share_image);
      layoutTags.put("layout/contrl_not_customisable_item_0", R.layout.contrl_not_customisable_item);
      layoutTags.put("layout/control_not_customisable_view_0", R.layout.control_not_customisable_view);
      layoutTags.put("layout/ear_detail_switch_dialog_0", R.layout.ear_detail_switch_dialog);
      layoutTags.put("layout/eq_share_dialog_0", R.layout.eq_share_dialog);
      layoutTags.put("layout/sylano_guide_dialog_0", R.layout.sylano_guide_dialog);
      layoutTags.put("layout/sylano_guide_item_0", R.layout.sylano_guide_item);
      layoutTags.put("layout/noise_cancellation_item_0", R.layout.noise_cancellation_item);
      layoutTags.put("layout/noise_cancellation_level_item_0", R.layout.noise_cancellation_level_item);
      layoutTags.put("layout/noise_cancellation_text_item_0", R.layout.noise_cancellation_text_item);
      layoutTags.put("layout/noise_cancellation_view_0", R.layout.noise_cancellation_view);
      layoutTags.put("layout/os_control_activity_0", R.layout.os_control_activity);
      layoutTags.put("layout/os_control_dialog_item_0", R.layout.os_control_dialog_item);
      layoutTags.put("layout/os_control_item_0", R.layout.os_control_item);
      layoutTags.put("layout/os_control_noise_dialog_0", R.layout.os_control_noise_dialog);
      layoutTags.put("layout/os_control_not_custom_item_0", R.layout.os_control_not_custom_item);
      layoutTags.put("layout/os_control_operation_activity_0", R.layout.os_control_operation_activity);
      layoutTags.put("layout/os_equalizer_activity_0", R.layout.os_equalizer_activity);
      layoutTags.put("layout/os_equalizer_item_0", R.layout.os_equalizer_item);
      layoutTags.put("layout/os_firmware_result_activity_0", R.layout.os_firmware_result_activity);
      layoutTags.put("layout/os_not_support_activity_0", R.layout.os_not_support_activity);
      layoutTags.put("layout/os_result_base_activity_0", R.layout.os_result_base_activity);
      layoutTags.put("layout/share_style_image_0", R.layout.share_style_image);
      layoutTags.put("layout/share_style_image_size_0", R.layout.share_style_image_size);
      layoutTags.put("layout/share_style_item_0", R.layout.share_style_item);
      layoutTags.put("layout/share_style_same_size_image_0", R.layout.share_style_same_size_image);
    }
  }

  // Maps binding resource ids to their variable names
  public static final class BrKeyLookup {
    /**
     * Holds ids 0 through 6 with no gaps, which matches the capacity of 7. Like LayoutIdLookup,
     * its static block runs on first use, here the first call to convertBrIdToString.
     */
    public static final SparseArray<String> brNames = new SparseArray<String>(7);

    static {
      // convertBrIdToString returns these strings exactly as stored, with no prefix or change of
      // case added.
      brNames.put(0, "_all");
      brNames.put(1, "configurationChanged");
      brNames.put(2, "content");
      brNames.put(3, "data");
      brNames.put(4, "eventHandler");
      brNames.put(5, "itemViewModel");
      brNames.put(6, "viewModel");
    }
  }
}
