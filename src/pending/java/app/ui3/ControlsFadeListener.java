/*
 * Forwards each animation frame's Float value to a ControlsLayoutManager. Type 0 passes the value
 * to applyAnimatedValue; any other type sets it as the alpha of the background, center and bottom
 * views and skips any of them that are null. The animator must produce Float values, because both
 * branches cast getAnimatedValue to Float.
 */
package app.ui3;

import android.animation.ValueAnimator;
import android.view.View;

import java.util.Objects;

public final class ControlsFadeListener implements ValueAnimator.AnimatorUpdateListener {

    public final int type;
    public final ControlsLayoutManager owner;

    public ControlsFadeListener(ControlsLayoutManager owner, int type) {
        this.type = type;
        this.owner = owner;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator animation) {
        switch (type) {
            case 0:
                {
                    ControlsLayoutManager manager = owner;
                    Objects.requireNonNull(manager);
                    manager.applyAnimatedValue((Float) animation.getAnimatedValue());
                    return;
                }
            default:
                {
                    ControlsLayoutManager presenter = owner;
                    Objects.requireNonNull(presenter);
                    // The same value goes to all three views, so 0.5 at mid-fade makes each of
                    // them half transparent.
                    float fade = (Float) animation.getAnimatedValue();
                    View view = presenter.backgroundView;
                    if (view != null) {
                        view.setAlpha(fade);
                    }
                    View view2 = presenter.centerView;
                    if (view2 != null) {
                        view2.setAlpha(fade);
                    }
                    View view3 = presenter.bottomView;
                    if (view3 != null) {
                        view3.setAlpha(fade);
                    }
                    return;
                }
        }
    }
}
