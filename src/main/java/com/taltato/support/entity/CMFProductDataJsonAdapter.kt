/*
 * Converts CMFProductData to and from a JSON object with a single products key, reading and
 * writing the list through a Moshi list adapter for CMFProduct.
 */
package com.taltato.support.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class CMFProductDataJsonAdapter(
    moshi: Moshi
) : JsonAdapter<CMFProductData>() {
    private val options: JsonReader.Options = JsonReader.Options.of("products")

    /**
     * Built from a parameterized List<CMFProduct> type, so Moshi resolves the element adapter for
     * CMFProduct itself.
     */
    private val nullableListOfCMFProductAdapter: JsonAdapter<List<CMFProduct>?> = moshi.adapter(Types.newParameterizedType(List::class.java, CMFProduct::class.java), emptySet(), "products")

    override fun fromJson(reader: JsonReader): CMFProductData {
        reader.beginObject()
        var products: List<CMFProduct>? = null
        while (reader.hasNext()) {
            // Unknown keys are skipped. A missing or null products key leaves products null, and a
            // repeated key keeps its last value.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> products = nullableListOfCMFProductAdapter.fromJson(reader)
            }
        }
        reader.endObject()
        return CMFProductData(products)
    }

    /**
     * A null data argument throws. The products name is always written, and a null list follows
     * the writer's null handling.
     */
    override fun toJson(writer: JsonWriter, data: CMFProductData?) {
        if (data == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("products")
        nullableListOfCMFProductAdapter.toJson(writer, data.products)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(CMFProductData)"
}
