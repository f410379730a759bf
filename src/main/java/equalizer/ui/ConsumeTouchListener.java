/*
 * Swallows every touch on the view it is attached to by returning true from onTouch. The static
 * block builds two shared instances, one for variant 0 and one for variant 1, and both variants
 * return true.
 */
package equalizer.ui;

import android.view.MotionEvent;
import android.view.View;

import com.taltato.ear.two.mimi.os.PersonalisedSoundActivity;

public final class ConsumeTouchListener implements View.OnTouchListener {

    public static final ConsumeTouchListener CONSUME_FIRST;
    public static final ConsumeTouchListener CONSUME_SECOND;

    static {
        CONSUME_FIRST = new ConsumeTouchListener(0);
        CONSUME_SECOND = new ConsumeTouchListener(1);
    }

    public final int variant;

    @Override
    public final boolean onTouch(final View view, final MotionEvent motionEvent) {
        switch (variant) {
            case 0: {
                // Returning true marks the event as handled, so the view's own touch handling,
                // including its click detection, does not run.
                return true;
            }
            default: {
                final int defaultTab = PersonalisedSoundActivity.DEFAULT_TAB;
                return true;
            }
        }
    }

    public ConsumeTouchListener(final int variant) {
        this.variant = variant;
    }
}
