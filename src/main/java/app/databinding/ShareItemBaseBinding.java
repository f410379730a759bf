/*
 * Holds an item row's icon and two texts together with the EqGuideItem they show; setItem is
 * abstract so callers can set the item through this type.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.sylano.dialog.SylanoGuideDialog;

public abstract class ShareItemBaseBinding extends ViewDataBinding {

    public SylanoGuideDialog.EqGuideItem mItem;
    public final ImageView mainIcon;
    public final TextView mainSubtitle;
    public final TextView mainTitle;

    public ShareItemBaseBinding(Object obj, View view, ImageView imageView, TextView textView, TextView textView2) {
        super(obj, view, 0);
        this.mainIcon = imageView;
        this.mainSubtitle = textView;
        this.mainTitle = textView2;
    }

    public abstract void setItem(SylanoGuideDialog.EqGuideItem eqGuideItem);
}
