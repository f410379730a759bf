/*
 * Base for list-item bindings that expose one ItemModel, with a factory that inflates the licences
 * item layout.
 */
package app.control.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.ViewDataBinding;

import model.ItemModel;

public abstract class AbstractItemBinding extends ViewDataBinding {
    public static final int ITEM_TYPE = 0;
    public ItemModel item;

    public AbstractItemBinding(Object _bindingComponent, View _root) {
        super(_bindingComponent, _root, 0);
    }

    public abstract void setItem(ItemModel itemModel);

    public static AbstractItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // The binding class of this layout must extend this type, or the generic cast on return
        // fails at run time.
        return ViewDataBinding.inflateInternal(inflater, com.taltato.control.R.layout.licences_item, root, attachToRoot, null);
    }
}
