/*
 * Converts ThirdPartToken to and from JSON under the key third_token, using a non-null string
 * adapter. fromJson skips unknown names and throws if the key holds an explicit null. If the key
 * is missing, the class default of "" is kept. toJson always writes the current value.
 */
package com.taltato.user.core.api.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.util.Objects

@Suppress("ClassName")
class ThirdPartTokenJsonAdapter(moshi: Moshi) : JsonAdapter<ThirdPartToken>() {
    private val options: JsonReader.Options = JsonReader.Options.of("third_token")
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "third_token")

    override fun fromJson(reader: JsonReader): ThirdPartToken {
        var thirdToken2: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // The value is read as a non-null string. A JSON null gives null here and is
                    // turned into an exception built by Util.unexpectedNull, which names the key
                    // and the reader's path.
                    thirdToken2 = stringAdapter.fromJson(reader)
                    if (thirdToken2 == null) {
                        throw Util.unexpectedNull("third_token", "third_token", reader)
                    }
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        val thirdToken = ThirdPartToken()
        // Worked: {} leaves thirdToken2 null, so the default "" stays. {"third_token":"a"} sets
        // the field to "a".
        thirdToken.third_token = thirdToken2?:thirdToken.third_token
        return thirdToken
    }

    override fun toJson(writer: JsonWriter, value: ThirdPartToken?) {
        // A null value throws at once; callers that may pass null must use nullSafe().
        val v = Objects.requireNonNull<ThirdPartToken>(value, "value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("third_token")
        stringAdapter.toJson(writer, v.third_token)
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(ThirdPartToken)"
    }
}
