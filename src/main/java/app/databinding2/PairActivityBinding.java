/*
 * Abstract base for a pairing screen's binding that only keeps the title, subtitle, container and
 * action button views passed in by a subclass, plus a public activity field; it tracks no
 * observable fields itself.
 */
package app.databinding2;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.taltato.base.wiget.RoundTextView;
import com.taltato.ear.one.pair.PairActivity;

public abstract class PairActivityBinding extends ViewDataBinding {

    public final RoundTextView actionButton;

    public final ConstraintLayout container;

    public PairActivity activity;

    public final TextView subtitleView;

    public final TextView titleView;

    public PairActivityBinding(Object _bindingComponent,
                               View _root, TextView titleView,
                               ConstraintLayout container, TextView subtitleView,
                               RoundTextView actionButton) {
        // 0 local field ids, so no observables are registered at this level.
        super(_bindingComponent, _root, 0);
        this.titleView = titleView;
        this.container = container;
        this.subtitleView = subtitleView;
        this.actionButton = actionButton;
    }
}
