/*
 * Holds the frame layout of the first-activity layout and the activity variable, and gives the
 * base binding one observable slot.
 */
package databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.ViewDataBinding;

import com.taltato.home.activity.FirstActivity;

public abstract class FirstActivityBinding extends ViewDataBinding {
    public final FrameLayout frameLayout;
    public FirstActivity activity;

    public FirstActivityBinding(Object _bindingComponent, View _root, FrameLayout frameLayout) {
        super(_bindingComponent, _root, 1);
        this.frameLayout = frameLayout;
    }
}
