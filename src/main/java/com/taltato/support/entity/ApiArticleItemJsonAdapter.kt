/*
 * Converts ApiArticleItem to and from JSON with Moshi. fromJson reads keys into locals through a
 * fixed options table, builds the item from articles alone, and then copies the paging fields onto
 * it, so an absent key keeps the object's existing value. toJson writes the nine fields in a fixed
 * order. The three child adapters are resolved once from the Moshi instance at construction.
 */
package com.taltato.support.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

internal class ApiArticleItemJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ApiArticleItem>() {

    /**
     * Each name's position is the index selectName returns, so the branches in fromJson must
     * follow this exact order.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("articles",
            "count",
            "next_page",
            "page",
            "page_count",
            "per_page",
            "previous_page",
            "sort_by",
            "sort_order")

    private val nullableListOfArticleItemAdapter: JsonAdapter<List<ArticleItem>?> =
            moshi.adapter(Types.newParameterizedType(List::class.java, ArticleItem::class.java),
            emptySet(), "articles")

    /**
     * This adapter is backed by the primitive int type, so a JSON null for count, page, page_count
     * or per_page leads to an error rather than a stored value.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType,
            emptySet(), "count")

    /**
     * A single nullable string adapter serves next_page, previous_page, sort_by and sort_order.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
            emptySet(), "next_page")

    override fun fromJson(reader: JsonReader): ApiArticleItem {
        var articles: List<ArticleItem>? = null
        var count: Int? = null
        var next_page: String? = null
        // The Set flags tell a key given as null apart from a missing key, and only a present key,
        // even one holding null, overwrites the field.
        var next_pageSet = false
        var page: Int? = null
        var page_count: Int? = null
        var per_page: Int? = null
        var previous_page: String? = null
        var previous_pageSet = false
        var sort_by: String? = null
        var sort_bySet = false
        var sort_order: String? = null
        var sort_orderSet = false
        reader.beginObject()
        while (reader.hasNext()) {
            // A repeated key is read again, and its last value wins.
            when (reader.selectName(options)) {
                0 -> articles = nullableListOfArticleItemAdapter.fromJson(reader)
                1 ->
                    count = intAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("count", "count", reader)
                2 -> {
                    next_page = nullableStringAdapter.fromJson(reader)
                    next_pageSet = true
                }
                3 ->
                    page = intAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("page", "page", reader)
                4 ->
                    page_count = intAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("page_count", "page_count", reader)
                5 ->
                    per_page = intAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("per_page", "per_page", reader)
                6 -> {
                    previous_page = nullableStringAdapter.fromJson(reader)
                    previous_pageSet = true
                }
                7 -> {
                    sort_by = nullableStringAdapter.fromJson(reader)
                    sort_bySet = true
                }
                8 -> {
                    sort_order = nullableStringAdapter.fromJson(reader)
                    sort_orderSet = true
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Only articles goes through the constructor, and the rest is assigned afterwards. For
        // example, {"count":5,"next_page":null} sets count to 5 and next_page to null, while page
        // and previous_page keep their existing values.
        return ApiArticleItem(
            articles = articles
        ).apply {
            this.count = count ?: this.count
            if (next_pageSet) {
                this.next_page = next_page
            }
            this.page = page ?: this.page
            this.page_count = page_count ?: this.page_count
            this.per_page = per_page ?: this.per_page
            if (previous_pageSet) {
                this.previous_page = previous_page
            }
            if (sort_bySet) {
                this.sort_by = sort_by
            }
            if (sort_orderSet) {
                this.sort_order = sort_order
            }
        }
    }

    override fun toJson(writer: JsonWriter, value: ApiArticleItem?) {
        // A null item cannot be written here and is rejected before anything reaches the writer.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("articles")
        // Fields are written in the same order as the options table.
        nullableListOfArticleItemAdapter.toJson(writer, value.articles)
        writer.name("count")
        intAdapter.toJson(writer, value.count)
        writer.name("next_page")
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

    override fun toString(): String = "GeneratedJsonAdapter(${"ApiArticleItem"})"
}
