/*
 * Abstract base binding for the personalised level screen. It holds a title text, two progress
 * bars and an action button passed in by a subclass, plus public activity and deviceInfo fields
 * for the subclass to fill. The 6 given to ViewDataBinding reserves that many observable
 * registration slots.
 */
package app.binding;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.taltato.base.wiget.RoundTextView;
import com.taltato.ear.two.anc.personalised.os.PersonalisedOsLevelActivity;
import noise.NoiseLevelViewModel;

public abstract class PersonalisedOsBaseBinding extends ViewDataBinding {
    public final RoundTextView actionButton;
    public PersonalisedOsLevelActivity activity;
    public NoiseLevelViewModel deviceInfo;
    public final ProgressBar progressBar;
    public final ProgressBar secondaryProgressBar;
    public final TextView titleText;

    public PersonalisedOsBaseBinding(Object obj, View view, TextView textView, ProgressBar progressBar, ProgressBar progressBar2, RoundTextView roundTextView) {
        super(obj, view, 6);
        this.titleText = textView;
        this.progressBar = progressBar;
        this.secondaryProgressBar = progressBar2;
        this.actionButton = roundTextView;
    }
}
