/*
 * Maps layout resource ids and root-view tags to binding classes for one module, so that views
 * inflated from its forty layouts can be given their matching ViewDataBinding. A layout id is
 * first turned into a local code from 1 to 40 through layoutIdToCode, and a switch on that code
 * checks the view's tag before it constructs the binding. LayoutTagMap maps the same tag strings
 * back to resource ids for getLayoutId, and BrIdNameMap turns binding property ids into names.
 * collectDependencies lists the mappers of the other modules, so lookups can reach layouts this
 * class does not handle. All three tables are filled once in static initialisers and then only
 * read.
 */
package com.taltato.ear.two;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import app.binding.ActivityDaldeVelBinding;
import app.binding.AncFragmentBindingImpl;
import app.binding.BackToolbarBindingImpl;
import app.binding.CircleProgressBinding;
import app.binding.ControlContentBinding;
import app.binding.ControlItemBinding;
import app.binding.ControlOperationBindingImpl;
import app.binding.ControlOperationItemBinding;
import app.binding.DeviceItemBindingImpl;
import app.binding.EarTwoOsDualDeviceItemBindingImpl;
import app.binding.CynoRiaActivityBinding;
import app.binding.EarSetupBinding;
import app.binding.EmptyLinearBindingImpl;
import app.binding.EqualizerBindingImpl;
import app.binding.EqualizerTypeBinding;
import app.binding.MelvoVanBinding;
import app.binding.FirmwareUpdateBinding;
import app.binding.MivaRixStartTestBinding;
import app.binding.MivaRixTestBindingImpl;
import app.binding.EarTwoFitTestActivityBindingImpl;
import app.binding.FitTestBindingImpl;
import app.binding.IconBinding;
import app.binding.IconItemBinding;
import app.binding.LhdcSwitchBinding;
import app.binding.NotControlBindingImpl;
import app.binding.NoiseLevelBinding;
import app.binding.OsCynoRiaBinding;
import app.binding.OsFindBindingImpl;
import app.binding.OsFirmwareBindingImpl;
import app.binding.PairBinding;
import app.binding.PersonalisedOsLevelBinding;
import app.binding.PersonalisedOsTestBindingImpl;
import app.binding.PersonalisedRunBindingImpl;
import app.binding.PersonalisedSoundBindingImpl;
import app.binding.PersonalisedSoundDialogBindingImpl;
import app.binding.PersonalisedTestBindingImpl;
import app.binding.SettingItemBindingImpl;
import app.binding.SimpleLayoutBinding;
import app.binding.SoundStartDialogBinding;
import app.binding.VersionInfoBinding;

