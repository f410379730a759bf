/*
 * Converts UploadZendesk to and from JSON. Only upload goes through the constructor. The paging
 * and sorting keys are copied onto the built object afterwards, so a key missing from the input
 * keeps whatever value the object starts with. Int keys use a primitive int adapter and reject
 * null, while string keys accept null. Writing emits all nine names in a fixed order.
 */
package com.taltato.support.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class UploadZendeskJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<UploadZendesk>() {
    /**
     * selectName returns the position of a name in this list, so the when branches below depend on
     * this exact order. An unknown name gives -1 and is skipped.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("upload",
            "count",
            "next_page",
            "page",
            "page_count",
            "per_page",
            "previous_page",
            "sort_by",
            "sort_order")

    private val nullableUploadItemAdapter: JsonAdapter<UploadItem?> =
        moshi.adapter(UploadItem::class.java, emptySet(), "upload")

    /**
     * This is the adapter for primitive int. The read branches treat a null result as an error
     * through Util.unexpectedNull, which names both the property and the JSON key.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType!!,
            emptySet(), "count")

    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "next_page")

    override fun fromJson(reader: JsonReader): UploadZendesk {
        var upload: UploadItem? = null
        var count: Int? = null
        var page: Int? = null
        var nextPage: String? = null
        // The Set flags tell a missing key apart from one set to null. {"next_page": null} clears
        // next_page, while leaving the key out keeps the object's starting value.
        var nextPageSet = false
        var pageCount: Int? = null
        var perPage: Int? = null
        var previousPage: String? = null
        var previousPageSet = false
        var sortBy: String? = null
        var sortBySet = false
        var sortOrder: String? = null
        var sortOrderSet = false
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> upload = nullableUploadItemAdapter.fromJson(reader)
                1 -> {
                    count = intAdapter.fromJson(reader)
                    if (count == null) {
                        throw Util.unexpectedNull("count", "count", reader)
                    }
                }
                2 -> {
                    nextPage = nullableStringAdapter.fromJson(reader)
                    nextPageSet = true
                }
                3 -> {
                    page = intAdapter.fromJson(reader)
                    if (page == null) {
                        throw Util.unexpectedNull("page", "page", reader)
                    }
                }
                4 -> {
                    pageCount = intAdapter.fromJson(reader)
                    if (pageCount == null) {
                        throw Util.unexpectedNull("page_count", "page_count", reader)
                    }
                }
                5 -> {
                    perPage = intAdapter.fromJson(reader)
                    if (perPage == null) {
                        throw Util.unexpectedNull("per_page", "per_page", reader)
                    }
                }
                6 -> {
                    previousPage = nullableStringAdapter.fromJson(reader)
                    previousPageSet = true
                }
                7 -> {
                    sortBy = nullableStringAdapter.fromJson(reader)
                    sortBySet = true
                }
                8 -> {
                    sortOrder = nullableStringAdapter.fromJson(reader)
                    sortOrderSet = true
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // upload is the only constructor argument. The other eight fields are assigned on the
        // instance below.
        val result = UploadZendesk(
            upload = upload,
        )
        return result.apply {
            // An int local can be null only when its key was missing, so the elvis keeps the
            // existing value in that case. For example, {"page":2} sets page to 2 and leaves
            // count, page_count and per_page unchanged.
            this.count = count ?: this.count
            // String fields are assigned only when their key was read, even when the value read is
            // null.
            if (nextPageSet) this.next_page = nextPage
            this.page = page ?: this.page
            this.page_count = pageCount ?: this.page_count
            this.per_page = perPage ?: this.per_page
            if (previousPageSet) this.previous_page = previousPage
            if (sortBySet) this.sort_by = sortBy
            if (sortOrderSet) this.sort_order = sortOrder
        }
    }

    override fun toJson(writer: JsonWriter, value: UploadZendesk?) {
        if (value == null) {
            // Passing a null value here fails, as in the other adapter. Use nullSafe to write
            // null.
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("upload")
        nullableUploadItemAdapter.toJson(writer, value.upload)
        writer.name("count")
        intAdapter.toJson(writer, value.count)
        writer.name("next_page")
        // A null string is written as JSON null only if the writer serializes nulls. Otherwise the
        // name is dropped along with the value.
        nullableStringAdapter.toJson(writer, value.next_page)
        writer.name("page")
        intAdapter.toJson(writer, value.page)
        writer.name("page_count")
        intAdapter.toJson(writer, value.page_count)
        writer.name("per_page")
        intAdapter.toJson(writer, value.per_page)
        writer.name("previous_page")
        nullableStringAdapter.toJson(writer, value.previous_page)
        writer.name("sort_by")
        nullableStringAdapter.toJson(writer, value.sort_by)
        writer.name("sort_order")
        nullableStringAdapter.toJson(writer, value.sort_order)
        writer.endObject()
    }

    /**
     * 42 only sets the builder's starting capacity.
     */
    override fun toString(): String = buildString(42) {
            append("GeneratedJsonAdapter(").append("UploadZendesk").append(')')
        }
}
