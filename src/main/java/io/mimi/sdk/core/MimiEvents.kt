/*
 * Listener callback signalling that the given client version needs an update.
 */
package io.mimi.sdk.core

import androidx.annotation.Keep

@Keep
interface MimiEvents {
    fun mimiRequiresUpdate(clientVersion: String)
}
