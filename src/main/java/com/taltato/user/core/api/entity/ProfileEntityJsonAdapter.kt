/*
 * Converts ProfileEntity to and from JSON with the keys avatar, birthday, country and gender.
 * fromJson reads each known key through one shared nullable string adapter and skips unknown
 * names. It then builds the entity with its no-argument constructor and assigns only the keys that
 * were present. toJson always writes all four names in a fixed order, and passes null values to
 * the adapter.
 */
package com.taltato.user.core.api.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.util.Objects

@Suppress("ClassName")
class ProfileEntityJsonAdapter(moshi: Moshi) : JsonAdapter<ProfileEntity>() {
    private val options: JsonReader.Options = JsonReader.Options.of("avatar", "birthday", "country", "gender")
    /**
     * One adapter serves all four fields, since each one is a nullable string.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "avatar")

    override fun fromJson(reader: JsonReader): ProfileEntity {
        // The Set flags tell a missing key apart from a key whose value is an explicit null.
        var avatarSet = false
        var avatar: String? = null
        var birthdaySet = false
        var birthday: String? = null
        var countrySet = false
        var country: String? = null
        var genderSet = false
        var gender: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // The index follows the order in options: 0 is avatar, 1 birthday, 2 country, 3
            // gender, and -1 is any other name. If a key appears twice, the last value wins.
            when (reader.selectName(options)) {
                0 -> {
                    avatar = nullableStringAdapter.fromJson(reader)
                    avatarSet = true
                }
                1 -> {
                    birthday = nullableStringAdapter.fromJson(reader)
                    birthdaySet = true
                }
                2 -> {
                    country = nullableStringAdapter.fromJson(reader)
                    countrySet = true
                }
                3 -> {
                    gender = nullableStringAdapter.fromJson(reader)
                    genderSet = true
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        val profile = ProfileEntity()
        // Worked: {"avatar":null,"x":1} sets avatarSet, so avatar is assigned null. The three
        // missing fields keep their initializers, which matters only if those initializers are
        // ever changed from null.
        if (avatarSet)
            profile.avatar = avatar
        if (birthdaySet)
            profile.birthday = birthday
        if (countrySet)
            profile.country = country
        if (genderSet)
            profile.gender = gender
        return profile
    }

    override fun toJson(writer: JsonWriter, value: ProfileEntity?) {
        // A null value throws at once; callers that may pass null must use nullSafe().
        val v = Objects.requireNonNull<ProfileEntity>(value, "value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("avatar")
        nullableStringAdapter.toJson(writer, v.avatar)
        writer.name("birthday")
        nullableStringAdapter.toJson(writer, v.birthday)
        writer.name("country")
        nullableStringAdapter.toJson(writer, v.country)
        writer.name("gender")
        nullableStringAdapter.toJson(writer, v.gender)
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(ProfileEntity)"
    }
}
