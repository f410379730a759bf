package app.util3

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import io.mimi.sdk.core.model.group.MimiGroup
import preferences.PreferenceStore

class PersistentListField<T : Any> internal constructor(
  dataStore: PreferenceStore,
  moshi: Moshi
) {
  private val storage: () -> PreferenceStore = { dataStore }

  /**
   * A backing field, to avoid the need to parse the stored value every time the field is accessed.
   */
  private var cachedList: List<T>? = null

  private val defaultValue: List<T>? = null

  private val store by lazy { storage() }

  /**
   * The element type is fixed to MimiGroup, independent of T.
   */
  private val adapter: JsonAdapter<List<T>> =
    moshi.adapter(Types.newParameterizedType(List::class.java, MimiGroup::class.java))

  annotation class PersistentListKey(val name: String)
}
