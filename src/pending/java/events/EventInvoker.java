/*
 * Notifier action that casts the notified object to CallbackTarget and calls one method picked by
 * kind: 0 calls onStartup, 1 calls onShutdown, and anything else calls onUpdate.
 */
package events;

import notifier.Notifier;

public final class EventInvoker implements Notifier.NotifyAction {
    public final CallbackTarget.TargetListener listener;
    public final int kind;

    public EventInvoker(CallbackTarget.TargetListener targetListener, int i) {
        this.kind = i;
        this.listener = targetListener;
    }

    @Override // Notifier.NotifyAction
    public final void invoke(Object obj) {
        CallbackTarget callbackTarget = (CallbackTarget) obj;

        switch (kind) {
            case 0:
                callbackTarget.onStartup();
                break;
            case 1:
                callbackTarget.onShutdown();
                break;
            // Any kind other than 0 or 1, including negative values, falls through to onUpdate.
            default:
                callbackTarget.onUpdate();
                break;
        }
    }
}
