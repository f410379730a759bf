/*
 * Serves as one click listener for two unrelated screens, picking its behaviour by mode and
 * casting its three untyped fields to match. Mode 0 fills the case-light view model from a tapped
 * item, opens the colour dialog with a SecondLightColorApplier and refreshes the charging list.
 * Any other mode reads a personalised-sound switch and asks that dialog's view model to toggle it.
 * Callers must pass objects that fit the mode, since a mismatch surfaces as a ClassCastException
 * at click time, not at construction.
 */
package app.alveria;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.taltato.ear.one.core.protocol.entity.ItemAlveRia;
import com.taltato.ear.one.core.protocol.entity.LightOption;
import com.taltato.ear.one.light.SecondLightColorApplier;
import com.taltato.ear.one.light.SetAlveRiaActivity;
import com.taltato.ear.one.light.SetAlveRiaDialog;
import com.taltato.ear.one.light.SetAlveRiaViewModel;
import com.taltato.ear.two.equalizer.PersonalisedSoundDialog;

import app.binding.PersonalisedSoundDialogBinding;
import app.sound.PersonalSoundViewModel;
import kotlin.jvm.internal.Intrinsics;

public final class MultiClickListener implements View.OnClickListener {
    // 0 = case light, any other value = personalised sound
    public final int mode;
    /**
     * These hold the three captured values, whose types depend on mode as cast in each branch of
     * onClick.
     */
    public final Object first;
    public final Object second;
    public final Object third;

    @Override
    public final void onClick(View view) {
        switch (mode) {
            // Case-light path: first is the SetAlveRiaActivity, second the ItemAlveRia, third
            // the RecyclerView.
            case 0: {
                SetAlveRiaActivity activity = (SetAlveRiaActivity) first;
                ItemAlveRia item = (ItemAlveRia) second;
                RecyclerView recyclerView = (RecyclerView) third;
                // Only the activity and the list are null-checked here, so a null item gets past
                // this point and fails at item.getType().
                Intrinsics.checkNotNullParameter(activity, "this$0");
                Intrinsics.checkNotNullParameter(recyclerView, "$this_apply");
                SetAlveRiaViewModel setAlveRiaViewModel = activity.viewModel;
                if (setAlveRiaViewModel == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                    throw null;
                }
                // Unlike AlveRiaItemClickListener, defaultOption is set before the option flags,
                // name and message are left unchanged, and the dialog gets a
                // SecondLightColorApplier.
                setAlveRiaViewModel.setDefaultOption(item.getType());
                SetAlveRiaViewModel setAlveRiaViewModel2 = activity.viewModel;
                if (setAlveRiaViewModel2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                    throw null;
                }
                // Each option is rewritten: it becomes the default when its colour equals
                // item.getDefault() and selected when it equals item.getColor(), clearing any
                // flags from an earlier item.
                for (LightOption lightOption : setAlveRiaViewModel2.getLightOptions()) {
                    lightOption.setDefaultOption(lightOption.getColor() == item.getDefault());
                    lightOption.setSelected(lightOption.getColor() == item.getColor());
                }
                SetAlveRiaDialog setAlveRiaDialog = activity.dialog;
                if (setAlveRiaDialog == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("selectColorDialog");
                    throw null;
                }
                SetAlveRiaViewModel setAlveRiaViewModel3 = activity.viewModel;
                if (setAlveRiaViewModel3 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                    throw null;
                }
                setAlveRiaDialog.showDialog(activity, setAlveRiaViewModel3, new SecondLightColorApplier(activity, item, recyclerView));
                // The charging list is refreshed as soon as showDialog returns, not after a colour
                // is chosen; if no adapter is attached, the refresh is skipped.
                RecyclerView.Adapter adapter = activity.getBinding().chargingList.getAdapter();
                if (adapter != null) {
                    adapter.notifyDataSetChanged();
                }
                return;
            }

            default: {
                PersonalisedSoundDialogBinding binding = (PersonalisedSoundDialogBinding) first;
                PersonalisedSoundDialog dialog = (PersonalisedSoundDialog) second;
                Bundle bundle = (Bundle) third;
                Intrinsics.checkNotNullParameter(binding, "$binding");
                Intrinsics.checkNotNullParameter(dialog, "this$0");
                Intrinsics.checkNotNullParameter(bundle, "$bundle");
                // The view model is sent the negation of the switch's current state, so a checked
                // switch sends false and an unchecked one sends true. If the dialog has no view
                // model, the click does nothing.
                boolean checked = binding.enableSwitch.isChecked();
                PersonalSoundViewModel personalisedViewModel = dialog.getPersonalisedViewModel();
                if (personalisedViewModel != null) {
                    personalisedViewModel.toggleSwitch(!checked, bundle);
                }
                return;
            }
        }
    }

    public MultiClickListener(Object first, Object second, Object third, int mode) {
        this.mode = mode;
        this.first = first;
        this.second = second;
        this.third = third;
    }
}
