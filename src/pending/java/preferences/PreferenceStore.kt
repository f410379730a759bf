package preferences

import android.content.SharedPreferences
import app.config.change

internal class PreferenceStore(private val prefs: SharedPreferences) {
    companion object {
        init { qm.a_2.c }
    }

    /**
     * A null value is handed unchanged to the editor's putString.
     */
    fun putString(key: String, value: String?) =
        prefs.change { putString(key, value) }
}
