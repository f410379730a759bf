/*
 * Converts UploadItem to and from JSON objects with the keys token and expires_at. Both keys are
 * read and written through one nullable String adapter taken from the Moshi instance. Reading
 * collects values into locals and builds the item only after the whole object has been read.
 */
package com.taltato.support.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

internal class UploadItemJsonAdapter(
    moshi: Moshi
) : JsonAdapter<UploadItem>() {
    /**
     * The order of these names sets the indices that selectName returns: 0 for token and 1 for
     * expires_at.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("token",
            "expires_at")

    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "token")

    override fun fromJson(reader: JsonReader): UploadItem {
        var token: String? = null
        var expiresAt: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // If a key appears twice, the last value wins. A missing key leaves its field
                // null, so {} gives UploadItem(null, null).
                0 -> token = nullableStringAdapter.fromJson(reader)
                1 -> expiresAt = nullableStringAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return UploadItem(
            token = token,
            expires_at = expiresAt)
    }

    override fun toJson(writer: JsonWriter, value: UploadItem?) {
        if (value == null) {
            // Passing a null item here fails. Wrap the adapter with nullSafe to write JSON null
            // instead.
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("token")
        nullableStringAdapter.toJson(writer, value.token)
        writer.name("expires_at")
        nullableStringAdapter.toJson(writer, value.expires_at)
        writer.endObject()
    }

    /**
     * 39 only sets the builder's starting capacity.
     */
    override fun toString(): String = buildString(39) {
            append("GeneratedJsonAdapter(").append("UploadItem").append(')')
        }
}
