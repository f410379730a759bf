package app.anc.callback;

import android.view.View;

import com.taltato.telrolio.anc.NoiseControlView;

import app.ui.ViewBindings;

/**
 * Click listener that forwards a level change to a [StateListener].
 *
 * Debounced to ignore clicks within 100 ms of the previous accepted click.
 */
public final class NoiseLevelClickListener implements View.OnClickListener {
    /**
     * The view whose state listener receives the click.
     */
    public final NoiseControlView noiseView;

    /**
     * First value passed to the state listener.
     */
    public final int value;

    /**
     * Second value passed to the state listener.
     */
    public final int index;

    public NoiseLevelClickListener(NoiseControlView noiseControlView, int value,  int index) {
        this.noiseView = noiseControlView;
        this.value = value;
        this.index = index;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        NoiseControlView noiseControlView = noiseView;
        int value = this.value;
        int index = this.index;
        int defaultPosition = NoiseControlView.DEFAULT_POSITION;
        long currentTimeMillis = System.currentTimeMillis() - 100;
        long lastClickTime = ViewBindings.lastClickTime;
        // This uses the same 100 ms window as the other click listeners, read from the shared
        // ViewBindings.lastClickTime. Rejected clicks do not move it.
        if (!(lastClickTime > currentTimeMillis)) {
            // The time is recorded even when no state listener is set, so that click still blocks
            // the next 100 ms. Value and index are forwarded unchanged.
            ViewBindings.lastClickTime = System.currentTimeMillis();
            StateListener stateListener = noiseControlView.getNoiseClickListener();
            if (stateListener != null) {
                stateListener.onLevelChanged(value, index);
            }
        }
    }
}
