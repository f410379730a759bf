/*
 * Implements UpDownPresetStore by keeping the up/down preset DTO under one preference key through
 * a PersistentField delegate.
 */
package io.mimi.sdk.core.securestore

import androidx.annotation.Keep
import io.mimi.sdk.core.internal.personalization.updownpreset.persistence.UpDownPresetPersistentDto
import preferences.PreferenceStore
import preferences.UpDownPresetStore
import app.util3.PersistentField

@Keep
internal class UpDownPresetStoreImpl(
    store: PreferenceStore
) : UpDownPresetStore {

    companion object {
        const val KEY_UPDOWN_PRESETS = "UPDOWN_PRESETS"
    }

    @property:PersistentField.PersistentKey(name = KEY_UPDOWN_PRESETS)
    override var upDownPresets: UpDownPresetPersistentDto? by PersistentField(store)

    /**
     * Nulling the property through its delegate is how this store resets the saved presets.
     */
    override fun clear() {
        upDownPresets = null
    }
}
