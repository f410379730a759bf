/*
 * Prepares and opens the colour-picker dialog when a case-light list item is tapped. It first
 * copies the item's state into the activity's shared SetAlveRiaViewModel. It marks which light
 * options match the item's default and current colours, stores the item type and sets the name and
 * message. It then calls showDialog with that view model and a LightColorApplier for the item and
 * list. The view model must be filled before showDialog runs, because the dialog receives it
 * already populated.
 */
package app.alveria;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.taltato.ear.one.core.protocol.entity.ItemAlveRia;
import com.taltato.ear.one.core.protocol.entity.LightOption;
import com.taltato.ear.one.light.LightColorApplier;
import com.taltato.ear.one.light.SetAlveRiaActivity;
import com.taltato.ear.one.light.SetAlveRiaDialog;
import com.taltato.ear.one.light.SetAlveRiaViewModel;
import kotlin.jvm.internal.Intrinsics;

public final class AlveRiaItemClickListener implements View.OnClickListener {
    public final SetAlveRiaActivity activity;
    public final ItemAlveRia item;
    public final RecyclerView recyclerView;

    @Override
    public final void onClick(View view) {
        SetAlveRiaActivity activity = this.activity;
        ItemAlveRia item = this.item;
        RecyclerView recyclerView = this.recyclerView;
        Intrinsics.checkNotNullParameter(activity, "this$0");
        Intrinsics.checkNotNullParameter(recyclerView, "$this_apply");
        SetAlveRiaViewModel setAlveRiaViewModel = activity.viewModel;
        if (setAlveRiaViewModel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
            throw null;
        }
        // Every option is rewritten, so flags left by an earlier item are cleared. An option can
        // get both flags, and none is selected if no colour matches. Example: options with colours
        // 1, 2 and 3 and an item with default 1 and colour 3 leave option 1 as default and option
        // 3 selected.
        for (LightOption lightOption : setAlveRiaViewModel.getLightOptions()) {
            lightOption.setDefaultOption(lightOption.getColor() == item.getDefault());
            lightOption.setSelected(lightOption.getColor() == item.getColor());
        }
        // The property is read again before each use, and any read throws if viewModel was never
        // set.
        SetAlveRiaViewModel setAlveRiaViewModel2 = activity.viewModel;
        if (setAlveRiaViewModel2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
            throw null;
        }
        // defaultOption holds the item's type, not a colour; AlveRiaColorClickListener reads it
        // and passes it on with the picked colour.
        setAlveRiaViewModel2.setDefaultOption(item.getType());
        SetAlveRiaViewModel setAlveRiaViewModel3 = activity.viewModel;
        if (setAlveRiaViewModel3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
            throw null;
        }
        // The name and message replace whatever the previously tapped item left in the view model,
        // so the dialog shows this item's text.
        setAlveRiaViewModel3.getLightName().set(item.getName());
        SetAlveRiaViewModel setAlveRiaViewModel4 = activity.viewModel;
        if (setAlveRiaViewModel4 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
            throw null;
        }
        setAlveRiaViewModel4.getLightMessage().set(item.getMsg());
        SetAlveRiaDialog setAlveRiaDialog = activity.dialog;
        if (setAlveRiaDialog == null) {
            Intrinsics.throwUninitializedPropertyAccessException("selectColorDialog");
            throw null;
        }
        SetAlveRiaViewModel setAlveRiaViewModel5 = activity.viewModel;
        if (setAlveRiaViewModel5 != null) {
            // The applier is given the activity, this item and the list, so the dialog's outcome
            // can be tied back to the row that was tapped.
            setAlveRiaDialog.showDialog(activity, setAlveRiaViewModel5, new LightColorApplier(activity, item, recyclerView));
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
            throw null;
        }
    }

    public AlveRiaItemClickListener(SetAlveRiaActivity activity, ItemAlveRia item, RecyclerView recyclerView) {
        this.activity = activity;
        this.item = item;
        this.recyclerView = recyclerView;
    }
}
