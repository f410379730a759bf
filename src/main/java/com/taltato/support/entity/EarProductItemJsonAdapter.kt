/*
 * Converts EarProductItem to and from JSON, matching seven keys against options and parsing the
 * strings and the isNothing flag through shared Moshi adapters. fromJson tracks in a bit mask
 * whether the two properties with defaults, picture and isNothing, appeared. When both did, it
 * calls the primary constructor; otherwise it calls the reflective constructor with the mask, so
 * any missing one takes its default, an empty string for picture or true for isNothing. Every
 * property is nullable, so no key is required and explicit nulls are accepted. toJson writes all
 * seven keys in declaration order.
 */
package com.taltato.support.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class EarProductItemJsonAdapter(moshi: Moshi) : JsonAdapter<EarProductItem>() {
    @Volatile
    private var constructorRef: Constructor<EarProductItem>? = null

    private val options: JsonReader.Options =
        JsonReader.Options.of("name", "value", "picture", "modeId", "categoryId", "label", "isNothing")

    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "name")

    private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
        moshi.adapter(Boolean::class.javaObjectType, emptySet(), "isNothing")

    override fun toString(): String = "GeneratedJsonAdapter(EarProductItem)"

    @Suppress("UNCHECKED_CAST")
    override fun fromJson(reader: JsonReader): EarProductItem {
        reader.beginObject()
        var name: String? = null
        var value: String? = null
        var picture: String? = null
        var modeId: String? = null
        var categoryId: String? = null
        var label: String? = null
        var isNothing: Boolean? = null

        // Bit 2 marks picture and bit 6 marks isNothing as not yet seen; clearing both gives -1 -
        // 4 - 64 = -69.
        var mask = -1
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> name = nullableStringAdapter.fromJson(reader)
                1 -> value = nullableStringAdapter.fromJson(reader)
                2 -> {
                    // An explicit null still clears the bit, so {"picture":null} yields null
                    // rather than the empty-string default.
                    picture = nullableStringAdapter.fromJson(reader)
                    mask = mask and (1 shl 2).inv()
                }
                3 -> modeId = nullableStringAdapter.fromJson(reader)
                4 -> categoryId = nullableStringAdapter.fromJson(reader)
                5 -> label = nullableStringAdapter.fromJson(reader)
                6 -> {
                    isNothing = nullableBooleanAdapter.fromJson(reader)
                    mask = mask and (1 shl 6).inv()
                }
            }
        }
        reader.endObject()

        // Example: JSON with isNothing but no picture leaves the mask at -1 & ~64 = -65, so this
        // branch is skipped and the reflective constructor fills picture with "".
        if (mask == -69) {
            return EarProductItem(
                name = name,
                value = value,
                picture = picture,
                modeId = modeId,
                categoryId = categoryId,
                label = label,
                isNothing = isNothing,
            )
        }

        // The synthetic constructor fills in defaults for fields whose mask bit is still set
        val constructor: Constructor<EarProductItem> = this.constructorRef
            ?: EarProductItem::class.java.getDeclaredConstructor(
                String::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                Boolean::class.javaObjectType,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also { this.constructorRef = it }

        // The argument order must match the parameter types looked up above, and the trailing null
        // fills the DEFAULT_CONSTRUCTOR_MARKER slot.
        return constructor.newInstance(
            name,
            value,
            picture,
            modeId,
            categoryId,
            label,
            isNothing,
            mask,
            null
        )
    }

    override fun toJson(writer: JsonWriter, _object: EarProductItem?) {
        if (_object == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("name")
        nullableStringAdapter.toJson(writer, _object.name)
        writer.name("value")
        nullableStringAdapter.toJson(writer, _object.value)
        writer.name("picture")
        nullableStringAdapter.toJson(writer, _object.picture)
        writer.name("modeId")
        nullableStringAdapter.toJson(writer, _object.modeId)
        writer.name("categoryId")
        nullableStringAdapter.toJson(writer, _object.categoryId)
        writer.name("label")
        nullableStringAdapter.toJson(writer, _object.label)
        writer.name("isNothing")
        nullableBooleanAdapter.toJson(writer, _object.isNothing)
        writer.endObject()
    }
}
