/*
 * Keeps the user's groups and the active group in a preference store, each under its own key. The
 * list goes through a Moshi-backed list delegate, and the single active group goes through a plain
 * field delegate.
 */
package io.mimi.sdk.core.securestore

import androidx.annotation.Keep
import com.squareup.moshi.Moshi
import io.mimi.sdk.core.model.group.MimiGroup
import preferences.PreferenceStore
import app.util3.PersistentField
import app.util3.PersistentListField

@Keep
internal class GroupStore(store: PreferenceStore, moshi: Moshi) {

    companion object {
        const val KEY_GROUPS = "GROUPS"
        const val KEY_ACTIVE_GROUP = "ACTIVE_GROUP"
    }

    /**
     * Clears the list and the active selection in one call, so neither is left set without the
     * other.
     */
    internal fun clear() {
        groups = null
        activeGroup = null
    }

    // Stored as a JSON list; a null value removes the key.
    @property:PersistentListField.PersistentListKey(name = KEY_GROUPS)
    internal var groups: List<MimiGroup>? by PersistentListField(store, moshi)

    @property:PersistentField.PersistentKey(name = KEY_ACTIVE_GROUP)
    internal var activeGroup: MimiGroup? by PersistentField(store)
}
