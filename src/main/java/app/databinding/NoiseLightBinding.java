/*
 * Holds the one title text view of the noise light layout; passing 0 to the base means no fields
 * are observed.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class NoiseLightBinding extends ViewDataBinding {
    public final TextView titleText;

    public NoiseLightBinding(Object bindingComponent, View root, TextView titleText) {
        super(bindingComponent, root, 0);
        this.titleText = titleText;
    }
}
