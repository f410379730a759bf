/*
 * Converts EarProductApi to and from JSON with Moshi, mapping the keys str, versionMatch, version
 * and earphones onto the class's four nullable properties. fromJson reads keys in any order into
 * locals and builds the object once the closing brace is consumed. earphones is delegated to a
 * List<EarProductItem> adapter obtained from Moshi, so each element is parsed by whatever adapter
 * Moshi resolves for EarProductItem. toJson mirrors this in a fixed key order.
 */
package com.taltato.support.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class EarProductApiJsonAdapter(moshi: Moshi) : JsonAdapter<EarProductApi>() {
    private val options: JsonReader.Options = JsonReader.Options.of("str", "versionMatch", "version", "earphones")

    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "str")

    private val nullableListOfEarProductItemAdapter: JsonAdapter<List<EarProductItem>?> = moshi.adapter(
        Types.newParameterizedType(
            List::class.java,
            EarProductItem::class.java
        ), emptySet(), "earphones"
    )

    override fun toString(): String = "GeneratedJsonAdapter(EarProductApi)"

    override fun fromJson(reader: JsonReader): EarProductApi {
        reader.beginObject()
        var str: String? = null
        var versionMatch: String? = null
        var version: String? = null
        var earphones: List<EarProductItem>? = null

        // Every field is nullable and has no default, so a missing key simply leaves null and no
        // mask or reflective constructor is needed; unknown keys are skipped, and a repeated key
        // keeps its last value.
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> str = nullableStringAdapter.fromJson(reader)
                1 -> versionMatch = nullableStringAdapter.fromJson(reader)
                2 -> version = nullableStringAdapter.fromJson(reader)
                3 -> earphones = nullableListOfEarProductItemAdapter.fromJson(reader)
            }
        }
        reader.endObject()

        return EarProductApi(
            str = str,
            versionMatch = versionMatch,
            version = version,
            earphones = earphones,
        )
    }

    override fun toJson(writer: JsonWriter, _object: EarProductApi?) {
        if (_object == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("str")
        nullableStringAdapter.toJson(writer, _object.str)
        writer.name("versionMatch")
        nullableStringAdapter.toJson(writer, _object.versionMatch)
        writer.name("version")
        nullableStringAdapter.toJson(writer, _object.version)
        // A null property goes through the writer's null handling, so whether its key appears in
        // the output depends on the writer's serializeNulls setting.
        writer.name("earphones")
        nullableListOfEarProductItemAdapter.toJson(writer, _object.earphones)
        writer.endObject()
    }
}
