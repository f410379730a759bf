/*
 * Converts between a firmware record's JSON object and a ServerFirmware instance using Moshi.
 * fromJson reads the object once and matches keys by their position in options. It stores each
 * value in a local and clears one bit of mask0 for each optional key it meets. need_update is
 * required and must not be null. If every optional key appeared, the constructor is called
 * directly; otherwise a cached reflective constructor receives the mask so absent fields keep
 * their defaults. toJson writes all six keys in a fixed order.
 */
package com.taltato.telrolio.ota.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class ServerFirmwareJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ServerFirmware>() {
    /**
     * Filled by the first parse that lacks an optional key; concurrent first calls may each look
     * it up, the last write wins and later calls reuse it.
     */
    @Volatile
    private var constructorRef: Constructor<ServerFirmware>? = null

    /**
     * The index order here must match the when branches in fromJson, from 0 for need_update to 5
     * for sha_256.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("need_update", "link", "version", "release_note", "file_size", "sha_256")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType, emptySet(), "need_update")
    /**
     * One adapter serves all five string fields.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "link")

    override fun fromJson(reader: JsonReader): ServerFirmware {
        var need_update: Int? = null
        var link: String? = null
        var version: String? = null
        var release_note: String? = null
        var file_size: String? = null
        var sha_256: String? = null
        // Each bit still set marks a constructor parameter that keeps its default value
        var mask0 = -1

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> need_update = intAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("need_update", "need_update", reader)
                1 -> {
                    link = nullableStringAdapter.fromJson(reader)
                    // A key present with a JSON null still clears its bit, so the field ends up
                    // null rather than taking its default.
                    mask0 = mask0 and 0x2.inv()
                }
                2 -> {
                    version = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x4.inv()
                }
                3 -> {
                    release_note = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x8.inv()
                }
                4 -> {
                    file_size = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x10.inv()
                }
                5 -> {
                    sha_256 = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x20.inv()
                }
                -1 -> {
                    // When selectName returns -1 for an unknown key, the key and its value are
                    // skipped so parsing can continue.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // All optional fields were present: no defaults are needed
        if (mask0 == -63) {
            // Example: -1 with bits 0x2 to 0x20 cleared is -63, and bit 0 for need_update is never
            // cleared; if only link was absent, mask0 is -61 and this branch is skipped.
            return ServerFirmware(
                need_update ?: throw Util.missingProperty("need_update", "need_update", reader),
                link,
                version,
                release_note,
                file_size,
                sha_256
            )
        }

        // The parameters are the six fields, then the int mask, then the marker, which is passed
        // as null below.
        val localConstructor: Constructor<ServerFirmware> = this.constructorRef
            ?: ServerFirmware::class.java.getDeclaredConstructor(
                Int::class.javaPrimitiveType,
                String::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also { this.constructorRef = it }
        // A missing need_update throws here too, because that field has no default bit.
        return localConstructor.newInstance(
            need_update ?: throw Util.missingProperty("need_update", "need_update", reader),
            link,
            version,
            release_note,
            file_size,
            sha_256,
            mask0,
            null
        )
    }

    override fun toJson(writer: JsonWriter, value_: ServerFirmware?) {
        val firmware = value_
            ?: throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("need_update")
        intAdapter.toJson(writer, firmware.need_update)
        writer.name("link")
        nullableStringAdapter.toJson(writer, firmware.link)
        writer.name("version")
        nullableStringAdapter.toJson(writer, firmware.version)
        writer.name("release_note")
        nullableStringAdapter.toJson(writer, firmware.release_note)
        writer.name("file_size")
        nullableStringAdapter.toJson(writer, firmware.file_size)
        writer.name("sha_256")
        nullableStringAdapter.toJson(writer, firmware.sha_256)
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(ServerFirmware)"
    }
}
