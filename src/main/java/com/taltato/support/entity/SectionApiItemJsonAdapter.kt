/*
 * Converts SectionApiItem JSON, which holds a required list of sections plus optional paging and
 * sort fields, using Moshi. The read pass stores each recognized key in a local and builds the
 * object from sections alone. It then copies over only the paging values the JSON actually
 * carried, so absent keys leave the new object's own values in place. Writing emits all nine keys
 * in table order.
 */
package com.taltato.support.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

public class SectionApiItemJsonAdapter(
  moshi: Moshi
) : JsonAdapter<SectionApiItem>() {
  /**
   * selectName returns the position in this table, and the when branches depend on this order; for
   * example, "page" is 3. Unknown keys give -1.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("sections", "count", "next_page",
      "page", "page_count", "per_page", "previous_page", "sort_by", "sort_order")

  /**
   * The parameterized List type lets this Moshi instance find an element adapter for SectionItem.
   */
  private val listOfSectionItemAdapter: JsonAdapter<List<SectionItem>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, SectionItem::class.java),
      emptySet(), "sections")

  /**
   * Shared by count, page, page_count and per_page.
   */
  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "count")

  /**
   * Shared by the nullable fields next_page, previous_page, sort_by and sort_order.
   */
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "next_page")

  public override fun fromJson(reader: JsonReader): SectionApiItem {
    var sections: List<SectionItem>? = null
    var count: Int? = null
    var next_page: String? = null
    var page: Int? = null
    var page_count: Int? = null
    var per_page: Int? = null
    var previous_page: String? = null
    var sort_by: String? = null
    var sort_order: String? = null
    // These flags separate an explicit JSON null, which overwrites the property with null, from an
    // absent key, which leaves the property unchanged.
    var next_pageSet: Boolean = false
    var previous_pageSet: Boolean = false
    var sort_bySet: Boolean = false
    var sort_orderSet: Boolean = false
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          sections = listOfSectionItemAdapter.fromJson(reader)
          // sections must not be null, but an empty array is accepted and yields an empty list.
          if (sections == null) {
            throw Util.unexpectedNull("sections", "sections", reader)
          }
        }
        // The integer paging fields reject null, so a local that is still null afterwards means
        // the key was absent.
        1 -> {
          count = intAdapter.fromJson(reader)
          if (count == null) {
            throw Util.unexpectedNull("count", "count", reader)
          }
        }
        2 -> {
          next_page = nullableStringAdapter.fromJson(reader)
          next_pageSet = true
        }
        3 -> {
          page = intAdapter.fromJson(reader)
          if (page == null) {
            throw Util.unexpectedNull("page", "page", reader)
          }
        }
        4 -> {
          page_count = intAdapter.fromJson(reader)
          if (page_count == null) {
            throw Util.unexpectedNull("page_count", "page_count", reader)
          }
        }
        5 -> {
          per_page = intAdapter.fromJson(reader)
          if (per_page == null) {
            throw Util.unexpectedNull("per_page", "per_page", reader)
          }
        }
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
    // Only sections is a constructor argument; the paging and sort fields are assigned afterwards,
    // which is why apply overlays them.
    return SectionApiItem(
        sections = sections ?: throw Util.missingProperty("sections", "sections", reader)
    ).apply {
      // For example, JSON with "page":2 but no per_page sets page to 2 and keeps per_page at
      // whatever value the new object already held.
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

  /**
   * Throws on a null item; use nullSafe() for nullable values. Every field is written, whether it
   * came from the JSON or from the object's own value.
   */
  public override fun toJson(writer: JsonWriter, value: SectionApiItem?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("sections")
    listOfSectionItemAdapter.toJson(writer, value.sections)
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

  public override fun toString(): String = "GeneratedJsonAdapter(SectionApiItem)"
}
