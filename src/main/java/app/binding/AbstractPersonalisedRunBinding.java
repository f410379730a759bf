/*
 * Base binding for the personalised run screen. It holds the screen's animation view, action
 * button, text views, circular progress bar and root layout, all passed in by a subclass
 * constructor, plus non-final fields for the run view model and activity.
 */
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
 * Shared fields for the personalised run layout. viewModel and activity are not set here and
 * start as null.
 */
public abstract class AbstractPersonalisedRunBinding extends ViewDataBinding {
    public PersonaliseRunViewModel viewModel;
    public PersonalisedRunActivity activity;
    public final LottieAnimationView animationView;
    public final RoundTextView actionButton;
    public final TextView titleText;
    public final TextView subtitleText;
    public final CircleProgressBar progressBar;
    public final TextView countText;
    public final ConstraintLayout rootLayout;
    public final TextView footerText;

    public AbstractPersonalisedRunBinding(final Object o, final View view, final LottieAnimationView animationView, final RoundTextView actionButton, final TextView titleText, final TextView subtitleText, final CircleProgressBar progressBar, final TextView countText, final ConstraintLayout rootLayout, final TextView footerText) {
        // The 2 passed to ViewDataBinding reserves two observable-field slots, so a subclass can
        // track two observables at once through updateRegistration.
        super(o, view, 2);
        this.animationView = animationView;
        this.actionButton = actionButton;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.progressBar = progressBar;
        this.countText = countText;
        this.rootLayout = rootLayout;
        this.footerText = footerText;
    }
}
