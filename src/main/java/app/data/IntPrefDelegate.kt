/*
 * Stores an Int under the property's name in AppPreferences.preferences and returns defaultValue
 * when absent; apply writes to disk asynchronously.
 */
package app.data

import kotlin.reflect.KProperty

class IntPrefDelegate(private val defaultValue: Int) {
    operator fun getValue(thisRef: AppPreferences, property: KProperty<*>): Int {
        return AppPreferences.preferences.getInt(property.name, defaultValue)
    }

    operator fun setValue(thisRef: AppPreferences, property: KProperty<*>, value: Int) {
        AppPreferences.preferences.edit().putInt(property.name, value).apply()
    }
}
