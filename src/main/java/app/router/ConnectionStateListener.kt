package app.router

/**
 * Connection life-cycle callbacks of a device connection job, as handed out by
 * FenbeLioService.getUnknownDevice. Every member has an empty default, so a listener overrides
 * only what it needs.
 */
interface ConnectionStateListener {
    fun onStarted() {}

    fun onStopped() {}

    fun onConnected() {}

    fun onDisconnected() {}

    fun onConnectStateChanged(state: Int) {}

    fun isReconnecting(): Boolean = false
}
