/*
 * A contract for holding an optional up/down preset DTO and clearing the stored data.
 */
package preferences

import io.mimi.sdk.core.internal.personalization.updownpreset.persistence.UpDownPresetPersistentDto

internal interface UpDownPresetStore {
    var upDownPresets: UpDownPresetPersistentDto?
    fun clear()
}
