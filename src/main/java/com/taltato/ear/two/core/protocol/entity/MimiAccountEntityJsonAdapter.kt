/*
 * Converts MimiAccountEntity to and from JSON objects with Moshi. Reading matches each name
 * against a fixed option list, keeps the values in locals and records in a bitmask which
 * properties appeared. The mask then decides how the object is built: the primary constructor when
 * all six appeared, otherwise Kotlin's defaults constructor. Absent properties therefore take
 * their declared defaults, while explicit JSON nulls stay null. Writing emits all six names
 * through the same three value adapters, and the defaults constructor is found by reflection once
 * and cached.
 */
package com.taltato.ear.two.core.protocol.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class MimiAccountEntityJsonAdapter(moshi: Moshi) : JsonAdapter<MimiAccountEntity>() {
    /**
     * Option indices 0 to 5 follow this order and are the numbers matched in fromJson's branches,
     * so reordering names here means reordering those branches.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of(
            "id",
            "email",
            "mimiId",
            "active",
            "createTime",
            "lastUpdated"
        )

    private val nullableLongAdapter: JsonAdapter<Long?> = moshi.adapter(
        Long::class.javaObjectType,
        emptySet(),
        "id"
    )

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(
        String::class.java,
        emptySet(),
        "email"
    )

    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(
        Int::class.javaObjectType,
        emptySet(),
        "active"
    )

    /**
     * Holds the defaults constructor after the first read that lacks a property, so later reads
     * reuse it.
     */
    @Volatile
    private var constructorRef: Constructor<MimiAccountEntity>? = null

    override fun toString(): String =
        buildString(40) {
            append("GeneratedJsonAdapter").append('(').append("MimiAccountEntity").
            append(')')
        }


    @Suppress("UNCHECKED_CAST")
    override fun fromJson(reader: JsonReader): MimiAccountEntity {
        var result: MimiAccountEntity? = null
        // Each cleared bit marks a property that was present in the JSON
        var mask0 = -1
        reader.beginObject()
        var tmpEmail: String? = null
        var tmpMimiId: String? = null
        var tmpActive: Int? = null
        var tmpCreateTime: String? = null
        var tmpLastUpdated: String? = null
        var tmpId: Long? = null
        while (reader.hasNext()) {
            // selectName returns the name's position in options, or -1 for a name not listed.
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    tmpId = nullableLongAdapter.fromJson(reader)
                    // Bit 0 stands for id, and each later branch clears the next bit, so bit n
                    // tracks the property at option index n.
                    mask0 = mask0 and 0x1.inv()
                }
                1 -> {
                    tmpEmail = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x2.inv()
                }
                2 -> {
                    tmpMimiId = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x4.inv()
                }
                3 -> {
                    tmpActive = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and 0x8.inv()
                }
                4 -> {
                    tmpCreateTime = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x10.inv()
                }
                5 -> {
                    tmpLastUpdated = nullableStringAdapter.fromJson(reader)
                    mask0 =  mask0 and 0x20.inv()
                }
                else -> {}
            }
        }
        reader.endObject()

        // All six properties present: use the primary constructor directly
        if (mask0 == 0b111111.inv()) {
            result = MimiAccountEntity(
                tmpId,
                tmpEmail,
                tmpMimiId,
                tmpActive,
                tmpCreateTime,
                tmpLastUpdated
            )
        } else {
            // Example: JSON holding only "email" leaves mask0 at -1 with just bit 1 cleared. The
            // defaults constructor then gives id null, mimiId "", active 0 and the two times "",
            // while email keeps its parsed value, even null.
            var initialized = constructorRef
            if (null == initialized) {
                // Six property types, then an int mask and the marker, matching Kotlin's synthetic
                // default-argument constructor; this list must follow any change to the entity's
                // properties.
                initialized = MimiAccountEntity::class.java.getDeclaredConstructor(
                    Long::class.javaObjectType,
                    String::class.java,
                    String::class.java,
                    Int::class.javaObjectType,
                    String::class.java,
                    String::class.java,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER
                )
                constructorRef = initialized

            }
            // Set bits in mask0 tell the constructor which arguments to replace with defaults; the
            // trailing null fills the marker.
            result = initialized.newInstance(
                tmpId,
                tmpEmail,
                tmpMimiId,
                tmpActive,
                tmpCreateTime,
                tmpLastUpdated,
                mask0,
                null
            )

        }
        // Both branches assign result, so this assertion does not fail.
        return result!!
    }

    override fun toJson(writer: JsonWriter, value: MimiAccountEntity?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        nullableLongAdapter.toJson(writer, value.id)
        writer.name("email")
        nullableStringAdapter.toJson(writer, value.email)
        writer.name("mimiId")
        nullableStringAdapter.toJson(writer, value.mimiId)
        writer.name("active")
        nullableIntAdapter.toJson(writer, value.active)
        writer.name("createTime")
        nullableStringAdapter.toJson(writer, value.createTime)
        writer.name("lastUpdated")
        nullableStringAdapter.toJson(writer, value.lastUpdated)
        writer.endObject()
    }
}
