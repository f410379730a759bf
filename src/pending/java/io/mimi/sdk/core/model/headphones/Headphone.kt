package io.mimi.sdk.core.model.headphones

import json.peek.k_2

/**
 * Every field is nullable, so callers must handle any of them being null.
 */
data class Headphone(
    @param:k_2(name = "category")
    val category: String?,
    @param:k_2(name = "connectionType")
    val connectionType: ConnectionType?,
    @param:k_2(name = "displayIcon")
    val displayIcon: String?,
    @param:k_2(name = "displayName")
    val displayName: String?,
    @param:k_2(name = "id")
    val id: String?,
    @param:k_2(name = "manufacturer")
    val manufacturer: String?,
    @param:k_2(name = "type")
    val type: String?
) {
    /**
     * type repeats each k_2 name and must stay in step with it.
     */
    enum class ConnectionType(internal val type: String) {
        @k_2(name = "bluetooth")
        BLUETOOTH("bluetooth"),

        @k_2(name = "other")
        OTHER("other"),

        @k_2(name = "wired")
        WIRED("wired"),

        @k_2(name = "all")
        ALL("all")
    }
}
