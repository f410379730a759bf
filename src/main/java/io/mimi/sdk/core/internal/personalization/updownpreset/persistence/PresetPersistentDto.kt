/*
 * Stored form of a single preset, holding only its payload string.
 */
package io.mimi.sdk.core.internal.personalization.updownpreset.persistence

internal data class PresetPersistentDto(val payload: String)
