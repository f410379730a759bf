/*
 * Base for a binding over a single TextView, kept final; it declares no variables, so no
 * observable slots are reserved.
 */
package app.control.binding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class AbstractTextBinding extends ViewDataBinding {
    public final TextView textView;

    public AbstractTextBinding(Object _bindingComponent, View _root, TextView textView) {
        super(_bindingComponent, _root, 0);
        this.textView = textView;
    }
}
