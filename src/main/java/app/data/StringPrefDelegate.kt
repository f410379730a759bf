/*
 * Stores a String under the property's name in AppPreferences.preferences; writes use asynchronous
 * apply.
 */
package app.data

import kotlin.reflect.KProperty

class StringPrefDelegate(private val defaultValue: String) {
    operator fun getValue(thisRef: AppPreferences, property: KProperty<*>): String {
        // getString is nullable in Kotlin, so a null result becomes an empty string, not
        // defaultValue.
        return AppPreferences.preferences.getString(property.name, defaultValue) ?: ""
    }

    operator fun setValue(thisRef: AppPreferences, property: KProperty<*>, value: String) {
        AppPreferences.preferences.edit().putString(property.name, value).apply()
    }
}
