package app.anc.callback;

import android.view.View;

import com.taltato.telrolio.anc.NoiseControlView;

import app.ui.ViewBindings;

/**
 * Click listener that forwards [index] to the view's [StateListener], ignoring clicks
 * within 100 ms of the previous accepted click.
 */
public final class NoiseModeClickListener implements View.OnClickListener {
    /**
     * The view whose state listener receives the click.
     */
    public final NoiseControlView noiseView;

    /**
     * Not read by this listener.
     */
    public final int value;

    /**
     * The value passed to the state listener.
     */
    public final int index;

    public NoiseModeClickListener(NoiseControlView noiseControlView, int value, int index) {
        this.noiseView = noiseControlView;
        this.value = value;
        this.index = index;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        NoiseControlView noiseControlView = this.noiseView;
        int index = this.index;
        int defaultPosition = NoiseControlView.DEFAULT_POSITION;
        // The threshold is now minus 100 ms, so a click exactly 100 ms after the last accepted one
        // passes. The timestamp is shared with the other debounced click listeners.
        long currentTimeMillis = System.currentTimeMillis() - 100;
        long lastClickTime = ViewBindings.lastClickTime;
        if (!(lastClickTime > currentTimeMillis)) {
            // The time is stamped before the null check, so a click with no state listener still
            // starts a new 100 ms window.
            ViewBindings.lastClickTime = System.currentTimeMillis();
            StateListener stateListener = noiseControlView.getNoiseClickListener();
            if (stateListener != null) {
                stateListener.onStateChanged(index);
            }
        }
    }
}
