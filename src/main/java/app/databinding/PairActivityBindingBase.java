/*
 * Abstract base that keeps the thirteen views of a pairing screen in final fields, along with a
 * BasePairActivity variable for subclasses to bind. Its constructor only stores the views it is
 * given, each in its parameter position. It also tells ViewDataBinding that there is one
 * observable slot.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.taltato.base.wiget.RoundTextView;
import com.taltato.telrolio.pair.BasePairActivity;

public abstract class PairActivityBindingBase extends ViewDataBinding {
    /**
     * Not final and not assigned here, so it stays null until something sets it; code reading it
     * must allow for null.
     */
    public BasePairActivity activity;

    public final LottieAnimationView animationView;

    public final RoundTextView buttonMain;

    public final ConstraintLayout contentLayout;

    public final ImageView imageBottom;

    public final ImageView imageCenter;

    public final ImageView imageLeft;

    public final ImageView imageRight;

    public final RelativeLayout layoutBottom;

    public final RelativeLayout layoutFooter;

    public final RelativeLayout layoutMiddle;

    public final RelativeLayout layoutTop;

    public final TextView textFooter;

    public final TextView textTitle;

    /**
     * The parameter order differs from the field declaration order, so a subclass must pass each
     * view in exactly this position; swapping two ImageViews or two RelativeLayouts would still
     * compile but store the wrong views.
     */
    public PairActivityBindingBase(
            final Object bindingComponent,
            final View root,
            final ImageView imageLeft,
            final ImageView imageRight,
            final RelativeLayout layoutTop,
            final ImageView imageCenter,
            final TextView textTitle,
            final ImageView imageBottom,
            final RelativeLayout layoutMiddle,
            final RelativeLayout layoutBottom,
            final ConstraintLayout contentLayout,
            final RelativeLayout layoutFooter,
            final TextView textFooter,
            final LottieAnimationView animationView,
            final RoundTextView buttonMain
    ) {
        super(bindingComponent, root, 1);
        this.imageLeft = imageLeft;
        this.imageRight = imageRight;
        this.layoutTop = layoutTop;
        this.imageCenter = imageCenter;
        this.textTitle = textTitle;
        this.imageBottom = imageBottom;
        this.layoutMiddle = layoutMiddle;
        this.layoutBottom = layoutBottom;
        this.contentLayout = contentLayout;
        this.layoutFooter = layoutFooter;
        this.textFooter = textFooter;
        this.animationView = animationView;
        this.buttonMain = buttonMain;
    }
}
