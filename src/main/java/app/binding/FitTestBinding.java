/*
 * Base binding for the fit test layout, holding the activity and view model variables plus twelve
 * views that a subclass constructor passes in a fixed order. The views are final and set once
 * here, while mViewModel and mActivity stay null until something assigns them.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.taltato.base.wiget.RoundTextView;
import com.taltato.ear.two.seal.FitTestActivity;

import app.fit.FitTestViewModel;

public abstract class FitTestBinding extends ViewDataBinding {

    public FitTestViewModel mViewModel;

    public FitTestActivity mActivity;

    public final RoundTextView resultLayout;

    public final ImageView statusIcon;

    public final TextView titleText;

    public final TextView hintText;

    public final RelativeLayout contentLayout;

    public final ConstraintLayout footerLayout;

    public final TextView startButton;

    public final ImageView leftIcon;

    public final ImageView rightIcon;

    public final TextView leftLabel;

    public final TextView rightLabel;

    public final ConstraintLayout bottomLayout;

    public FitTestBinding(Object obj, View view, RoundTextView roundTextView, ImageView imageView, TextView textView, TextView textView2, RelativeLayout relativeLayout, ConstraintLayout constraintLayout, TextView textView3, ImageView imageView2, ImageView imageView3, TextView textView4, TextView textView5, ConstraintLayout constraintLayout2) {
        // Reserves five local slots for observable fields, which a subclass registers with
        // updateRegistration by slot id. The parameter order must match the order in which the
        // subclass casts its mapped views, or each view lands in the wrong field.
        super(obj, view, 5);
        this.resultLayout = roundTextView;
        this.statusIcon = imageView;
        this.titleText = textView;
        this.hintText = textView2;
        this.contentLayout = relativeLayout;
        this.footerLayout = constraintLayout;
        this.startButton = textView3;
        this.leftIcon = imageView2;
        this.rightIcon = imageView3;
        this.leftLabel = textView4;
        this.rightLabel = textView5;
        this.bottomLayout = constraintLayout2;
    }
}
