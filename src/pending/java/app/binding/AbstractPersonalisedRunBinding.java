package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.taltato.base.wiget.CircleProgressBar;
import com.taltato.base.wiget.RoundTextView;
import com.taltato.ear.two.anc.personalised.run.PersonalisedRunActivity;

import app.anc.run.PersonaliseRunViewModel;

/**
 * Shared fields for the personalised run layout. mViewModel and mActivity are not set here and
 * start as null.
 */
public abstract class AbstractPersonalisedRunBinding extends ViewDataBinding {
    public PersonaliseRunViewModel mViewModel;
    public PersonalisedRunActivity mActivity;
    public final LottieAnimationView animationView;
    public final RoundTextView discoverMoreBtn;
    public final TextView titleText;
    public final TextView arc2_6mm;
    public final CircleProgressBar circleProgressBar;
    public final TextView progress;
    public final ConstraintLayout rootLayout;
    public final TextView mTips;

    public AbstractPersonalisedRunBinding(final Object o, final View view, final LottieAnimationView animationView, final RoundTextView discoverMoreBtn, final TextView titleText, final TextView arc2_6mm, final CircleProgressBar circleProgressBar, final TextView progress, final ConstraintLayout rootLayout, final TextView mTips) {
        // Reserves two observed-field slots, numbered 0 and 1. Change callbacks for this layout
        // can only arrive for those two.
        super(o, view, 2);
        this.animationView = animationView;
        this.discoverMoreBtn = discoverMoreBtn;
        this.titleText = titleText;
        this.arc2_6mm = arc2_6mm;
        this.circleProgressBar = circleProgressBar;
        this.progress = progress;
        this.rootLayout = rootLayout;
        this.mTips = mTips;
    }
}
