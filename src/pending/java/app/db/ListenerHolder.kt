/*
 * Holds an optional AnalyticsHub listener that is null until assigned.
 */
package app.db

import sqlite.SqlStatement

class ListenerHolder : SqlStatement {
    @JvmField
    var callback: AnalyticsHub.Listener? = null
}
