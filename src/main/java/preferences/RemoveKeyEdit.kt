/*
 * An editor action that removes one fixed key; applying or committing the edit is left to the
 * caller.
 */
package preferences

import android.content.SharedPreferences

internal class RemoveKeyEdit(private val key: String) : (SharedPreferences.Editor) -> Unit {
    override fun invoke(editor: SharedPreferences.Editor) {
        editor.remove(key)
    }
}
