/*
 * Converts between JSON objects and SectionItem with Moshi's streaming reader and writer. fromJson
 * matches each key to its index in a fixed name table and hands the value to a String, Int or
 * Boolean adapter. Those adapters are built once from the Moshi instance. Values are collected in
 * locals and the item is built only after the object closes. toJson writes the same fifteen keys
 * back, and position and outdated must be present in both directions.
 */
package com.taltato.support.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class SectionItemJsonAdapter(moshi: Moshi) : JsonAdapter<SectionItem>() {
  /**
   * selectName returns the index into this list, so the when branches in fromJson must follow the
   * same order; for example "position" is index 4 and "outdated" is index 12.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "url", "html_url",
      "category_id", "position", "sorting", "created_at", "updated_at", "name", "description",
      "locale", "source_locale", "outdated", "parent_section_id", "theme_template")

  /**
   * Shared by all thirteen String? fields, so a JSON null simply leaves that field null.
   */
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "id")

  /**
   * Its result is null-checked in fromJson, so a JSON null for position is rejected rather than
   * defaulted.
   */
  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(),
      "position")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java,
      emptySet(), "outdated")

  override fun fromJson(reader: JsonReader): SectionItem {
    // Boxed as nullable so a key that never appeared stays null and can be told apart from a value
    // that was read.
    var position: Int? = null
    var outdated: Boolean? = null
    var id: String? = null
    var url: String? = null
    var html_url: String? = null
    var category_id: String? = null
    var sorting: String? = null
    var created_at: String? = null
    var updated_at: String? = null
    var name: String? = null
    var description: String? = null
    var locale: String? = null
    var source_locale: String? = null
    var parent_section_id: String? = null
    var theme_template: String? = null
    reader.beginObject()
    // Every key is consumed; if a key repeats, the later value overwrites the earlier one.
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> id = nullableStringAdapter.fromJson(reader)
        1 -> url = nullableStringAdapter.fromJson(reader)
        2 -> html_url = nullableStringAdapter.fromJson(reader)
        3 -> category_id = nullableStringAdapter.fromJson(reader)
        // An explicit JSON null fails here with unexpectedNull; an absent key is caught later,
        // when the item is built.
        4 -> position = intAdapter.fromJson(reader)
            ?: throw Util.unexpectedNull("position", "position", reader)
        5 -> sorting = nullableStringAdapter.fromJson(reader)
        6 -> created_at = nullableStringAdapter.fromJson(reader)
        7 -> updated_at = nullableStringAdapter.fromJson(reader)
        8 -> name = nullableStringAdapter.fromJson(reader)
        9 -> description = nullableStringAdapter.fromJson(reader)
        10 -> locale = nullableStringAdapter.fromJson(reader)
        11 -> source_locale = nullableStringAdapter.fromJson(reader)
        12 -> outdated = booleanAdapter.fromJson(reader)
            ?: throw Util.unexpectedNull("outdated", "outdated", reader)
        13 -> parent_section_id = nullableStringAdapter.fromJson(reader)
        14 -> theme_template = nullableStringAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Both the name and its value must be skipped to keep the reader aligned on the next
          // key; for example, an extra "article_count" pair is dropped entirely.
          reader.skipValue()
        }
      }
    }
    // Moves the reader past the closing brace before the item is built.
    reader.endObject()
    // Absent string keys stay null; for example, {"position":3,"outdated":false} gives position 3,
    // outdated false and all thirteen strings null.
    return SectionItem(
        id = id,
        url = url,
        html_url = html_url,
        category_id = category_id,
        position = position ?: throw Util.missingProperty("position", "position", reader),
        sorting = sorting,
        created_at = created_at,
        updated_at = updated_at,
        name = name,
        description = description,
        locale = locale,
        source_locale = source_locale,
        outdated = outdated ?: throw Util.missingProperty("outdated", "outdated", reader),
        parent_section_id = parent_section_id,
        theme_template = theme_template
    )
  }

  override fun toJson(writer: JsonWriter, value: SectionItem?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Keys are written in the same order as the options table.
    writer.beginObject()
    writer.name("id")
    nullableStringAdapter.toJson(writer, value.id)
    writer.name("url")
    nullableStringAdapter.toJson(writer, value.url)
    writer.name("html_url")
    nullableStringAdapter.toJson(writer, value.html_url)
    writer.name("category_id")
    nullableStringAdapter.toJson(writer, value.category_id)
    writer.name("position")
    intAdapter.toJson(writer, value.position)
    writer.name("sorting")
    nullableStringAdapter.toJson(writer, value.sorting)
    writer.name("created_at")
    nullableStringAdapter.toJson(writer, value.created_at)
    writer.name("updated_at")
    nullableStringAdapter.toJson(writer, value.updated_at)
    writer.name("name")
    nullableStringAdapter.toJson(writer, value.name)
    writer.name("description")
    nullableStringAdapter.toJson(writer, value.description)
    writer.name("locale")
    nullableStringAdapter.toJson(writer, value.locale)
    writer.name("source_locale")
    nullableStringAdapter.toJson(writer, value.source_locale)
    writer.name("outdated")
    booleanAdapter.toJson(writer, value.outdated)
    writer.name("parent_section_id")
    nullableStringAdapter.toJson(writer, value.parent_section_id)
    writer.name("theme_template")
    nullableStringAdapter.toJson(writer, value.theme_template)
    writer.endObject()
  }

  /**
   * Label shown when the adapter is printed.
   */
  override fun toString(): String = "GeneratedJsonAdapter(SectionItem)"
}
