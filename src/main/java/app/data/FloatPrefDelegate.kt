/*
 * Stores a Float under the property's name in AppPreferences.preferences and returns defaultValue
 * when the key is absent; apply writes to disk asynchronously.
 */
package app.data

import kotlin.reflect.KProperty

class FloatPrefDelegate(private val defaultValue: Float) {
    operator fun getValue(thisRef: AppPreferences, property: KProperty<*>): Float {
        return AppPreferences.preferences.getFloat(property.name, defaultValue)
    }

    operator fun setValue(thisRef: AppPreferences, property: KProperty<*>, value: Float) {
        AppPreferences.preferences.edit().putFloat(property.name, value).apply()
    }
}
