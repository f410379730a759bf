/*
 * Abstract binding for a light option row with a colour swatch, a checkbox and a name; the
 * implementation reads itemOption, which setItemOption stores, whenever it rebinds.
 */
package app.databinding2;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.taltato.base.wiget.MyCheckBox;
import com.taltato.base.wiget.RoundTextView;
import com.taltato.ear.one.core.protocol.entity.LightOption;

public abstract class LightOptionBinding extends ViewDataBinding {
    public static final int DEFAULT_FLAG;
    public LightOption itemOption;
    public final RoundTextView colorView;
    public final MyCheckBox checkBox;

    public final TextView nameView;

    static {
        DEFAULT_FLAG = 0;
    }

    public LightOptionBinding(Object bindingComponent, View root, RoundTextView roundTextView, MyCheckBox myCheckBox,
            TextView textView) {
        // No observable field slots: the option is read as plain values, so changes inside it show
        // only after setItemOption or invalidateAll.
        super(bindingComponent, root, 0);
        this.colorView = roundTextView;
        this.checkBox = myCheckBox;
        this.nameView = textView;
    }

    public abstract void setItemOption(LightOption itemOption);

}
