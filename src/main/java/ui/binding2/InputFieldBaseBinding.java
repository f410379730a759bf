/*
 * Declares the views of a text-input dialog layout (a confirm button, a subtitle, the edit field,
 * a label, a counter and a divider) and the presenter and view-model variables that a concrete
 * binding assigns. Ten local field slots are reserved for the observable view-model properties
 * that the subclass tracks.
 */
package ui.binding2;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import dialogs.InputDialogFragment;
import dialogs.InputDialogState;

public abstract class InputFieldBaseBinding extends ViewDataBinding {

    public final TextView confirmButton;
    public final TextView subtitleView;
    public final AppCompatEditText inputField;
    public final TextView labelView;
    public final AppCompatTextView counterView;
    public final View dividerView;
    /**
     * Both are assigned through setVariable in the subclass and may be null.
     */
    public InputDialogFragment presenter;
    public InputDialogState viewModel;

    public InputFieldBaseBinding(Object _bindingComponent, View _root
        , TextView confirmButton
        , TextView subtitleView
        , AppCompatEditText inputField
        , TextView labelView
        , AppCompatTextView counterView
        , View dividerView
    ) {
        super(_bindingComponent, _root, 10);
        this.confirmButton = confirmButton;
        this.subtitleView = subtitleView;
        this.inputField = inputField;
        this.labelView = labelView;
        this.counterView = counterView;
        this.dividerView = dividerView;
    }
}