/**
 * Each of the forty layouts shows up in four places that must agree: an entry in the static block
 * below, a case in the single-view getDataBinder, a tag string in that case, and the same tag in
 * LayoutTagMap. Adding, removing or renaming a layout means editing all four, with the same code
 * number in the static block and the case.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
    /**
     * Keyed by R.layout resource id, with values being the local case codes 1 to 40.
     * SparseIntArray.get returns 0 for a missing key, which is why 0 is never used as a code and
     * the lookups test for a value of 0 or less. The capacity of 40 is the number of entries put
     * in the static block.
     */
    public static final SparseIntArray layoutIdToCode = new SparseIntArray(40);

    @Override
    public final List<DataBinderMapper> collectDependencies() {
        // The capacity of 14 is the number of mappers added below. Each call builds new instances
        // rather than reusing any.
        List<DataBinderMapper> list = new ArrayList<>(14);
        // Mapper from the data binding library's base adapters package; the rest belong to the
        // application's other modules.
        list.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        list.add(new com.taltato.broadcase.DataBinderMapperImpl());
        list.add(new com.taltato.database.DataBinderMapperImpl());
        list.add(new com.taltato.ear.base.DataBinderMapperImpl());
        list.add(new com.taltato.ear.device.DataBinderMapperImpl());
        list.add(new com.taltato.ear.stick.ext.DataBinderMapperImpl());
        list.add(new com.taltato.ear.two.ext.DataBinderMapperImpl());
        list.add(new com.taltato.firebase.DataBinderMapperImpl());
        list.add(new com.taltato.log.DataBinderMapperImpl());
        list.add(new com.taltato.network.DataBinderMapperImpl());
        list.add(new com.taltato.os.connect.DataBinderMapperImpl());
        list.add(new com.taltato.ota.DataBinderMapperImpl());
        list.add(new com.taltato.protocol.DataBinderMapperImpl());
        list.add(new com.taltato.util.DataBinderMapperImpl());
        return list;
    }

    @Override
    public final ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
        // For a layout id this mapper does not own, the lookup gives SparseIntArray's default of
        // 0. For example, R.layout.ear_two_equalizer_item gives 15.
        int localizedLayoutId = layoutIdToCode.get(layoutId);
        // Returning null before the tag is read lets another mapper claim the layout, and a view
        // whose layout is not listed here does not cause an exception even if it has no tag.
        if (localizedLayoutId <= 0) {
            return null;
        }
        Object tag = view.getTag();
        // An untagged view is only an error once the layout is known to belong here. The check
        // comes before the switch, so no case has to deal with a null tag.
        if (tag == null) {
            throw new RuntimeException("view must have a tag");
        }
        // Each case accepts only the exact tag "layout/<layout name>_0" and compares with equals
        // on the literal, so a tag that is not a String, or is for another layout, ends in an
        // IllegalArgumentException that quotes the tag received. With code 15 and the tag
        // "layout/ear_two_equalizer_item_0", an EqualizerTypeBinding is returned.
        switch (localizedLayoutId) {
            // Code 1 matches the first entry of the static block, ear_personalised_sound_dialog,
            // which is the only dialog layout here not under the ear_two prefix.
            case 1:
                if ("layout/ear_personalised_sound_dialog_0".equals(tag)) {
                    return new PersonalisedSoundDialogBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for ear_personalised_sound_dialog is invalid. Received: " + tag);
            // The binding class names do not follow the layout names, so the case body, not the
            // layout name, tells which class is built; here the start dialog gets
            // SoundStartDialogBinding.
            case 2:
                if ("layout/ear_personalised_sound_start_dialog_0".equals(tag)) {
                    return new SoundStartDialogBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for ear_personalised_sound_start_dialog is invalid. Received: " + tag);
            case 3:
                if ("layout/ear_two_control_activity_0".equals(tag)) {
                    return new ControlContentBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for ear_two_control_activity is invalid. Received: " + tag);
            case 4:
                if ("layout/ear_two_control_dialog_item_0".equals(tag)) {
                    return new ControlOperationItemBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for ear_two_control_dialog_item is invalid. Received: " + tag);
            case 5:
                if ("layout/ear_two_control_item_0".equals(tag)) {
                    return new ControlItemBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for ear_two_control_item is invalid. Received: " + tag);
            // The not-customisable item layout is bound with SettingItemBindingImpl, an example of
            // a class name that cannot be derived from its layout name.
            case 6:
                if ("layout/ear_two_control_not_customisable_item_0".equals(tag)) {
                    return new SettingItemBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for ear_two_control_not_customisable_item is invalid. Received: " + tag);
            case 7:
                if ("layout/ear_two_control_not_customisable_view_0".equals(tag)) {
                    return new NotControlBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for ear_two_control_not_customisable_view is invalid. Received: " + tag);
            case 8:
                if ("layout/ear_two_control_operation_activity_0".equals(tag)) {
                    return new ControlOperationBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for ear_two_control_operation_activity is invalid. Received: " + tag);
            case 9:
                if ("layout/ear_two_dual_connect_activity_0".equals(tag)) {
                    return new CynoRiaActivityBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for ear_two_dual_connect_activity is invalid. Received: " + tag);
            case 10:
                if ("layout/ear_two_dual_device_item_0".equals(tag)) {
                    return new DeviceItemBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for ear_two_dual_device_item is invalid. Received: " + tag);
            case 11:
                if ("layout/ear_two_ear_detail_activity_0".equals(tag)) {
                    return new ActivityDaldeVelBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for ear_two_ear_detail_activity is invalid. Received: " + tag);
            // The detail switch dialog gets EmptyLinearBindingImpl, so renaming either the layout
            // or the class affects only this case and its two table entries.
            case 12:
                if ("layout/ear_two_ear_detail_switch_dialog_0".equals(tag)) {
                    return new EmptyLinearBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for ear_two_ear_detail_switch_dialog is invalid. Received: " + tag);
            case 13:
                if ("layout/ear_two_ear_tip_fit_start_test_activity_0".equals(tag)) {
                    return new FitTestBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for ear_two_ear_tip_fit_start_test_activity is invalid. Received: " + tag);
            case 14:
                if ("layout/ear_two_equalizer_activity_0".equals(tag)) {
                    return new EqualizerBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for ear_two_equalizer_activity is invalid. Received: " + tag);
            case 15:
                if ("layout/ear_two_equalizer_item_0".equals(tag)) {
                    return new EqualizerTypeBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for ear_two_equalizer_item is invalid. Received: " + tag);
            case 16:
                if ("layout/ear_two_find_ear_activity_0".equals(tag)) {
                    return new MelvoVanBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for ear_two_find_ear_activity is invalid. Received: " + tag);
            case 17:
                if ("layout/ear_two_fit_os_start_test_activity_0".equals(tag)) {
                    return new MivaRixStartTestBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for ear_two_fit_os_start_test_activity is invalid. Received: " + tag);
            case 18:
                if ("layout/ear_two_fit_os_test_activity_0".equals(tag)) {
                    return new MivaRixTestBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for ear_two_fit_os_test_activity is invalid. Received: " + tag);
            // Three fit-test layouts, codes 17 to 19, build three separate binding classes; code
            // 13, the ear-tip fit start test, uses a fourth.
            case 19:
                if ("layout/ear_two_fit_test_activity_0".equals(tag)) {
                    return new EarTwoFitTestActivityBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for ear_two_fit_test_activity is invalid. Received: " + tag);
            case 20:
                if ("layout/ear_two_high_quality_audio_activity_0".equals(tag)) {
                    return new LhdcSwitchBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for ear_two_high_quality_audio_activity is invalid. Received: " + tag);
            case 21:
                if ("layout/ear_two_least_update_fragment_0".equals(tag)) {
                    return new SimpleLayoutBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for ear_two_least_update_fragment is invalid. Received: " + tag);
            case 22:
                if ("layout/ear_two_mimi_activity_0".equals(tag)) {
                    return new BackToolbarBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for ear_two_mimi_activity is invalid. Received: " + tag);
            case 23:
                if ("layout/ear_two_noise_cancellation_dialog_0".equals(tag)) {
                    return new AncFragmentBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for ear_two_noise_cancellation_dialog is invalid. Received: " + tag);
            case 24:
                if ("layout/ear_two_noise_cancellation_item_0".equals(tag)) {
                    return new IconItemBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for ear_two_noise_cancellation_item is invalid. Received: " + tag);
            case 25:
                if ("layout/ear_two_noise_level_activity_0".equals(tag)) {
                    return new NoiseLevelBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for ear_two_noise_level_activity is invalid. Received: " + tag);
            case 26:
                if ("layout/ear_two_os_check_update_fragment_0".equals(tag)) {
                    return new VersionInfoBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for ear_two_os_check_update_fragment is invalid. Received: " + tag);
            // Codes 26 to 34 cover the layouts with the ear_two_os prefix, each bound to its own
            // class.
            case 27:
                if ("layout/ear_two_os_dual_connection_activity_0".equals(tag)) {
                    return new OsCynoRiaBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for ear_two_os_dual_connection_activity is invalid. Received: " + tag);
            case 28:
                if ("layout/ear_two_os_dual_device_item_0".equals(tag)) {
                    return new EarTwoOsDualDeviceItemBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for ear_two_os_dual_device_item is invalid. Received: " + tag);
            case 29:
                if ("layout/ear_two_os_find_ear_activity_0".equals(tag)) {
                    return new OsFindBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for ear_two_os_find_ear_activity is invalid. Received: " + tag);
            case 30:
                if ("layout/ear_two_os_firmware_activity_0".equals(tag)) {
                    return new OsFirmwareBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for ear_two_os_firmware_activity is invalid. Received: " + tag);
            case 31:
                if ("layout/ear_two_os_new_firmware_fragment_0".equals(tag)) {
                    return new FirmwareUpdateBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for ear_two_os_new_firmware_fragment is invalid. Received: " + tag);
            case 32:
                if ("layout/ear_two_os_personalised_level_activity_0".equals(tag)) {
                    return new PersonalisedOsLevelBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for ear_two_os_personalised_level_activity is invalid. Received: " + tag);
            case 33:
                if ("layout/ear_two_os_personalised_run_activity_0".equals(tag)) {
                    return new CircleProgressBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for ear_two_os_personalised_run_activity is invalid. Received: " + tag);
            case 34:
                if ("layout/ear_two_os_personalised_test_activity_0".equals(tag)) {
                    return new PersonalisedOsTestBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for ear_two_os_personalised_test_activity is invalid. Received: " + tag);
            case 35:
                if ("layout/ear_two_pair_activity_0".equals(tag)) {
                    return new PairBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for ear_two_pair_activity is invalid. Received: " + tag);
            // ear_two_pair_after_activity is bound with EarSetupBinding, while the plain pair
            // activity at code 35 uses PairBinding.
            case 36:
                if ("layout/ear_two_pair_after_activity_0".equals(tag)) {
                    return new EarSetupBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for ear_two_pair_after_activity is invalid. Received: " + tag);
            case 37:
                if ("layout/ear_two_personalised_item_0".equals(tag)) {
                    return new IconBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for ear_two_personalised_item is invalid. Received: " + tag);
            case 38:
                if ("layout/ear_two_personalised_run_activity_0".equals(tag)) {
                    return new PersonalisedRunBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for ear_two_personalised_run_activity is invalid. Received: " + tag);
            case 39:
                if ("layout/ear_two_personalised_sound_activity_0".equals(tag)) {
                    return new PersonalisedSoundBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for ear_two_personalised_sound_activity is invalid. Received: " + tag);
            // The layout name is spelled "personlised" here, and that exact spelling must be used
            // in the tag literal, the error message, the static block and LayoutTagMap. Otherwise
            // the tag check fails and this case throws.
            case 40:
                if ("layout/ear_two_personlised_test_activity_0".equals(tag)) {
                    return new PersonalisedTestBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for ear_two_personlised_test_activity is invalid. Received: " + tag);
            // Only codes 1 to 40 are ever put into layoutIdToCode and each has its own case, so
            // this branch is reached only if a code is added to the static block without a
            // matching case.
            default:
                return null;
        }
    }

    @Override
    public final ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
        // A null or empty array, or a layout this mapper does not own, gives null before any
        // element is read.
        if (views == null || views.length == 0 || layoutIdToCode.get(layoutId) <= 0) {
            return null;
        }
        // Only the first view's tag is checked. When it is tagged, null is still returned, because
        // no layout here has a multi-root binding. This overload therefore produces a binding for
        // none of its inputs; its only visible effect is the exception for an untagged first view.
        if (views[0].getTag() != null) {
            return null;
        }
        // Reached only for a known layout whose first view has no tag, matching the single-view
        // overload's message.
        throw new RuntimeException("view must have a tag");
    }

    @Override
    public final int getLayoutId(String tag) {
        // A null tag gives 0, the same "not found" value as an unknown tag, so callers cannot tell
        // the two apart.
        if (tag == null) {
            return 0;
        }
        // The value returned is the R.layout resource id, not the local code. Passing it back into
        // getDataBinder goes through layoutIdToCode again. For example,
        // "layout/ear_two_pair_activity_0" gives R.layout.ear_two_pair_activity, and that id then
        // becomes code 35.
        Integer tmpVal = LayoutTagMap.tagToLayoutId.get(tag);
        if (tmpVal != null) {
            return tmpVal.intValue();
        }
        return 0;
    }

    @Override
    public final String convertBrIdToString(int localId) {
        // SparseArray.get returns null for any id not put in BrIdNameMap, so only ids 0 to 6 give
        // a name.
        return BrIdNameMap.brIdToName.get(localId);
    }

    static {
        // Each code here must equal the case label that handles the same layout in getDataBinder.
        // Giving two layouts the same code would send both to one case, whose tag check would then
        // reject one of them.
        layoutIdToCode.put(R.layout.ear_personalised_sound_dialog, 1);
        layoutIdToCode.put(R.layout.ear_personalised_sound_start_dialog, 2);
        layoutIdToCode.put(R.layout.ear_two_control_activity, 3);
        layoutIdToCode.put(R.layout.ear_two_control_dialog_item, 4);
        layoutIdToCode.put(R.layout.ear_two_control_item, 5);
        layoutIdToCode.put(R.layout.ear_two_control_not_customisable_item, 6);
        layoutIdToCode.put(R.layout.ear_two_control_not_customisable_view, 7);
        layoutIdToCode.put(R.layout.ear_two_control_operation_activity, 8);
        layoutIdToCode.put(R.layout.ear_two_dual_connect_activity, 9);
        layoutIdToCode.put(R.layout.ear_two_dual_device_item, 10);
        layoutIdToCode.put(R.layout.ear_two_ear_detail_activity, 11);
        layoutIdToCode.put(R.layout.ear_two_ear_detail_switch_dialog, 12);
        layoutIdToCode.put(R.layout.ear_two_ear_tip_fit_start_test_activity, 13);
        layoutIdToCode.put(R.layout.ear_two_equalizer_activity, 14);
        layoutIdToCode.put(R.layout.ear_two_equalizer_item, 15);
        layoutIdToCode.put(R.layout.ear_two_find_ear_activity, 16);
        layoutIdToCode.put(R.layout.ear_two_fit_os_start_test_activity, 17);
        layoutIdToCode.put(R.layout.ear_two_fit_os_test_activity, 18);
        layoutIdToCode.put(R.layout.ear_two_fit_test_activity, 19);
        layoutIdToCode.put(R.layout.ear_two_high_quality_audio_activity, 20);
        layoutIdToCode.put(R.layout.ear_two_least_update_fragment, 21);
        layoutIdToCode.put(R.layout.ear_two_mimi_activity, 22);
        layoutIdToCode.put(R.layout.ear_two_noise_cancellation_dialog, 23);
        layoutIdToCode.put(R.layout.ear_two_noise_cancellation_item, 24);
        layoutIdToCode.put(R.layout.ear_two_noise_level_activity, 25);
        layoutIdToCode.put(R.layout.ear_two_os_check_update_fragment, 26);
        layoutIdToCode.put(R.layout.ear_two_os_dual_connection_activity, 27);
        layoutIdToCode.put(R.layout.ear_two_os_dual_device_item, 28);
        layoutIdToCode.put(R.layout.ear_two_os_find_ear_activity, 29);
        layoutIdToCode.put(R.layout.ear_two_os_firmware_activity, 30);
        layoutIdToCode.put(R.layout.ear_two_os_new_firmware_fragment, 31);
        layoutIdToCode.put(R.layout.ear_two_os_personalised_level_activity, 32);
        layoutIdToCode.put(R.layout.ear_two_os_personalised_run_activity, 33);
        layoutIdToCode.put(R.layout.ear_two_os_personalised_test_activity, 34);
        layoutIdToCode.put(R.layout.ear_two_pair_activity, 35);
        layoutIdToCode.put(R.layout.ear_two_pair_after_activity, 36);
        layoutIdToCode.put(R.layout.ear_two_personalised_item, 37);
        layoutIdToCode.put(R.layout.ear_two_personalised_run_activity, 38);
        layoutIdToCode.put(R.layout.ear_two_personalised_sound_activity, 39);
        // Code 40 is the highest code used, matching the initial capacity of layoutIdToCode and
        // the last case of the switch.
        layoutIdToCode.put(R.layout.ear_two_personlised_test_activity, 40);
    }

    /**
     * Holds the reverse of the tag check in getDataBinder: every tag literal accepted by a case is
     * a key here, mapped to that case's layout resource id. Because it is a nested class with its
     * own static block, the map is filled the first time LayoutTagMap is used, for example by
     * getLayoutId.
     */
    public static final class LayoutTagMap {
        /**
         * Capacity 40 matches the number of tags added. Keys are the full tag strings with the
         * "layout/" prefix and "_0" suffix, which getLayoutId needs for an exact match.
         */
        public static final HashMap<String, Integer> tagToLayoutId = new HashMap<>(40);

        static {
            // An entry here and the matching case in getDataBinder must use identical strings. A
            // tag that differs by one character is reported as 0 by getLayoutId even though
            // getDataBinder would accept it under its own spelling.
            tagToLayoutId.put("layout/ear_personalised_sound_dialog_0", Integer.valueOf(R.layout.ear_personalised_sound_dialog));
            tagToLayoutId.put("layout/ear_personalised_sound_start_dialog_0", Integer.valueOf(R.layout.ear_personalised_sound_start_dialog));
            tagToLayoutId.put("layout/ear_two_control_activity_0", Integer.valueOf(R.layout.ear_two_control_activity));
            tagToLayoutId.put("layout/ear_two_control_dialog_item_0", Integer.valueOf(R.layout.ear_two_control_dialog_item));
            tagToLayoutId.put("layout/ear_two_control_item_0", Integer.valueOf(R.layout.ear_two_control_item));
            tagToLayoutId.put("layout/ear_two_control_not_customisable_item_0", Integer.valueOf(R.layout.ear_two_control_not_customisable_item));
            tagToLayoutId.put("layout/ear_two_control_not_customisable_view_0", Integer.valueOf(R.layout.ear_two_control_not_customisable_view));
            tagToLayoutId.put("layout/ear_two_control_operation_activity_0", Integer.valueOf(R.layout.ear_two_control_operation_activity));
            tagToLayoutId.put("layout/ear_two_dual_connect_activity_0", Integer.valueOf(R.layout.ear_two_dual_connect_activity));
            tagToLayoutId.put("layout/ear_two_dual_device_item_0", Integer.valueOf(R.layout.ear_two_dual_device_item));
            tagToLayoutId.put("layout/ear_two_ear_detail_activity_0", Integer.valueOf(R.layout.ear_two_ear_detail_activity));
            tagToLayoutId.put("layout/ear_two_ear_detail_switch_dialog_0", Integer.valueOf(R.layout.ear_two_ear_detail_switch_dialog));
            tagToLayoutId.put("layout/ear_two_ear_tip_fit_start_test_activity_0", Integer.valueOf(R.layout.ear_two_ear_tip_fit_start_test_activity));
            tagToLayoutId.put("layout/ear_two_equalizer_activity_0", Integer.valueOf(R.layout.ear_two_equalizer_activity));
            tagToLayoutId.put("layout/ear_two_equalizer_item_0", Integer.valueOf(R.layout.ear_two_equalizer_item));
            tagToLayoutId.put("layout/ear_two_find_ear_activity_0", Integer.valueOf(R.layout.ear_two_find_ear_activity));
            tagToLayoutId.put("layout/ear_two_fit_os_start_test_activity_0", Integer.valueOf(R.layout.ear_two_fit_os_start_test_activity));
            tagToLayoutId.put("layout/ear_two_fit_os_test_activity_0", Integer.valueOf(R.layout.ear_two_fit_os_test_activity));
            tagToLayoutId.put("layout/ear_two_fit_test_activity_0", Integer.valueOf(R.layout.ear_two_fit_test_activity));
            tagToLayoutId.put("layout/ear_two_high_quality_audio_activity_0", Integer.valueOf(R.layout.ear_two_high_quality_audio_activity));
            tagToLayoutId.put("layout/ear_two_least_update_fragment_0", Integer.valueOf(R.layout.ear_two_least_update_fragment));
            tagToLayoutId.put("layout/ear_two_mimi_activity_0", Integer.valueOf(R.layout.ear_two_mimi_activity));
            tagToLayoutId.put("layout/ear_two_noise_cancellation_dialog_0", Integer.valueOf(R.layout.ear_two_noise_cancellation_dialog));
            tagToLayoutId.put("layout/ear_two_noise_cancellation_item_0", Integer.valueOf(R.layout.ear_two_noise_cancellation_item));
            tagToLayoutId.put("layout/ear_two_noise_level_activity_0", Integer.valueOf(R.layout.ear_two_noise_level_activity));
            tagToLayoutId.put("layout/ear_two_os_check_update_fragment_0", Integer.valueOf(R.layout.ear_two_os_check_update_fragment));
            tagToLayoutId.put("layout/ear_two_os_dual_connection_activity_0", Integer.valueOf(R.layout.ear_two_os_dual_connection_activity));
            tagToLayoutId.put("layout/ear_two_os_dual_device_item_0", Integer.valueOf(R.layout.ear_two_os_dual_device_item));
            tagToLayoutId.put("layout/ear_two_os_find_ear_activity_0", Integer.valueOf(R.layout.ear_two_os_find_ear_activity));
            tagToLayoutId.put("layout/ear_two_os_firmware_activity_0", Integer.valueOf(R.layout.ear_two_os_firmware_activity));
            tagToLayoutId.put("layout/ear_two_os_new_firmware_fragment_0", Integer.valueOf(R.layout.ear_two_os_new_firmware_fragment));
            tagToLayoutId.put("layout/ear_two_os_personalised_level_activity_0", Integer.valueOf(R.layout.ear_two_os_personalised_level_activity));
            tagToLayoutId.put("layout/ear_two_os_personalised_run_activity_0", Integer.valueOf(R.layout.ear_two_os_personalised_run_activity));
            tagToLayoutId.put("layout/ear_two_os_personalised_test_activity_0", Integer.valueOf(R.layout.ear_two_os_personalised_test_activity));
            tagToLayoutId.put("layout/ear_two_pair_activity_0", Integer.valueOf(R.layout.ear_two_pair_activity));
            tagToLayoutId.put("layout/ear_two_pair_after_activity_0", Integer.valueOf(R.layout.ear_two_pair_after_activity));
            tagToLayoutId.put("layout/ear_two_personalised_item_0", Integer.valueOf(R.layout.ear_two_personalised_item));
            tagToLayoutId.put("layout/ear_two_personalised_run_activity_0", Integer.valueOf(R.layout.ear_two_personalised_run_activity));
            tagToLayoutId.put("layout/ear_two_personalised_sound_activity_0", Integer.valueOf(R.layout.ear_two_personalised_sound_activity));
            // This key keeps the "personlised" spelling of case 40 so that tag lookups and binder
            // creation agree for this layout.
            tagToLayoutId.put("layout/ear_two_personlised_test_activity_0", Integer.valueOf(R.layout.ear_two_personlised_test_activity));
        }
    }

    /**
     * Maps property ids used by the bindings to their names for convertBrIdToString. It is filled
     * in its own static block, separate from the layout tables.
     */
    public static final class BrIdNameMap {
        /**
         * Capacity 7 covers ids 0 to 6, the only ids put below.
         */
        public static final SparseArray<String> brIdToName = new SparseArray<>(7);

        static {
            // Id 0 is named "_all", a name distinct from any single property below.
            brIdToName.put(0, "_all");
            brIdToName.put(1, "configurationChanged");
            brIdToName.put(2, "content");
            brIdToName.put(3, "data");
            brIdToName.put(4, "eventHandler");
            brIdToName.put(5, "itemViewModel");
            // Highest id in the table. Any id above 6, or below 0, makes convertBrIdToString
            // return null.
            brIdToName.put(6, "viewModel");
        }
    }
}
