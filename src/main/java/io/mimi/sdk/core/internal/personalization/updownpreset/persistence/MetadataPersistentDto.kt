/*
 * Stored form of preset metadata, copied field by field to and from the domain Metadata.
 */
package io.mimi.sdk.core.internal.personalization.updownpreset.persistence

internal data class MetadataPersistentDto(
    val name: String,
    val techLevel: Int,
    val version: Int
)
