/*
 * Declares the views of a join item layout and the JoinFragment variable that drives them. The
 * constructor stores the views handed over by the subclass in a fixed parameter order. It also
 * tells the base binding there is one observable slot, which the subclass uses for the fragment's
 * animation-finished field.
 */
package databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.taltato.base.wiget.RoundTextView;

import fragment.JoinFragment;

public abstract class HomeItemBinding extends ViewDataBinding {

    public final RoundTextView roundText;
    public final ImageView startImage;
    public final ImageView middleImage;
    public final ImageView endImage;
    public final Button actionButton;
    public final LottieAnimationView animation;
    public final ImageView closeImage;
    public final TextView titleText;
    public final TextView subtitleText;
    public final TextView tvHint;
    /**
     * Stays null until the subclass's setVariable stores a fragment under variable id 4.
     */
    public JoinFragment viewModel;

    public HomeItemBinding(Object _bindingComponent, View _root, RoundTextView roundTextView, final ImageView startImage, final ImageView middleImage, final ImageView endImage, final Button actionButton, final LottieAnimationView animation, final ImageView closeImage, final TextView titleText, final TextView subtitleText, final TextView tvHint) {
        super(_bindingComponent, _root, 1);

        this.roundText = roundTextView;
        this.startImage = startImage;
        this.middleImage = middleImage;
        this.endImage = endImage;
        this.actionButton = actionButton;
        this.animation = animation;
        this.closeImage = closeImage;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.tvHint = tvHint;
    }
}
