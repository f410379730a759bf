/*
 * Converts CMFProduct to and from a JSON object with eight fixed keys, using Moshi adapters for
 * String, Long and Int that are resolved once at construction. fromJson reads keys in any order
 * and maps each one, by its index in the options table, to a local slot. Unknown keys are skipped.
 * An explicit null is rejected as soon as it is read, and a key that never appears is rejected
 * after the object closes. toJson always writes all eight keys in one fixed order.
 */
package com.taltato.support.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

import java.io.IOException
import java.util.Objects

class CMFProductJsonAdapter(moshi: Moshi) : JsonAdapter<CMFProduct>() {


    /**
     * The position of each name here is the number its when branch in fromJson matches, so "key"
     * is 0 and "image_version" is 7. Reordering or inserting names means renumbering those
     * branches.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("key", "display_name", "category_id", "device_type", "small_image", "medium_image", "large_image", "image_version")
    private val stringAdapter: JsonAdapter<String?>? = moshi.adapter(String::class.java, emptySet(), "key")
    private val longAdapter: JsonAdapter<Long?>? = moshi.adapter(Long::class.java, emptySet(), "category_id")
    private val intAdapter: JsonAdapter<Int?>? = moshi.adapter(Int::class.java, emptySet(), "image_version")

    override fun toString(): String {
        return "GeneratedJsonAdapter(CMFProduct)"
    }

    @Throws(IOException::class)
    override fun fromJson(reader: JsonReader): CMFProduct? {

        // The input must be a JSON object. If a key appears twice, the loop below keeps the last
        // value read.
        reader.beginObject()
        var key: String? = null
        var display_name: String? = null
        var category_id: Long? = null
        var device_type: String? = null
        var small_image: String? = null
        var medium_image: String? = null
        var large_image: String? = null
        var image_version: Int? = null

        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                // also assigns the decoded value before the null test, so a JSON null stored under
                // "key" throws unexpectedNull right away instead of waiting for the missing-key
                // checks.
                0 -> if ((stringAdapter!!.fromJson(reader).also { key = it }) == null) {
                    throw Util.unexpectedNull("key", "key", reader)
                }

                1 -> if ((stringAdapter!!.fromJson(reader).also { display_name = it }) == null) {
                    throw Util.unexpectedNull("display_name", "display_name", reader)
                }

                2 -> if ((longAdapter!!.fromJson(reader).also { category_id = it }) == null) {
                    throw Util.unexpectedNull("category_id", "category_id", reader)
                }

                3 -> if ((stringAdapter!!.fromJson(reader).also { device_type = it }) == null) {
                    throw Util.unexpectedNull("device_type", "device_type", reader)
                }

                4 -> if ((stringAdapter!!.fromJson(reader).also { small_image = it }) == null) {
                    throw Util.unexpectedNull("small_image", "small_image", reader)
                }

                5 -> if ((stringAdapter!!.fromJson(reader).also { medium_image = it }) == null) {
                    throw Util.unexpectedNull("medium_image", "medium_image", reader)
                }

                6 -> if ((stringAdapter!!.fromJson(reader).also { large_image = it }) == null) {
                    throw Util.unexpectedNull("large_image", "large_image", reader)
                }

                7 -> if ((intAdapter!!.fromJson(reader).also { image_version = it }) == null) {
                    throw Util.unexpectedNull("image_version", "image_version", reader)
                }

                -1 -> {
                    // Both the name and its value must be consumed, or the reader would lose its
                    // place in the object.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // These checks run in field order, so only the first absent key is reported. For example,
        // {"key":"a"} fails on display_name even though six other keys are also absent.
        if (key == null) {
            throw Util.missingProperty("key", "key", reader)
        }
         if (display_name == null) {
            throw Util.missingProperty("display_name", "display_name", reader)
        }
        if (category_id == null) {
            throw Util.missingProperty("category_id", "category_id", reader)
        }
        if (device_type == null) {
            throw Util.missingProperty("device_type", "device_type", reader)
        }
        if (small_image == null) {
            throw Util.missingProperty("small_image", "small_image", reader)
        }
        if (medium_image == null) {
            throw Util.missingProperty("medium_image", "medium_image", reader)
        }
        if (large_image == null) {
            throw Util.missingProperty("large_image", "large_image", reader)
        }
        if (image_version == null) {
            throw Util.missingProperty("image_version", "image_version", reader)
        }

        // None of the !! here can throw, because every null case was rejected above.
        return CMFProduct(key!!, display_name!!, category_id!!, device_type!!, small_image!!, medium_image!!, large_image!!, image_version!!)
    }

    @Throws(IOException::class)
    override fun toJson(writer: JsonWriter, value: CMFProduct?) {

        // A null product fails here. Callers that need to write null must use the nullSafe wrapper
        // the message names.
        Objects.requireNonNull<CMFProduct?>(value, "value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("key")
        stringAdapter!!.toJson(writer, value!!.key)
        writer.name("display_name")
        // No !! is needed after the first use, because stringAdapter is smart-cast to non-null
        // from then on.
        stringAdapter.toJson(writer, value.display_name)
        writer.name("category_id")
        longAdapter!!.toJson(writer, value.category_id)
        writer.name("device_type")
        stringAdapter.toJson(writer, value.device_type)
        writer.name("small_image")
        stringAdapter.toJson(writer, value.small_image)
        writer.name("medium_image")
        stringAdapter.toJson(writer, value.medium_image)
        writer.name("large_image")
        stringAdapter.toJson(writer, value.large_image)
        writer.name("image_version")
        intAdapter!!.toJson(writer, value.image_version)
        writer.endObject()
    }


}
