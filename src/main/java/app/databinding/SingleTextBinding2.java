package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

/**
 * Base for a layout with one bound text view and no observed fields.
 */
public abstract class SingleTextBinding2 extends ViewDataBinding {
    public final TextView titleText;

    public SingleTextBinding2(Object bindingComponent, View root, TextView titleText) {
        super(bindingComponent, root, 0);
        this.titleText = titleText;
    }
}
