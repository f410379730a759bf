/*
 * Holds the single label text view that TabLabelBindingImpl passes in once at construction; no
 * fields are observed.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

public abstract class TextLabelBinding extends ViewDataBinding {
    public final AppCompatTextView labelText;

    public TextLabelBinding(Object bindingComponent, View root, AppCompatTextView labelText) {
        super(bindingComponent, root, 0);
        this.labelText = labelText;
    }
}
