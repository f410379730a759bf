/*
 * Abstract base for bindings that keep up to three views in untyped fields, with one constructor
 * per layout shape.
 */
package app.databinding;

import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

public abstract class ImageTextBindingBase extends ViewDataBinding {
    public Object firstView;

    public Object secondView;

    public KeyEvent.Callback thirdView;

    public ImageTextBindingBase(final Object bindingComponent, final View root) {
        // Declares 4 observable slots and leaves all three view fields null.
        super(bindingComponent, root, 4);
    }

    public ImageTextBindingBase(final Object bindingComponent, final View root, final AppCompatTextView textView) {
        // Declares 2 observable slots and sets only firstView.
        super(bindingComponent, root, 2);
        this.firstView = textView;
    }

    public ImageTextBindingBase(
            final Object bindingComponent,
            final View root,
            final ImageView firstImage,
            final ImageView secondImage,
            final TextView textView
    ) {
        // Declares no observable slots; TextMessageBinding fills all three views through this
        // constructor.
        super(bindingComponent, root, 0);
        this.firstView = firstImage;
        this.secondView = secondImage;
        this.thirdView = textView;
    }
}
