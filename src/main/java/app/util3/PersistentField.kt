/*
 * Property delegate that keeps a nullable value as JSON in a PreferenceStore under the key from
 * its PersistentKey annotation, caching the last value in memory. Setting caches and writes the
 * Moshi JSON, or removes the key on null; getting parses stored JSON only while the cache is null.
 */
package app.util3

import android.content.Context
import android.preference.PreferenceManager
import app.config.SdkSetup
import androidx.core.content.edit
import com.squareup.moshi.JsonAdapter
import kotlin.reflect.KProperty
import kotlin.reflect.jvm.jvmErasure
import preferences.PreferenceStore

internal class PersistentField<T> private constructor(private val storage: () -> PreferenceStore) {
  constructor(dataStore: PreferenceStore) : this({ dataStore })

  constructor(context: Context) : this({
    PreferenceStore(PreferenceManager.getDefaultSharedPreferences(context))
  })

  annotation class PersistentKey(val name: String)

  companion object {
    // Reads the first annotation only, so PersistentKey must be listed first; no annotation or
    // another one first makes first() or the cast throw.
    fun KProperty<*>.keyName() = (annotations.first() as PersistentKey).name

    /** Get an instance of a JsonAdapter that can deserialize the type for this property. */
    @Suppress("UNCHECKED_CAST")
    fun <V> KProperty<*>.jsonAdapterFor(): JsonAdapter<V> =
      SdkSetup.moshi.adapter(returnType.jvmErasure.java) as JsonAdapter<V>
  }

  /**
   * Resolved on first get or set, so the Context constructor opens the default preferences only
   * when the field is used.
   */
  private val store by lazy { storage() }

  operator fun setValue(thisRef: Any, property: KProperty<*>, value: T?) {
    cachedValue = value
    val key = property.keyName()
    if (value != null) {
      // The adapter is chosen by the erased class, e.g. List for a List<String> property.
      store.putString(key, property.jsonAdapterFor<T>().toJson(cachedValue))
    } else {
      store.prefs.edit { remove(key) }
    }
  }

  /**
   * A backing field, to avoid the need to parse the stored value every time the field is accessed.
   */
  private var cachedValue: T? = null
  private val defaultValue: T? = null

  operator fun getValue(thisRef: Any?, property: KProperty<*>): T? {
    // A null cache means either never loaded or null; both re-read preferences, so an absent key
    // costs a lookup on every get.
    if (cachedValue == null) {
      val key = property.keyName()
      val jsonString: String? = store.prefs.getString(key, null)
      cachedValue =
        jsonString?.let { property.jsonAdapterFor<T>().fromJson(jsonString) }
          ?: defaultValue
    }
    return cachedValue
  }
}
