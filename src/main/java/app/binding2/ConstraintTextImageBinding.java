/*
 * Holds a ConstraintLayout root, a title TextView and an icon ImageView as final fields.
 */
package app.binding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;

public final class ConstraintTextImageBinding implements ViewBinding {
    public final ImageView icon;
    public final ConstraintLayout root;
    public final TextView title;

    /**
     * The constructor takes the title before the image, the reverse of the order in which the
     * fields are declared.
     */
    public ConstraintTextImageBinding(ConstraintLayout constraintLayout, TextView textView, ImageView imageView) {
        this.root = constraintLayout;
        this.title = textView;
        this.icon = imageView;
    }

    @Override
    public final View getRoot() {
        return this.root;
    }
}
