/*
 * Base binding for a row with an icon image and left and right LinearLayoutCompat containers, each
 * supplied by a subclass constructor. The 0 passed to ViewDataBinding reserves no observable-field
 * slots, so this base tracks no observables.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.ViewDataBinding;

public abstract class AbstractIconRowBinding extends ViewDataBinding {
    public final ImageView iconImage;

    public final LinearLayoutCompat leftContainer;

    public final LinearLayoutCompat rightContainer;

    public AbstractIconRowBinding(final Object o, final View view, final ImageView iconImage, final LinearLayoutCompat leftContainer, final LinearLayoutCompat rightContainer) {
        super(o, view, 0);
        this.iconImage = iconImage;
        this.leftContainer = leftContainer;
        this.rightContainer = rightContainer;
    }
}
