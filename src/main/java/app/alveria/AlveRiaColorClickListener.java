/*
 * Launches background work for a tapped colour option in the case-light dialog. On a click it
 * reads the dialog's view model and pairs the view model's stored default option with the tapped
 * option's colour. It then launches a SetBoxLedCoroutine on the IO dispatcher inside the view
 * model's scope, so the job ends when that scope is cancelled. A LightOptionSelectAction built
 * from the dialog, binding and option goes into the coroutine as its listener.
 */
package app.alveria;

import android.view.View;

import com.taltato.ear.one.core.protocol.entity.LightOption;
import com.taltato.ear.one.light.SetAlveRiaDialog;
import com.taltato.ear.one.light.SetAlveRiaViewModel;

import app.databinding2.SetAlveRiaBindingBase;
import androidx.lifecycle.ViewModelKt;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import kotlin.jvm.internal.Intrinsics;

public final class AlveRiaColorClickListener implements View.OnClickListener {
    public final SetAlveRiaDialog dialog;
    public final LightOption option;
    public final SetAlveRiaBindingBase binding;

    @Override
    public final void onClick(View view) {
        SetAlveRiaDialog dialog = this.dialog;
        LightOption data = this.option;
        SetAlveRiaBindingBase binding = this.binding;
        Intrinsics.checkNotNullParameter(dialog, "this$0");
        Intrinsics.checkNotNullParameter(data, "$data");
        Intrinsics.checkNotNullParameter(binding, "$binding");
        SetAlveRiaViewModel lightViewModel = dialog.lightViewModel;
        // lightViewModel is a late-initialised property, so a click that arrives before the dialog
        // sets it throws UninitializedPropertyAccessException instead of launching anything.
        if (lightViewModel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("lightViewModel");
            throw null;
        }
        int defaultOption = lightViewModel.getDefaultOption();
        int color = data.getColor();
        LightOptionSelectAction listener = new LightOptionSelectAction(dialog, binding, data);
        // The listener is built on the clicking thread and handed to a coroutine that runs on the
        // IO dispatcher, so onClick returns at once without waiting for the work to finish.
        BuildersKt.launch(ViewModelKt.getViewModelScope(lightViewModel), Dispatchers.getIO(), CoroutineStart.DEFAULT, new SetBoxLedCoroutine(lightViewModel, defaultOption, color, listener));
    }

    public AlveRiaColorClickListener(SetAlveRiaDialog dialog, LightOption option, SetAlveRiaBindingBase binding) {
        this.dialog = dialog;
        this.option = option;
        this.binding = binding;
    }
}
