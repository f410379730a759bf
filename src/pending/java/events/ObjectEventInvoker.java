/*
 * Notifier action that casts the notified object to CallbackTarget and calls one method picked by
 * kind. Kind 0 calls onStart, 1 calls onResume, 2 calls onStop, 3 calls onPause, and any other
 * value calls onDestroy.
 */
package events;

import notifier.Notifier;

public final class ObjectEventInvoker implements Notifier.NotifyAction {
    public final Object argument;
    public final CallbackTarget.TargetListener listener;
    public final int kind;

    public ObjectEventInvoker(CallbackTarget.TargetListener targetListener, Object toggleNotification, int i) {
        this.kind = i;
        this.listener = targetListener;
        this.argument = toggleNotification;
    }

    @Override // Notifier.NotifyAction
    public final void invoke(Object obj) {

        // An argument that is not a CallbackTarget throws ClassCastException before any method
        // runs.
        CallbackTarget callbackTarget = (CallbackTarget) obj;

        switch (kind) {
            case 0:
                callbackTarget.onStart();
                break;
            case 1:
                callbackTarget.onResume();
                break;
            case 2:
                callbackTarget.onStop();
                break;
            case 3:
                callbackTarget.onPause();
                break;
            // Kinds outside 0 to 3, negative ones too, all end up calling onDestroy.
            default:
                callbackTarget.onDestroy();
                break;

        }
    }
}
