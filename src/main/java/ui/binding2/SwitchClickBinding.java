/*
 * Abstract base that holds the message, root, switch, title and under-text views of a switch row,
 * filled in by a concrete binding that maps them from the layout.
 */
package ui.binding2;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.taltato.base.wiget.SwitchClickCompat;

public abstract class SwitchClickBinding extends ViewDataBinding {
    public final TextView messageView;
    public final ConstraintLayout rootLayout;
    public final SwitchClickCompat switchView;
    public final TextView titleView;
    public final AppCompatTextView underTextView;

    /**
     * Parameters come in the order message, root, switch, title, under-text, and subclasses pass
     * their slots in that order.
     */
    public SwitchClickBinding(Object obj, View view, TextView messageView, ConstraintLayout constraintLayout, SwitchClickCompat switchClickCompat, TextView titleView, AppCompatTextView appCompatTextView) {
        // No observable fields are tracked.
        super(obj, view, 0);
        this.messageView = messageView;
        this.rootLayout = constraintLayout;
        this.switchView = switchClickCompat;
        this.titleView = titleView;
        this.underTextView = appCompatTextView;
    }
}
