/*
 * Forwards each animation frame to one of two targets chosen by the case index: index 0 stores the
 * animated value in a DefaultTimeBar and invalidates it, and any other index applies the animated
 * value as the alpha of the target's d.
 */
package app.ui3;

import android.animation.ValueAnimator;

import com.google.android.exoplayer2.ui.DefaultTimeBar;

public final class AnimatorUpdateDispatcher implements ValueAnimator.AnimatorUpdateListener {

    public final int swithIndex;
    public final Object target;

    public AnimatorUpdateDispatcher(final Object target, final int caseIndex) {
        this.swithIndex = caseIndex;
        this.target = target;
    }

    @Override
    public final void onAnimationUpdate(final ValueAnimator animation) {
        switch (swithIndex) {
            case 0:
                DefaultTimeBar defaultTimeBar = (DefaultTimeBar)target;
                // The animated value must be a Float; the cast fails for any other value type.
                defaultTimeBar.O = (Float)animation.getAnimatedValue();
                defaultTimeBar.invalidate(defaultTimeBar.j);
                break;
            default:
                com.google.android.material.textfield.l_2 endIconView = (com.google.android.material.textfield.j_2) target;
                float scale = (float) animation.getAnimatedValue();
                endIconView.d.setAlpha(scale);
                break;
        }
    }
}
