/*
 * Base binding for a two-button dialog layout. It only holds the layout's five views; subclasses
 * add the binding logic.
 */
package ui.binding2;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class AbstractDialogBinding extends ViewDataBinding {

    public final Button bt_negative;

    public final Button bt_positive;

    public final TextView tv_body;

    public final TextView tv_large_title;

    public final TextView tv_title;

    /**
     * The views arrive as negative button, positive button, body, large title, then title, which
     * is not the order the fields are declared in.
     */
    public AbstractDialogBinding(Object obj, View view, Button button, Button button1, TextView view1, TextView view2, TextView view3) {
        super(obj, view, 0);
        bt_negative = button;
        bt_positive = button1;
        tv_body = view1;
        tv_large_title = view2;
        tv_title = view3;
    }
}
