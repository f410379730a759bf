/*
 * Holds a card layout's root CardView, a Lottie animation view, a StyledNumberPicker and an action
 * Button as final fields for direct access.
 */
package app.binding2;

import android.view.View;
import android.widget.Button;

import androidx.cardview.widget.CardView;

import com.airbnb.lottie.LottieAnimationView;

import io.mimi.sdk.ux.widget.StyledNumberPicker;

import androidx.viewbinding.ViewBinding;

public final class CardLottieNumberPickerBinding implements ViewBinding {
    public final LottieAnimationView animation;
    public final Button action;
    public final StyledNumberPicker picker;
    public final CardView root;

    /**
     * Stores the four views as given, in the order root, animation, picker, action, without any
     * lookup or null check.
     */
    public CardLottieNumberPickerBinding(CardView cardView, LottieAnimationView lottieAnimationView, StyledNumberPicker styledNumberPicker, Button button) {
        this.root = cardView;
        this.animation = lottieAnimationView;
        this.picker = styledNumberPicker;
        this.action = button;
    }

    @Override
    public final View getRoot() {
        return this.root;
    }
}
