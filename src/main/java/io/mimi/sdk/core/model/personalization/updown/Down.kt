/*
 * Holds one payload string, stored as given without any checksum check.
 */
package io.mimi.sdk.core.model.personalization.updown

data class Down(
    val payload: String
)
