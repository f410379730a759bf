/*
 * Abstract base that holds the title text and divider views of a title line layout and tracks no
 * observable fields.
 */
package ui.binding2;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class TitleLineBaseBinding extends ViewDataBinding {
    public final View divider;
    public final TextView titleView;

    /**
     * The text view comes first and the divider second.
     */
    public TitleLineBaseBinding(Object obj, View view, TextView textView, View dividerView) {
        super(obj, view, 0);
        this.titleView = textView;
        this.divider = dividerView;
    }
}
