/*
 * Base binding for a text input dialog. It holds the dialog's four views and an inputModel
 * variable that subclasses assign.
 */
package ui.binding2;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.popup.ErrorDialogFragment;

public abstract class AbstractInputBinding extends ViewDataBinding {

    public final EditText input;

    public ErrorDialogFragment inputModel;

    public final TextView tv_OK;

    public final TextView tv_hint;

    public final TextView tv_title;

    /**
     * The arguments map to title, OK, input and hint in that order; inputModel is not set here and
     * starts as null.
     */
    public AbstractInputBinding(Object obj, View view, TextView view1, TextView view2, EditText text, TextView view3) {
        super(obj, view, 0);
        tv_title = view1;
        tv_OK = view2;
        input = text;
        tv_hint = view3;
    }
}
