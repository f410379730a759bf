/*
 * Converts NewToken to and from JSON under the single key "token". fromJson skips unknown names
 * and records in a bit mask whether the token key appeared. If it did, the primary constructor is
 * called, so even an explicit null is kept. Otherwise the synthetic default-argument constructor
 * is called through reflection, so the "" default applies. toJson always writes the key, even when
 * the value is null.
 */
package com.taltato.user.core.api.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import java.util.Objects

@Suppress("ClassName")
class NewTokenJsonAdapter(moshi: Moshi) : JsonAdapter<NewToken>() {
    private val options: JsonReader.Options = JsonReader.Options.of("token")
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "token")
    @Volatile
    private var constructorRef: Constructor<NewToken>? = null

    override fun fromJson(reader: JsonReader): NewToken {
        var token: String? = null
        // A mask of -1 means every parameter is missing. Reading token clears bit 0, which leaves
        // -2.
        var mask = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    token = nullableStringAdapter.fromJson(reader)
                    mask = mask and 1.inv()
                }
            }
        }
        reader.endObject()
        // Worked: {"token":null} gives a mask of -2, so the result is NewToken(null). {} leaves
        // the mask at -1, so the default constructor sets the token to "".
        if (mask == -2) {
            return NewToken(token)
        }
        // The constructor lookup is cached in a volatile field. Calls that race on the first
        // lookup may each look it up and store the same constructor.
        var localConstructor = constructorRef
        if (localConstructor == null) {
            localConstructor = NewToken::class.java.getDeclaredConstructor(String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
            constructorRef = localConstructor
        }
        return localConstructor.newInstance(token, mask, null)
    }

    override fun toJson(writer: JsonWriter, value: NewToken?) {
        // A null value throws at once; callers that may pass null must use nullSafe().
        val v = Objects.requireNonNull<NewToken>(value, "value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("token")
        nullableStringAdapter.toJson(writer, v.token)
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(NewToken)"
    }
}
