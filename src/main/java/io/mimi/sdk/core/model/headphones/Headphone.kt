/*
 * Moshi maps headphone JSON into a record whose fields are all nullable, so a missing or null key
 * leaves that property null.
 */
package io.mimi.sdk.core.model.headphones

import com.squareup.moshi.Json

/**
 * Every property is nullable, so callers must handle null for each, including connectionType.
 */
data class Headphone(
    @param:Json(name = "category")
    val category: String?,
    @param:Json(name = "connectionType")
    val connectionType: ConnectionType?,
    @param:Json(name = "displayIcon")
    val displayIcon: String?,
    @param:Json(name = "displayName")
    val displayName: String?,
    @param:Json(name = "id")
    val id: String?,
    @param:Json(name = "manufacturer")
    val manufacturer: String?,
    @param:Json(name = "type")
    val type: String?
) {
    /**
     * type repeats each Json name and must stay in step with it.
     */
    enum class ConnectionType(internal val type: String) {
        /**
         * Each constant carries its JSON name in type, readable inside the module.
         */
        @Json(name = "bluetooth")
        BLUETOOTH("bluetooth"),

        /**
         * OTHER matches only the literal other; Moshi's standard enum adapter does not route
         * unknown strings here.
         */
        @Json(name = "other")
        OTHER("other"),

        @Json(name = "wired")
        WIRED("wired"),

        /**
         * ALL is parsed from its JSON name like the concrete connection kinds.
         */
        @Json(name = "all")
        ALL("all")
    }
}
