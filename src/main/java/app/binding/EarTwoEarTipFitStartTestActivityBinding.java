/*
 * Holds typed references to the eight views of an activity layout, plus two nullable binding
 * variables: the activity and its view model. FitTestBindingImpl passes the views in from its
 * mapped view array and does all of the binding work. Callers set the variables through
 * setVariable with ids 4 and 7.
 */
package app.binding;

import androidx.databinding.ViewDataBinding;

import com.taltato.ear.two.seal.StartFitTestActivity;

import app.fit.StartFitViewModel;

public abstract class EarTwoEarTipFitStartTestActivityBinding extends ViewDataBinding {

    public final android.widget.TextView titleText;

    public final android.widget.TextView messageText;

    public final android.widget.TextView hintText;

    public final android.widget.ImageView iconView;

    public final android.widget.ImageView dotView;

    public final android.widget.ImageView checkView;

    public final com.taltato.base.wiget.RoundTextView actionButton;

    public final android.widget.ImageView closeIcon;

    /**
     * Assigned in FitTestBindingImpl.setVariable under id 4. Its configChangeToggle is observed,
     * and the click handler reaches the view model through it.
     */
    @androidx.annotation.Nullable
    public StartFitTestActivity activity;

    /**
     * Assigned in FitTestBindingImpl.setVariable under id 7. Its left and right image fields feed
     * iconView and checkView.
     */
    @androidx.annotation.Nullable
    public StartFitViewModel viewModel;

    public EarTwoEarTipFitStartTestActivityBinding(
        java.lang.Object _bindingComponent,
        android.view.View _root,
        android.widget.TextView titleText,
        android.widget.TextView messageText,
        android.widget.TextView hintText,
        android.widget.ImageView iconView,
        android.widget.ImageView dotView,
        android.widget.ImageView checkView,
        com.taltato.base.wiget.RoundTextView actionButton,
        android.widget.ImageView closeIcon
    ) {
        // The 3 reserves three observable listener slots, numbered 0 to 2, which is the range
        // FitTestBindingImpl.onFieldChange handles.
        super(_bindingComponent, _root, 3);
        this.titleText = titleText;
        this.messageText = messageText;
        this.hintText = hintText;
        this.iconView = iconView;
        this.dotView = dotView;
        this.checkView = checkView;
        this.actionButton = actionButton;
        this.closeIcon = closeIcon;
    }
}
