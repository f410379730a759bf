/*
 * Passes one state value and device address to the ConnectService state listener, and does nothing
 * if no listener is set.
 */
package bluetooth;

import kotlin.jvm.internal.Intrinsics;

public final class StateNotifyTask implements Runnable {
    public final ConnectManager connector;

    public final int state;

    public final String address;

    public StateNotifyTask(ConnectManager connector, int state, String address) {
        this.connector = connector;
        this.state = state;
        this.address = address;
    }

    @Override
    public final void run()
    {
        ConnectManager connector = this.connector;
        int state = this.state;
        String address = this.address;
        Intrinsics.checkNotNullParameter(connector, "this$0");
        // The cast requires the connector to be a ConnectService at run time; otherwise a
        // ClassCastException is thrown.
        ConnectService.StateListener stateListener = ((ConnectService) connector).stateListener;
        if (stateListener != null) {
            stateListener.onStateChanged(state, address);
        }
    }
}
