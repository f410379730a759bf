/*
 * Reads and writes CategoryItem as JSON, where any field may be null or absent. A bit mask records
 * whether "selected", the only field with a default, was present. If it was, the primary
 * constructor is called directly. If not, the Kotlin synthetic default constructor is called
 * through reflection with the mask, so the class default applies. That constructor is looked up
 * once and cached in a volatile field shared by all calls.
 */
package com.taltato.support.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

import java.io.IOException
import java.lang.reflect.Constructor
import java.util.Objects

class CategoryItemJsonAdapter(moshi: Moshi) : JsonAdapter<CategoryItem>() {

    /**
     * The index of "selected" is 4, which is why its branch clears bit 4, the value 16.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("content", "english", "id", "value", "selected")
    private val nullableStringAdapter: JsonAdapter<String?>? =
        moshi.adapter(String::class.java, emptySet(), "content")
    /**
     * javaObjectType gives the boxed Boolean, so a JSON null can be read as null.
     */
    private val nullableBooleanAdapter: JsonAdapter<Boolean?>? =
        moshi.adapter(Boolean::class.javaObjectType, emptySet(), "selected")

    @Volatile
    private var constructorRef: Constructor<CategoryItem>? = null


    @Throws(IOException::class)
    override fun fromJson(reader: JsonReader): CategoryItem? {
        var content: String? = null
        var english: String? = null
        var id: String? = null
        var value: String? = null
        var selected: Boolean? = null
        // All bits start set, so every parameter counts as "use default" until it is seen. Only
        // bit 4 matters here.
        var mask = -1
        reader.beginObject()

        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                0 -> content = this.nullableStringAdapter!!.fromJson(reader)
                1 -> {
                    english = this.nullableStringAdapter!!.fromJson(reader)
                }

                2 -> {
                    id = this.nullableStringAdapter!!.fromJson(reader)
                }

                3 -> {
                    value = this.nullableStringAdapter!!.fromJson(reader)
                }

                4 -> {
                    selected = this.nullableBooleanAdapter!!.fromJson(reader)
                    // Clearing bit 4 turns -1 into -17, which is the value tested after the loop.
                    mask = mask and 16.inv()
                }

                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }

        reader.endObject();
        // Only the defaulted "selected" bit cleared: all values present, no defaults needed
        return if (mask == -17) {
            CategoryItem(content, english, id, value, selected)
        } else {
            // This branch runs only when "selected" was absent. For example, {"content":"a"} keeps
            // mask at -1, so the null passed for selected is replaced by the default false. An
            // explicit "selected":null stays null.
            var constructor = constructorRef
            if (constructor == null) {
                // The synthetic constructor takes the five declared parameters, then the int mask,
                // then a marker-typed argument.
                constructor = CategoryItem::class.java.getDeclaredConstructor(
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    Boolean::class.javaObjectType,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER
                )
                constructorRef = constructor
            }
            // The trailing null fills the marker parameter.
            constructor!!.newInstance(
                content,
                english,
                id,
                value,
                selected,
                mask,
                null
            )
        }

    }


    @Throws(IOException::class)
    override fun toJson(writer: JsonWriter, item: CategoryItem?) {
        // A null item fails here. Writing null requires the nullSafe wrapper.
        Objects.requireNonNull(item, "value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("content")
        this.nullableStringAdapter!!.toJson(writer, item!!.content)
        writer.name("english")
        this.nullableStringAdapter.toJson(writer, item.english)
        writer.name("id")
        this.nullableStringAdapter.toJson(writer, item.id)
        writer.name("value")
        this.nullableStringAdapter.toJson(writer, item.value)
        writer.name("selected")
        // All five keys are always written, in this fixed order, whatever their values.
        this.nullableBooleanAdapter!!.toJson(writer, item.selected)
        writer.endObject()

    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(CategoryItem)"
    }


}
