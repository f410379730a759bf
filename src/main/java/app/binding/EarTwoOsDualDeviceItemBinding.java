/*
 * Holds the views of one list row as typed references: a check box, two text views and a state
 * container. It also holds the nullable DualDeviceItem being shown.
 * EarTwoOsDualDeviceItemBindingImpl maps the views and pushes the item's observable fields into
 * them.
 */
package app.binding;

import androidx.databinding.ViewDataBinding;

import com.taltato.ear.two.dual.entity.DualDeviceItem;

public abstract class EarTwoOsDualDeviceItemBinding extends ViewDataBinding {

    public static final int DEFAULT_STATE = 0;

    public final androidx.appcompat.widget.AppCompatCheckBox checkBox;

    public final android.widget.TextView ownerText;

    public final android.widget.TextView nameText;

    public final android.widget.RelativeLayout stateLayout;

    @androidx.annotation.Nullable
    public DualDeviceItem item;

    /**
     * Receives the views already cast from the mapped binding array, so the field order here must
     * match the casts in the subclass constructor.
     */
    public EarTwoOsDualDeviceItemBinding(
        java.lang.Object _bindingComponent,
        android.view.View _root,
        androidx.appcompat.widget.AppCompatCheckBox checkBox,
        android.widget.TextView ownerText,
        android.widget.TextView nameText,
        android.widget.RelativeLayout stateLayout
    ) {
        // The 4 reserves observable slots 0 to 3, one for each item field the subclass watches.
        super(_bindingComponent, _root, 4);
        this.checkBox = checkBox;
        this.ownerText = ownerText;
        this.nameText = nameText;
        this.stateLayout = stateLayout;
    }

    /**
     * Implementations store the item, mark it dirty and schedule a rebind. Null is allowed and
     * clears the row.
     */
    public abstract void setItem(@androidx.annotation.Nullable DualDeviceItem item);
}
