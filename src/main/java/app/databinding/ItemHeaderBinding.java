/*
 * Abstract binding for a header item that pairs a nested binding for an included layout with a
 * title text view, and reserves one observable field slot.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class ItemHeaderBinding extends ViewDataBinding {
  public final ShareBaseBinding item;

  public final TextView itemTitleText;

  public ItemHeaderBinding(Object _bindingComponent, View _root,
      ShareBaseBinding item, TextView itemTitleText) {
    super(_bindingComponent, _root, 1);
    this.item = item;
    this.itemTitleText = itemTitleText;
  }
}
