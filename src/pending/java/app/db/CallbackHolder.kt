package app.db

import sqlite.Callback

/**
 * Holds the listener that DispatchTask kind 0 calls; it must be non-null by then.
 */
class CallbackHolder : Callback {
    @JvmField
    var callback: AnalyticsHub.Listener? = null
}
