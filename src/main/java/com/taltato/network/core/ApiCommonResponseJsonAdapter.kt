/*
 * Reads and writes ApiCommonResponse<T> as JSON with Moshi, sending code and message through a
 * String adapter and data through an adapter built for the single type argument. fromJson records
 * in a bitmask which defaultable fields appeared. It then either calls the primary constructor
 * directly or falls back to the Kotlin synthetic defaults constructor, so absent fields take their
 * declared defaults. That constructor is looked up by reflection once and cached in a volatile
 * field. toJson writes all three fields in fixed order.
 */
package com.taltato.network.core

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import java.lang.reflect.Type

class ApiCommonResponseJsonAdapter<T>(
  moshi: Moshi,
  types: Array<out Type>
) : JsonAdapter<ApiCommonResponse<T>>() {
  /**
   * The init block runs before the property initializers below, so types[0] is only read once the
   * array is known to hold exactly one Type.
   */
  init {
    require(types.size == 1) {
      buildString {
        append("TypeVariable mismatch: Expecting 1 type for generic type variables [T], but received ")
        append(types.size)
      }
    }
  }

  /**
   * selectName returns the index in this list (0 code, 1 message, 2 data) or -1 for any other key.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("code", "message", "data")

  private val stringAdapter: JsonAdapter<String?> = moshi.adapter<String?>(String::class.java,
      emptySet(), "code")

  private val dataAdapter: JsonAdapter<T?> = moshi.adapter<T?>(types[0], emptySet(), "data")

  @Volatile
  private var constructorRef: Constructor<ApiCommonResponse<T>>? = null

  override fun toString(): String = "GeneratedJsonAdapter(ApiCommonResponse)"

  override fun fromJson(reader: JsonReader): ApiCommonResponse<T> {
    // Starts with all bits set; clearing bit 0 marks code as present and clearing bit 1 marks
    // message as present.
    var mask = -1
    var code: String? = null
    var message: String? = null
    var data: T? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          code = stringAdapter.fromJson(reader)
          mask = mask and 0x1.inv()
        }
        1 -> {
          message = stringAdapter.fromJson(reader)
          mask = mask and 0x2.inv()
        }
        2 -> {
          data = dataAdapter.fromJson(reader)
          // data has no default value, so its mask bit stays set
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // 0xfffffffc is -1 with bits 0 and 1 cleared, meaning both keys were read; e.g. only "message"
    // present leaves 0xfffffffd, so the else branch runs and code becomes "200".
    if (mask == 0xfffffffc.toInt()) {
      @Suppress("UNCHECKED_CAST")
      return ApiCommonResponse<T>(
        code = code,
        message = message,
        data = data,
      )
    } else {
      // There's a gap in the constructor arguments, so fall back to Kotlin.
      @Suppress("UNCHECKED_CAST")
      val constructor = constructorRef ?:
          (ApiCommonResponse::class.java.getDeclaredConstructor(String::class.java, String::class.java,
          Object::class.java, Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER) as Constructor<ApiCommonResponse<T>>).apply { constructorRef = this }
      // The mask tells the synthetic constructor which arguments to replace with defaults; the
      // trailing null fills its DefaultConstructorMarker parameter.
      return constructor.newInstance(
        code,
        message,
        data,
        mask,
        null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value: ApiCommonResponse<T>?) {
    // Null values are rejected here; callers wanting null output must wrap the adapter with
    // nullSafe().
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("code")
    stringAdapter.toJson(writer, value.code)
    writer.name("message")
    stringAdapter.toJson(writer, value.message)
    writer.name("data")
    dataAdapter.toJson(writer, value.data)
    writer.endObject()
  }
}
