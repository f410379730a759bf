/*
 * Base binding for a photo picker layout with three options. It holds the cancel, photo and
 * library views.
 */
package ui.binding2;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class AbstractPhotoBinding extends ViewDataBinding {

    public final TextView bt_cancel;

    public final TextView photo;

    public final TextView photoLibrary;

    /**
     * The arguments map to cancel, photo and library in that order.
     */
    public AbstractPhotoBinding(Object obj, View view, TextView view1, TextView view2, TextView view3) {
        super(obj, view, 0);
        bt_cancel = view1;
        photo = view2;
        photoLibrary = view3;
    }
}
