package databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

/**
 * Binding of thank_fragment: the logo, the content block and the red (start) and white (middle)
 * circles that become shared elements. It declares no variables.
 */
public abstract class ThankFragmentBinding extends ViewDataBinding {

    public final ImageView logoImage;
    public final LinearLayout contentLayout;
    public final ImageView startImage;
    public final ImageView middleImage;

    public ThankFragmentBinding(Object _bindingComponent, View _root, ImageView logoImage, LinearLayout contentLayout, ImageView startImage, ImageView middleImage) {
        super(_bindingComponent, _root, 0);
        this.logoImage = logoImage;
        this.contentLayout = contentLayout;
        this.startImage = startImage;
        this.middleImage = middleImage;
    }
}
