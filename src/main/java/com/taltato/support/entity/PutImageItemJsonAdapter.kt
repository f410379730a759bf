/*
 * Reads and writes PutImageItem JSON, whose single required key "upload" is handed to Moshi's
 * adapter for PutImageUpload. Other keys are skipped on read. An upload that is missing or null
 * fails with a JsonDataException that names the reader's path.
 */
package com.taltato.support.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class PutImageItemJsonAdapter(
  moshi: Moshi
) : JsonAdapter<PutImageItem>() {
  private val options: JsonReader.Options = JsonReader.Options.of("upload")

  private val putImageUploadAdapter: JsonAdapter<PutImageUpload> = moshi.adapter(PutImageUpload::class.java,
      emptySet(), "upload")

  public override fun fromJson(reader: JsonReader): PutImageItem {
    var upload: PutImageUpload? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          upload = putImageUploadAdapter.fromJson(reader)
          // A null upload value is rejected as soon as it is read, rather than when the object is
          // built.
          if (upload == null) {
            throw Util.unexpectedNull("upload", "upload", reader)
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
    return PutImageItem(
        upload = upload ?: throw Util.missingProperty("upload", "upload", reader)
    )
  }

  /**
   * Throws on a null item; wrap the adapter with nullSafe() to allow null.
   */
  public override fun toJson(writer: JsonWriter, value: PutImageItem?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("upload")
    putImageUploadAdapter.toJson(writer, value.upload)
    writer.endObject()
  }

  public override fun toString(): String = "GeneratedJsonAdapter(PutImageItem)"
}
