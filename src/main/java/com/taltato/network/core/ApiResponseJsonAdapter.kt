/*
 * Moshi adapter for ApiResponse<T>: status_code goes through the primitive Int adapter, message
 * through a nullable String adapter, and data through an adapter for the single type argument.
 * Unlike the common-response adapter, a JSON null for status_code or data throws, and a missing
 * data key fails once the object has been read. A bitmask of the defaultable fields that were seen
 * chooses between the primary constructor and the cached synthetic defaults constructor.
 */
package com.taltato.network.core

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import java.lang.reflect.Type

class ApiResponseJsonAdapter<T>(
  moshi: Moshi,
  types: Array<out Type>
) : JsonAdapter<ApiResponse<T>>() {
  init {
    require(types.size == 1) {
      buildString {
        append("TypeVariable mismatch: Expecting 1 type for generic type variables [T], but received ")
        append(types.size)
      }
    }
  }

  private val options: JsonReader.Options = JsonReader.Options.of("status_code", "message", "data")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter<Int>(Int::class.javaPrimitiveType,
      emptySet(), "status_code")

  private val stringAdapter: JsonAdapter<String?> = moshi.adapter<String?>(String::class.java,
      emptySet(), "message")

  private val dataAdapter: JsonAdapter<T> = moshi.adapter<T>(types[0], emptySet(), "data")

  @Volatile
  private var constructorRef: Constructor<ApiResponse<T>>? = null

  override fun toString(): String = "GeneratedJsonAdapter(ApiResponse)"

  override fun fromJson(reader: JsonReader): ApiResponse<T> {
    // The 0 is only a placeholder: if status_code is absent, bit 0 stays set and the defaults
    // constructor substitutes -1 for it.
    var statusCode: Int? = 0
    reader.beginObject()
    var mask = -1
    var data: T? = null
    var message: String? = null
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // An explicit null here throws instead of falling back to the default; unexpectedNull
          // names the field and the reader path.
          statusCode = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("status_code",
              "status_code", reader)
          mask = mask and 0x1.inv()
        }
        1 -> {
          message = stringAdapter.fromJson(reader)
          mask = mask and 0x2.inv()
        }
        2 -> {
          // An explicit null data throws at once; a missing data key is caught only after the
          // loop.
          data = dataAdapter.fromJson(reader) ?: throw Util.unexpectedNull("data_", "data", reader)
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
    // Reaching this branch means status_code was read, so statusCode is non-null and the !! holds;
    // e.g. {"status_code":0,"message":"ok","data":[]} leaves the mask at 0xfffffffc.
    if (mask == 0xfffffffc.toInt()) {
      @Suppress("UNCHECKED_CAST")
      return ApiResponse<T>(
        status_code = statusCode!!,
        message = message,
        data = data ?: throw Util.missingProperty("data_", "data", reader),
      )
    } else {
      // There's a gap in the constructor arguments, so fall back to Kotlin.
      @Suppress("UNCHECKED_CAST")
      val constructor = constructorRef ?:
          (ApiResponse::class.java.getDeclaredConstructor(Int::class.javaPrimitiveType,
          String::class.java, Object::class.java, Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER) as Constructor<ApiResponse<T>>).apply { constructorRef = this }
      // With bit 0 set the passed statusCode (still 0) is ignored in favour of -1; the trailing
      // null is the DefaultConstructorMarker argument.
      return constructor.newInstance(
        statusCode,
        message,
        data ?: throw Util.missingProperty("data_", "data", reader),
        mask,
        null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value: ApiResponse<T>?) {
    // Null values are rejected; wrap the adapter with nullSafe() to write them.
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("status_code")
    intAdapter.toJson(writer, value.status_code)
    writer.name("message")
    stringAdapter.toJson(writer, value.message)
    writer.name("data")
    dataAdapter.toJson(writer, value.data)
    writer.endObject()
  }
}
