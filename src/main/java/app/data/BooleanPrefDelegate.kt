/*
 * Stores a Boolean under the property's name in AppPreferences.preferences and returns
 * defaultValue when the key is absent; apply writes to disk asynchronously.
 */
package app.data

import kotlin.reflect.KProperty

class BooleanPrefDelegate(private val defaultValue: Boolean) {
    operator fun getValue(thisRef: AppPreferences, property: KProperty<*>): Boolean {
        return AppPreferences.preferences.getBoolean(property.name, defaultValue)
    }

    operator fun setValue(thisRef: AppPreferences, property: KProperty<*>, value: Boolean) {
        AppPreferences.preferences.edit().putBoolean(property.name, value).apply()
    }
}
