/*
 * Abstract data binding base that holds the view references for a list-item layout, with three
 * constructors for three different sets of child views. Each constructor fills titleView,
 * subtitleView, iconView and arrowView, and passes ViewDataBinding a different observable field
 * count: 0, 2 or 1. lightText and badgeView are typed Object so they can hold whichever view the
 * chosen constructor supplies, and they stay null when that constructor does not set them.
 */
package app.databinding2;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.taltato.base.wiget.RoundTextView;

public abstract class ActivityItemBinding extends ViewDataBinding {

    public final View arrowView;

    public final View iconView;
    /**
     * Holds the ConstraintLayout in the first constructor and the Button in the third; the second
     * constructor leaves it null.
     */
    public Object lightText;
    /**
     * Set only by the first constructor, to the RoundTextView.
     */
    public Object badgeView;
    public final TextView subtitleView;
    public final TextView titleView;

    public ActivityItemBinding(Object bindingComponent, View root, TextView textView, ImageView imageView,
            ConstraintLayout constraintLayout, ImageView imageView1, TextView textView1,
            RoundTextView roundTextView) {
        super(bindingComponent, root, 0);
        this.titleView = textView;
        this.iconView = imageView;
        this.lightText = constraintLayout;
        this.arrowView = imageView1;
        this.subtitleView = textView1;
        this.badgeView = roundTextView;
    }

    public ActivityItemBinding(Object bindingComponent, View root, TextView textView, TextView textView1, TextView textView2,
            TextView textView3) {
        super(bindingComponent, root, 2);
        this.titleView = textView;
        this.subtitleView = textView1;
        this.iconView = textView2;
        this.arrowView = textView3;
    }

    public ActivityItemBinding(Object bindingComponent, View root, ImageView imageView, TextView textView,
            ImageView imageView1, Button button, TextView textView1) {
        super(bindingComponent, root, 1);
        this.iconView = imageView;
        this.titleView = textView;
        this.arrowView = imageView1;
        this.lightText = button;
        this.subtitleView = textView1;
    }

}
