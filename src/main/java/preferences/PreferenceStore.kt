/*
 * Wraps shared preferences; putString writes one key through the editPreferences helper, and a
 * null value removes it.
 */
package preferences

import android.content.SharedPreferences
import app.config.editPreferences

internal class PreferenceStore(val prefs: SharedPreferences) {
    fun putString(key: String, value: String?) =
        prefs.editPreferences { putString(key, value) }
}
