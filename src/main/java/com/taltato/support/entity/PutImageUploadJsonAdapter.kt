/*
 * Converts PutImageUpload to and from a JSON object with the keys headers, url and token, all of
 * them required and non-null. Parsing stores values in locals and skips unknown keys. The object
 * is built only after the closing brace, and a missing key throws there. Writing emits the three
 * keys in the same order.
 */
package com.taltato.support.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

public class PutImageUploadJsonAdapter(
  moshi: Moshi
) : JsonAdapter<PutImageUpload>() {
  private val options: JsonReader.Options = JsonReader.Options.of("headers", "url", "token")

  /**
   * Built from a parameterized type so that Moshi reads headers as a map from String to String
   * rather than as a raw Map.
   */
  private val mapOfStringStringAdapter: JsonAdapter<Map<String, String>> =
      moshi.adapter(Types.newParameterizedType(Map::class.java, String::class.java,
      String::class.java), emptySet(), "headers")

  /**
   * Shared by url and token; the read loop turns any null result from it into an error.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "url")

  public override fun fromJson(reader: JsonReader): PutImageUpload {
    var headers: Map<String, String>? = null
    var url: String? = null
    var token: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          headers = mapOfStringStringAdapter.fromJson(reader)
          if (headers == null) {
            throw Util.unexpectedNull("headers", "headers", reader)
          }
        }
        1 -> {
          url = stringAdapter.fromJson(reader)
          if (url == null) {
            throw Util.unexpectedNull("url", "url", reader)
          }
        }
        2 -> {
          token = stringAdapter.fromJson(reader)
          if (token == null) {
            throw Util.unexpectedNull("token", "token", reader)
          }
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Absent keys stay null, and missingProperty throws for the first one in the order headers,
    // url, token. For example, {"url":"u"} fails on headers.
    return PutImageUpload(
        headers = headers ?: throw Util.missingProperty("headers", "headers", reader),
        url = url ?: throw Util.missingProperty("url", "url", reader),
        token = token ?: throw Util.missingProperty("token", "token", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value: PutImageUpload?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("headers")
    mapOfStringStringAdapter.toJson(writer, value.headers)
    writer.name("url")
    stringAdapter.toJson(writer, value.url)
    writer.name("token")
    stringAdapter.toJson(writer, value.token)
    writer.endObject()
  }

  public override fun toString(): String = "GeneratedJsonAdapter(PutImageUpload)"
}
