/*
 * Base binding for a confirm popup with a title and two buttons. It also has callback and dialog
 * variables, which subclasses must set through the abstract setters.
 */
package ui.binding2;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import com.taltato.base.dialog.confirm.ConfirmDialog;
import com.taltato.base.wiget.RoundTextView;

import app.dialog.ConfirmDialogParams;

public abstract class AbstractPopupBinding extends ViewDataBinding {

    public ConfirmDialogParams callback;

    public ConfirmDialog dialog;

    public final RoundTextView negativeButton;

    public final RoundTextView positiveButton;

    public final AppCompatTextView titleText;

    public AbstractPopupBinding(Object obj, View view, AppCompatTextView appcompattextview, RoundTextView roundtextview, RoundTextView roundtextview1) {
        // The 6 is the number of observable local fields the library tracks for this binding,
        // where the other base bindings here pass 0.
        super(obj, view, 6);
        titleText = appcompattextview;
        positiveButton = roundtextview;
        negativeButton = roundtextview1;
    }

    public abstract void setCallback(ConfirmDialogParams viewmodel);

    public abstract void setDialog(ConfirmDialog dialog);
}
