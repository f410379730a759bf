/*
 * Abstract binding for a row that shows a colour swatch, a name and a value taken from an
 * ItemAlveRia; subclasses implement setItem to store the item and schedule a rebind.
 */
package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.taltato.base.wiget.RoundTextView;
import com.taltato.ear.one.R;
import com.taltato.ear.one.core.protocol.entity.ItemAlveRia;

public abstract class AlveRiaItemBinding extends ViewDataBinding {
    public static final int DEFAULT_FLAG;
    public ItemAlveRia item;
    public final RoundTextView colorView;
    public final TextView nameView;
    public final TextView valueView;

    static {
        DEFAULT_FLAG = 0;
    }

    public AlveRiaItemBinding(Object bindingComponent, View root, RoundTextView roundTextView, TextView textView,
            TextView textView1) {
        // One observable field slot, which the implementation uses to watch the item's value.
        super(bindingComponent, root, 1);
        this.colorView = roundTextView;
        this.nameView = textView;
        this.valueView = textView1;
    }

    public abstract void setItem(ItemAlveRia item);

    /**
     * Inflates R.layout.ear_one_item_case_light through ViewDataBinding.inflateInternal with no
     * DataBindingComponent; attachToRoot has its usual LayoutInflater meaning.
     */
    public static AlveRiaItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.ear_one_item_case_light, root, attachToRoot, null);
    }
}
