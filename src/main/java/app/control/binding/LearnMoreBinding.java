/*
 * Abstract data-binding base for a learn-more view that keeps final references to its button and
 * hint text; the 0 passed to the base constructor means it observes no fields.
 */
package app.control.binding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.taltato.base.wiget.RoundTextView;

public abstract class LearnMoreBinding extends ViewDataBinding {
    @androidx.annotation.NonNull
    public final RoundTextView learnMoreButton;
    @androidx.annotation.NonNull
    public final TextView hintView;

    public LearnMoreBinding(final Object _bindingComponent, final View _root,
        final RoundTextView learnMoreButton,
        final TextView hintView) {
        super(_bindingComponent, _root, 0);
        this.learnMoreButton = learnMoreButton;
        this.hintView = hintView;
    }
}
