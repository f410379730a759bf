/*
 * Reads and writes EarItem JSON objects with the four keys name, value, selected and modelId
 * through Moshi's JsonReader and JsonWriter. fromJson collects each field into a local and records
 * in a bit mask whether selected was seen. It then calls either the primary constructor or a
 * reflective constructor that takes the mask, so an absent selected gets its declared default.
 * name, value and modelId are required and non-null, while selected may be null or absent. toJson
 * writes all four keys in the same order through the shared string and boolean adapters.
 */
package com.taltato.support.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class EarItemJsonAdapter(moshi: Moshi) : JsonAdapter<EarItem>() {
    @Volatile
    private var constructorRef: Constructor<EarItem>? = null

    private val options: JsonReader.Options = JsonReader.Options.of("name", "value", "selected", "modelId")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "name")

    private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
        moshi.adapter(Boolean::class.javaObjectType, emptySet(), "selected")

    override fun toString(): String = "GeneratedJsonAdapter(EarItem)"

    override fun fromJson(reader: JsonReader): EarItem {
        reader.beginObject()
        var name: String? = null
        var value: String? = null
        var selected: Boolean? = null
        var modelId: String? = null

        // All bits start set and only bit 2 (selected) is ever cleared, so -1 means selected was
        // absent and -5 means it was present.
        var mask = -1
        while (reader.hasNext()) {
            // selectName returns the key's index in options, or -1 for any other key; that key is
            // skipped with its value, so unknown keys are ignored, and a repeated key overwrites
            // the earlier value.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                // An explicit JSON null for a required string fails here with unexpectedNull,
                // while a key that never appears fails later with missingProperty.
                0 -> name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name", "name", reader)
                1 -> value = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("value__", "value", reader)
                2 -> {
                    selected = nullableBooleanAdapter.fromJson(reader)
                    mask = mask and (1 shl 2).inv()
                }
                3 -> modelId = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("modelId", "modelId", reader)
            }
        }
        reader.endObject()

        if (mask == -5) {
            return EarItem(
                name = name ?: throw Util.missingProperty("name", "name", reader),
                value = value ?: throw Util.missingProperty("value__", "value", reader),
                selected = selected,
                modelId = modelId ?: throw Util.missingProperty("modelId", "modelId", reader),
            )
        }

        // The synthetic constructor fills in defaults for fields whose mask bit is still set
        val constructor: Constructor<EarItem> = this.constructorRef
            ?: EarItem::class.java.getDeclaredConstructor(
                String::class.java,
                String::class.java,
                Boolean::class.javaObjectType,
                String::class.java,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also { this.constructorRef = it }

        return constructor.newInstance(
            name ?: throw Util.missingProperty("name", "name", reader),
            value ?: throw Util.missingProperty("value__", "value", reader),
            selected,
            modelId ?: throw Util.missingProperty("modelId", "modelId", reader),
            mask,
            null
        )
    }

    override fun toJson(writer: JsonWriter, _object: EarItem?) {
        if (_object == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")

        writer.beginObject()
        writer.name("name")
        stringAdapter.toJson(writer, _object.name)
        writer.name("value")
        stringAdapter.toJson(writer, _object.value)
        writer.name("selected")
        nullableBooleanAdapter.toJson(writer, _object.selected)
        writer.name("modelId")
        stringAdapter.toJson(writer, _object.modelId)
        writer.endObject()
    }
}
