/*
 * Converts LikeItem objects to and from JSON with Moshi by walking the object's keys once and
 * matching each one against a fixed name table. All integer fields share one Int adapter, and all
 * text fields share one nullable String adapter. On reading, every value goes into a local first.
 * The object is then built from the constructor fields, and the remaining fields are overlaid only
 * when the JSON supplied them, so absent keys keep the object's own values. On writing, all
 * fourteen keys are emitted in table order.
 */
package com.taltato.support.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class LikeItemJsonAdapter(
  moshi: Moshi
) : JsonAdapter<LikeItem>() {
  /**
   * selectName returns a position in this table, so its order must match the when branches below;
   * for example, "count" is 6. Names not in the table give -1.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "vote_sum", "vote_count",
      "upvote_count", "label", "value", "count", "next_page", "page", "page_count", "per_page",
      "previous_page", "sort_by", "sort_order")

  /**
   * This single adapter serves every String field; the field name passed here only labels Moshi's
   * adapter lookup.
   */
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "id")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "vote_sum")

  public override fun fromJson(reader: JsonReader): LikeItem {
    reader.beginObject()
    var id: String? = null
    var vote_sum: Int? = null
    var vote_count: Int? = null
    var upvote_count: Int? = null
    var label: String? = null
    var value: String? = null
    var count: Int? = null
    var next_page: String? = null
    var page: Int? = null
    var page_count: Int? = null
    var per_page: Int? = null
    var previous_page: String? = null
    var sort_by: String? = null
    var sort_order: String? = null
    // These flags tell an absent key apart from an explicit JSON null. Both leave the local null,
    // but only a present key sets the flag, so {"next_page":null} clears the property while a
    // missing next_page keeps its value.
    var next_pageSet: Boolean = false
    var previous_pageSet: Boolean = false
    var sort_bySet: Boolean = false
    var sort_orderSet: Boolean = false
    while (reader.hasNext()) {
      // A repeated key is read again, and the last value wins.
      when (reader.selectName(options)) {
        0 -> id = nullableStringAdapter.fromJson(reader)
        1 -> {
          vote_sum = intAdapter.fromJson(reader)
          // A required number that reads as null fails at once with a JsonDataException that names
          // the reader's path; a key that never appears is caught later by missingProperty.
          if (vote_sum == null) {
            throw Util.unexpectedNull("vote_sum", "vote_sum", reader)
          }
        }
        2 -> {
          vote_count = intAdapter.fromJson(reader)
          if (vote_count == null) {
            throw Util.unexpectedNull("vote_count", "vote_count", reader)
          }
        }
        3 -> {
          upvote_count = intAdapter.fromJson(reader)
          if (upvote_count == null) {
            throw Util.unexpectedNull("upvote_count", "upvote_count", reader)
          }
        }
        4 -> label = nullableStringAdapter.fromJson(reader)
        5 -> value = nullableStringAdapter.fromJson(reader)
        6 -> {
          count = intAdapter.fromJson(reader)
          if (count == null) {
            throw Util.unexpectedNull("count", "count", reader)
          }
        }
        7 -> {
          next_page = nullableStringAdapter.fromJson(reader)
          next_pageSet = true
        }
        8 -> {
          page = intAdapter.fromJson(reader)
          if (page == null) {
            throw Util.unexpectedNull("page", "page", reader)
          }
        }
        9 -> {
          page_count = intAdapter.fromJson(reader)
          if (page_count == null) {
            throw Util.unexpectedNull("page_count", "page_count", reader)
          }
        }
        10 -> {
          per_page = intAdapter.fromJson(reader)
          if (per_page == null) {
            throw Util.unexpectedNull("per_page", "per_page", reader)
          }
        }
        11 -> {
          previous_page = nullableStringAdapter.fromJson(reader)
          previous_pageSet = true
        }
        12 -> {
          sort_by = nullableStringAdapter.fromJson(reader)
          sort_bySet = true
        }
        13 -> {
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
    // The required-property checks run after endObject, so the whole object is consumed before any
    // absent field is reported.
    reader.endObject()
    // Only id through value are constructor arguments. vote_sum, vote_count and upvote_count must
    // be present, while id, label and value stay null when absent.
    return LikeItem(
        id = id,
        vote_sum =  vote_sum ?: throw Util.missingProperty("vote_sum", "vote_sum", reader),
        vote_count =  vote_count ?: throw Util.missingProperty("vote_count", "vote_count", reader),
        upvote_count =  upvote_count ?: throw Util.missingProperty("upvote_count", "upvote_count",
            reader),
        label = label,
        value = value
    ).apply {
      // An Int local can be null only when its key was absent, since a null read already threw, so
      // ?: keeps the property's existing value in that case.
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
   * Rejects a null LikeItem; callers that need null output must wrap the adapter with nullSafe().
   * Every property is written in options-table order, whether it came from the JSON or from the
   * object's own value.
   */
  public override fun toJson(writer: JsonWriter, value: LikeItem?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    nullableStringAdapter.toJson(writer, value.id)
    writer.name("vote_sum")
    intAdapter.toJson(writer, value.vote_sum)
    writer.name("vote_count")
    intAdapter.toJson(writer, value.vote_count)
    writer.name("upvote_count")
    intAdapter.toJson(writer, value.upvote_count)
    writer.name("label")
    nullableStringAdapter.toJson(writer, value.label)
    writer.name("value")
    nullableStringAdapter.toJson(writer, value.value)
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

  public override fun toString(): String = "GeneratedJsonAdapter(LikeItem)"
}
