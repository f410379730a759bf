/*
 * Abstract binding for an item layout with eight views and two variables, a view model and a
 * dialog, which subclasses receive through the abstract setters. It reserves three observed-field
 * slots in ViewDataBinding.
 */
package app.control.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.taltato.base.wiget.RoundTextView;
import com.taltato.control.dialog.LantaLinDialog;

import app.lantalin.LantaLinItemViewModel;

public abstract class LantaLinBinding extends ViewDataBinding {

    /**
     * Variable holders filled by subclass setters; null until set.
     */
    public LantaLinItemViewModel mViewModel;
    public LantaLinDialog mDialog;
    public final RoundTextView actionButton;
    public final RelativeLayout bottomLayout;
    public final TextView bottomText;
    public final TextView descText;
    public final ImageView helpImage;
    public final LottieAnimationView loadingAnimation;
    public final RelativeLayout rootLayout;
    public final TextView titleText;

    public LantaLinBinding(Object _bindingComponent, View _root, RelativeLayout rootLayout, TextView titleText, LottieAnimationView loadingAnimation, ImageView helpImage, TextView descText, RelativeLayout bottomLayout, RoundTextView actionButton, TextView bottomText) {
        // Three slots are reserved for observables that a subclass can register with
        // updateRegistration.
        super(_bindingComponent, _root, 3);
        this.rootLayout = rootLayout;
        this.titleText = titleText;
        this.loadingAnimation = loadingAnimation;
        this.helpImage = helpImage;
        this.descText = descText;
        this.bottomLayout = bottomLayout;
        this.actionButton = actionButton;
        this.bottomText = bottomText;
    }

    /**
     * Implementations decide whether storing the model also triggers a rebind.
     */
    public abstract void setViewModel(LantaLinItemViewModel viewModel);

    public abstract void setDialog(LantaLinDialog dialog);
}
