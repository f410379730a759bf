/*
 * Keeps the auth tokens and the user profile in a preference store, each under its own key through
 * a PersistentField delegate. Reads and writes go through the delegates to the store.
 */
package io.mimi.sdk.core.securestore

import androidx.annotation.Keep
import io.mimi.sdk.core.model.MimiUser
import preferences.PreferenceStore
import app.util3.PersistentField

@Keep
internal class AuthStore(store: PreferenceStore) {

    companion object {
        const val KEY_TOKENS = "TOKENS"
        const val KEY_PROFILE = "PROFILE"
    }

    /**
     * Nulls both properties through their delegates, so the tokens and the profile are cleared
     * together.
     */
    internal fun clear() {
        tokens = null
        userProfile = null
    }

    @property:PersistentField.PersistentKey(name = KEY_TOKENS)
    internal var tokens: Tokens? by PersistentField(store)

    @property:PersistentField.PersistentKey(name = KEY_PROFILE)
    internal var userProfile: MimiUser? by PersistentField(store)
}
