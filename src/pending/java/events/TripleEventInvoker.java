/*
 * Notifier action that casts the notified object to CallbackTarget. Kind 0 runs onPrepare,
 * onConfigure and onFinish in that order; any other kind runs onReset.
 */
package events;

import notifier.Notifier;

public final class TripleEventInvoker implements Notifier.NotifyAction {
    public final Object first;
    public final Object second;
    public final CallbackTarget.TargetListener listener;
    public final int kind;

    public TripleEventInvoker(CallbackTarget.TargetListener nLopEventDispatcher, Object obj, Object obj2, int i) {
        this.kind = i;
        this.listener = nLopEventDispatcher;
        this.first = obj;
        this.second = obj2;
    }

    @Override // Notifier.NotifyAction
    public final void invoke(Object obj) {
        // Throws ClassCastException if the notified object is not a CallbackTarget.
        CallbackTarget callbackTarget = (CallbackTarget) obj;

        switch (kind) {
            case 0:
                callbackTarget.onPrepare();
                callbackTarget.onConfigure();
                callbackTarget.onFinish();
                break;
            // All nonzero kinds, negative ones too, reset.
            default:
                callbackTarget.onReset();
                break;
        }
    }
}
