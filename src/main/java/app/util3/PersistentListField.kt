/*
 * Property delegate that keeps a nullable list as JSON in a given PreferenceStore under the key
 * from its PersistentListKey annotation, caching it in memory so stored JSON is parsed once per
 * non-null load.
 */
package app.util3

import androidx.core.content.edit
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import io.mimi.sdk.core.model.group.MimiGroup
import kotlin.reflect.KProperty
import preferences.PreferenceStore

internal class PersistentListField<T : Any>(
  dataStore: PreferenceStore,
  moshi: Moshi
) {
  private val storage: () -> PreferenceStore = { dataStore }

  /**
   * A backing field, to avoid the need to parse the stored value every time the field is accessed.
   */
  private var cachedList: List<T>? = null

  private val defaultValue: List<T>? = null

  /**
   * The store is resolved on first get or set.
   */
  private val store by lazy { storage() }

  private val adapter: JsonAdapter<List<T>> =
    moshi.adapter(Types.newParameterizedType(List::class.java, MimiGroup::class.java))

  annotation class PersistentListKey(val name: String)

  operator fun setValue(thisRef: Any, property: KProperty<*>, value: List<T>?) {
    cachedList = value
    // The key comes from the first annotation, which must be PersistentListKey, else first() or
    // the cast throws.
    val key = (property.annotations.first() as PersistentListKey).name
    if (value != null) {
      store.putString(key, adapter.toJson(value))
    } else {
      // Removing the entry makes later reads fall back to defaultValue, which is null.
      store.prefs.edit { remove(key) }
    }
  }

  operator fun getValue(thisRef: Any?, property: KProperty<*>): List<T>? {
    // Reloads from storage while the cache is null, for example after setting null or when the key
    // was never written.
    if (cachedList == null) {
      val key = (property.annotations.first() as PersistentListKey).name
      cachedList = store.prefs.getString(key, null)?.let { adapter.fromJson(it) } ?: defaultValue
    }
    return cachedList
  }
}
