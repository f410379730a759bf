package app.anc.callback;

import android.view.View;

import com.taltato.telrolio.anc.NoiseControlView;

import app.ui.ViewBindings;

import app.ui.feedback.ViewHelper;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Click listener that runs [action]. With kind 0 the action is skipped when the previous
 * accepted click was less than 100 ms ago; any other kind runs it on every click.
 */
public final class DebouncedActionListener implements View.OnClickListener {
    /**
     * Selects the behaviour: 0 debounces the action, any other value runs it directly.
     */
    public final int kind;

    /**
     * The action to run on click.
     */
    public final Function0<Unit> action;

    public DebouncedActionListener(Function0<Unit> action, int kind) {
        this.kind = kind;
        this.action = action;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // Kind 0 shares ViewBindings.lastClickTime with the other debounced click listeners, so an
        // accepted click on any of them blocks this action for 100 ms.
        switch (this.kind) {
            case 0: {
                Function0<Unit> action = this.action;
                int i = NoiseControlView.DEFAULT_POSITION;
                long currentTimeMillis = System.currentTimeMillis();
                boolean throttled = false;
                // Example: the last accepted click was at 1000 and now is 1080, so 1000 > 980 and
                // the click is skipped. At 1100, 1000 > 1000 is false, so the action runs. Skipped
                // clicks leave the timestamp unchanged.
                if (ViewBindings.lastClickTime > currentTimeMillis - 100) {
                    throttled = true;
                } else {
                    ViewBindings.lastClickTime = System.currentTimeMillis();
                }
                if (!throttled) {
                    action.invoke();
                }
                return;
            }
            default: {
                Function0<Unit> action = this.action;
                ViewHelper viewHelper = ViewHelper.INSTANCE;
                action.invoke();
                return;
            }
        }
    }
}
