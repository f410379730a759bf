/*
 * Touch listener shared through a single instance that reports every touch as handled by returning
 * true, so the touched view's own touch handling does not run.
 */
package app.anc.callback;

import android.view.MotionEvent;
import android.view.View;

import com.taltato.telrolio.anc.NoiseControlView;

public final class ConsumeTouchListener implements View.OnTouchListener {
    public static final ConsumeTouchListener INSTANCE = new ConsumeTouchListener();

    @Override // android.view.View.OnTouchListener
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        int i = NoiseControlView.DEFAULT_POSITION;
        return true;
    }
}
