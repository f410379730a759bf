/*
 * Abstract binding for a list layout holding the root, a summary text, a RecyclerView and a bottom
 * message text, with setters for a view model and a dialog.
 */
package app.control.binding;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.taltato.control.dialog.LantaLinDialog;

import app.lantalin.LantaLinItemViewModel;

public abstract class LantaLinListBinding extends ViewDataBinding {

    public final TextView bottomMsgText;
    public final RecyclerView deviceList;
    public final RelativeLayout rootLayout;
    public final TextView summaryText;

    public LantaLinListBinding(Object _bindingComponent, View _root, RelativeLayout rootLayout, TextView bottomMsgText, RecyclerView deviceList, TextView summaryText) {
        // Reserves no observed-field slots, unlike the item binding, which reserves three.
        super(_bindingComponent, _root, 0);
        this.rootLayout = rootLayout;
        this.bottomMsgText = bottomMsgText;
        this.deviceList = deviceList;
        this.summaryText = summaryText;
    }

    /**
     * Declared without a backing field here; subclasses choose where to keep the model.
     */
    public abstract void setViewModel(LantaLinItemViewModel viewModel);

    public abstract void setDialog(LantaLinDialog dialog);
}
