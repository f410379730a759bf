/*
 * Binds an inflated ConstraintLayout by looking up four required children by resource id (an
 * animation view, an inner container, a seek bar and a toggle button) and bundling them with the
 * root. bind is the path that checks that each child exists; the constructor stores whatever it
 * receives.
 */
package app.binding2;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.airbnb.lottie.LottieAnimationView;

import io.mimi.sdk.testflow.shared.ThumbColorableSeekBar;
import io.mimi.sdk.ux.widget.MimiTintedToggleButton;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.mimi.sdk.profile.R;

public final class ConstraintLottieSeekBinding implements ViewBinding {
    public final LottieAnimationView animation;
    public final ConstraintLayout container;
    public final ConstraintLayout root;
    public final ThumbColorableSeekBar seekBar;
    public final MimiTintedToggleButton toggle;

    public ConstraintLottieSeekBinding(ConstraintLayout constraintLayout, LottieAnimationView lottieAnimationView, ConstraintLayout containerLayout, ThumbColorableSeekBar thumbColorableSeekBar, MimiTintedToggleButton mimiTintedToggleButton) {
        this.root = constraintLayout;
        this.animation = lottieAnimationView;
        this.container = containerLayout;
        this.seekBar = thumbColorableSeekBar;
        this.toggle = mimiTintedToggleButton;
    }

    /**
     * Looks up children in a fixed order and stops at the first one that is missing; for example,
     * if animation and container are found but seekBar is not, id is R.id.seekBar when the
     * exception is built.
     */
    public static ConstraintLottieSeekBinding bind(View view) {
        int id = R.id.animation;
        LottieAnimationView animation = ViewBindings.findChildViewById(view, id);
        if (animation != null) {
            id = R.id.container;
            ConstraintLayout container = ViewBindings.findChildViewById(view, id);
            if (container != null) {
                id = R.id.seekBar;
                ThumbColorableSeekBar seekBar = ViewBindings.findChildViewById(view, id);
                if (seekBar != null) {
                    id = R.id.toggle;
                    MimiTintedToggleButton toggle = ViewBindings.findChildViewById(view, id);
                    if (toggle != null) {
                        // The root is cast only after all four lookups succeed, so a missing child
                        // is reported before a wrong root type would be.
                        return new ConstraintLottieSeekBinding((ConstraintLayout) view, animation, container, seekBar, toggle);
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @Override
    public final View getRoot() {
        return this.root;
    }
}
