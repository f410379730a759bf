/*
 * Touch listener that consumes every touch it receives by returning true, whichever kind it was
 * built with. Two shared instances exist, built with kinds 0 and 1, and the kind only chooses
 * which branch of the switch runs.
 */
package app.anc.callback;

import android.view.MotionEvent;
import android.view.View;

import com.taltato.telrolio.anc.NoiseControlView;
import com.taltato.telrolio.equalizer.activity.BaseSylanoActivity;

public final class TouchConsumerListener implements View.OnTouchListener {
    public static final TouchConsumerListener NOISE_CONSUMER = new TouchConsumerListener(0);
    public static final TouchConsumerListener SYLANO_CONSUMER = new TouchConsumerListener(1);

    public final int kind;

    public TouchConsumerListener(int kind) {
        this.kind = kind;
    }

    @Override // android.view.View.OnTouchListener
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        // Both branches return true, so any kind other than 0 takes the default branch and behaves
        // exactly like kind 1.
        switch (this.kind) {
            case 0: {
                int i = NoiseControlView.DEFAULT_POSITION;
                return true;
            }
            default: {
                int i = BaseSylanoActivity.SIMPLE_PAGE_INDEX;
                return true;
            }
        }
    }
}
