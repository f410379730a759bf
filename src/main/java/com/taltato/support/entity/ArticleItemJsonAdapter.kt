/*
 * Reads and writes ArticleItem as a single JSON object with Moshi, handing each value to a shared
 * string, boolean, int or nullable-boolean adapter. fromJson gathers each known key into a local
 * variable. It then builds the item in one of two ways: directly when isCmf was present, or
 * through a cached reflective constructor that takes a default mask when isCmf was absent. Seven
 * primitive properties must be present and non-null, or reading fails. The count, paging and sort
 * values are applied to the instance after construction, and toJson writes every key in the same
 * order as the options table.
 */
package com.taltato.support.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

/**
 * moshi is a plain constructor parameter, not a property, so it is used only to look up the
 * delegate adapters below.
 */
class ArticleItemJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ArticleItem>() {
    /**
     * A name's position in this list is the index that selectName returns, so the when branches in
     * fromJson depend on this exact order; adding or reordering a name means renumbering the
     * branches. Names that are not listed yield -1.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "url", "html_url", "author_id", "comments_disabled", "draft", "promoted", "position", "vote_sum", "vote_count", "section_id", "created_at", "updated_at", "name", "title", "source_locale", "locale", "outdated", "edited_at", "user_segment_id", "permission_group_id", "body", "problem_label", "isCmf", "count", "next_page", "page", "page_count", "per_page", "previous_page", "sort_by", "sort_order")

    /**
     * One String? adapter serves every string key; the last argument is only a label Moshi uses in
     * lookup errors, not a restriction to the id key.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "id")

    /**
     * Looked up for the primitive boolean type, so it serves the non-null flags comments_disabled,
     * draft, promoted and outdated, unlike the boxed Boolean adapter below.
     */
    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(java.lang.Boolean.TYPE, emptySet(), "comments_disabled")

    /**
     * Primitive int adapter shared by position, vote_sum, vote_count and the paging numbers count,
     * page, page_count and per_page.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(java.lang.Integer.TYPE, emptySet(), "position")

    /**
     * Looked up for the boxed Boolean type, so a JSON null is accepted; only isCmf uses it.
     */
    private val nullableBooleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType, emptySet(), "isCmf")

    @Volatile
    private var constructorRef: Constructor<ArticleItem>? = null

    /**
     * Consumes exactly one JSON object. A key that appears twice keeps its later value, because
     * each branch simply reassigns its local.
     */
    override fun fromJson(reader: JsonReader): ArticleItem {
        reader.beginObject()
        var id: String? = null
        var url: String? = null
        var html_url: String? = null
        var author_id: String? = null
        // The Boolean? and Int? locals for primitive properties use null to mean the key has not
        // been seen yet, which is what the missingProperty checks after the loop test.
        var comments_disabled: Boolean? = null
        var draft: Boolean? = null
        var promoted: Boolean? = null
        var position: Int? = null
        var vote_sum: Int? = null
        var vote_count: Int? = null
        var section_id: String? = null
        var created_at: String? = null
        var updated_at: String? = null
        var name: String? = null
        var title: String? = null
        var source_locale: String? = null
        var locale: String? = null
        var outdated: Boolean? = null
        var edited_at: String? = null
        var user_segment_id: String? = null
        var permission_group_id: String? = null
        var body: String? = null
        var problem_label: String? = null
        var isCmf: Boolean? = null
        // Bit mask of constructor parameters that still need their default. It starts at -1 (all
        // 32 bits set), and only the isCmf branch clears a bit, so the value stays -1 unless isCmf
        // appeared.
        var mask0 = -1
        var count: Int? = null
        var next_page: String? = null
        // The Set flags separate an absent key from an explicit JSON null for the nullable paging
        // and sort strings. A null that is present still overwrites the instance's value, while an
        // absent key leaves that value alone.
        var next_pageSet = false
        var page: Int? = null
        var page_count: Int? = null
        var per_page: Int? = null
        var previous_page: String? = null
        var previous_pageSet = false
        var sort_by: String? = null
        var sort_byset = false
        var sort_order: String? = null
        var sort_orderSet = false
        while (reader.hasNext()) {
            // On a match, selectName consumes the name and returns its options index. On -1 the
            // name is still pending, which is why skipName must run before skipValue.
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown keys are skipped rather than rejected, so extra fields never make
                    // parsing fail.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    id = nullableStringAdapter.fromJson(reader)
                }
                1 -> {
                    url = nullableStringAdapter.fromJson(reader)
                }
                2 -> {
                    html_url = nullableStringAdapter.fromJson(reader)
                }
                3 -> {
                    author_id = nullableStringAdapter.fromJson(reader)
                }
                4 -> {
                    // A null result is reported as unexpectedNull with both the property name and
                    // the JSON name. This is separate from the missingProperty error raised after
                    // the loop when the key is absent altogether.
                    comments_disabled = booleanAdapter.fromJson(reader)
                    if (comments_disabled == null) {
                        throw Util.unexpectedNull("comments_disabled", "comments_disabled", reader)
                    }
                }
                5 -> {
                    draft = booleanAdapter.fromJson(reader)
                    if (draft == null) {
                        throw Util.unexpectedNull("draft", "draft", reader)
                    }
                }
                6 -> {
                    promoted = booleanAdapter.fromJson(reader)
                    if (promoted == null) {
                        throw Util.unexpectedNull("promoted", "promoted", reader)
                    }
                }
                7 -> {
                    // The same null-to-unexpectedNull rule applies to every int-valued key,
                    // including count and the page numbers further down.
                    position = intAdapter.fromJson(reader)
                    if (position == null) {
                        throw Util.unexpectedNull("position", "position", reader)
                    }
                }
                8 -> {
                    vote_sum = intAdapter.fromJson(reader)
                    if (vote_sum == null) {
                        throw Util.unexpectedNull("vote_sum", "vote_sum", reader)
                    }
                }
                9 -> {
                    vote_count = intAdapter.fromJson(reader)
                    if (vote_count == null) {
                        throw Util.unexpectedNull("vote_count", "vote_count", reader)
                    }
                }
                10 -> {
                    section_id = nullableStringAdapter.fromJson(reader)
                }
                11 -> {
                    created_at = nullableStringAdapter.fromJson(reader)
                }
                12 -> {
                    updated_at = nullableStringAdapter.fromJson(reader)
                }
                13 -> {
                    name = nullableStringAdapter.fromJson(reader)
                }
                14 -> {
                    title = nullableStringAdapter.fromJson(reader)
                }
                15 -> {
                    source_locale = nullableStringAdapter.fromJson(reader)
                }
                16 -> {
                    locale = nullableStringAdapter.fromJson(reader)
                }
                17 -> {
                    outdated = booleanAdapter.fromJson(reader)
                    if (outdated == null) {
                        throw Util.unexpectedNull("outdated", "outdated", reader)
                    }
                }
                18 -> {
                    edited_at = nullableStringAdapter.fromJson(reader)
                }
                19 -> {
                    user_segment_id = nullableStringAdapter.fromJson(reader)
                }
                20 -> {
                    permission_group_id = nullableStringAdapter.fromJson(reader)
                }
                21 -> {
                    body = nullableStringAdapter.fromJson(reader)
                }
                22 -> {
                    problem_label = nullableStringAdapter.fromJson(reader)
                }
                23 -> {
                    // isCmf accepts null, so a JSON null still counts as present: the bit is
                    // cleared whether the value read is true, false or null.
                    isCmf = nullableBooleanAdapter.fromJson(reader)
                    // 0x800000 is bit 23, which matches isCmf's slot 23 in articleArray. Clearing
                    // it turns -1 (0xffffffff) into 0xff7fffff, the value tested after the loop.
                    mask0 = mask0 and 0x800000.inv()
                }
                24 -> {
                    count = intAdapter.fromJson(reader)
                    if (count == null) {
                        throw Util.unexpectedNull("count", "count", reader)
                    }
                }
                25 -> {
                    // Only these four nullable strings carry a Set flag; the int paging keys rely
                    // on their locals staying null when absent.
                    next_page = nullableStringAdapter.fromJson(reader)
                    next_pageSet = true
                }
                26 -> {
                    page = intAdapter.fromJson(reader)
                    if (page == null) {
                        throw Util.unexpectedNull("page", "page", reader)
                    }
                }
                27 -> {
                    page_count = intAdapter.fromJson(reader)
                    if (page_count == null) {
                        throw Util.unexpectedNull("page_count", "page_count", reader)
                    }
                }
                28 -> {
                    per_page = intAdapter.fromJson(reader)
                    if (per_page == null) {
                        throw Util.unexpectedNull("per_page", "per_page", reader)
                    }
                }
                29 -> {
                    previous_page = nullableStringAdapter.fromJson(reader)
                    previous_pageSet = true
                }
                30 -> {
                    sort_by = nullableStringAdapter.fromJson(reader)
                    sort_byset = true
                }
                31 -> {
                    sort_order = nullableStringAdapter.fromJson(reader)
                    sort_orderSet = true
                }
            }
        }
        // The object is closed before any validation, so the reader has fully consumed it even
        // when a missing-property error follows.
        reader.endObject()
        // isCmf was read, so no constructor default is needed
        if (mask0 == 0xff7fffff.toInt()) {
            // Absent keys left their locals null. Each of these seven is required, so the first
            // missing one, in this fixed order, raises missingProperty.
            if (comments_disabled == null) {
                throw Util.missingProperty("comments_disabled", "comments_disabled", reader)
            }
            if (draft == null) {
                throw Util.missingProperty("draft", "draft", reader)
            }
            if (promoted == null) {
                throw Util.missingProperty("promoted", "promoted", reader)
            }
            if (position == null) {
                throw Util.missingProperty("position", "position", reader)
            }
            if (vote_sum == null) {
                throw Util.missingProperty("vote_sum", "vote_sum", reader)
            }
            if (vote_count == null) {
                throw Util.missingProperty("vote_count", "vote_count", reader)
            }
            if (outdated == null) {
                throw Util.missingProperty("outdated", "outdated", reader)
            }
            // All 24 arguments are passed, isCmf included, so no constructor default is involved;
            // the checks above let the compiler smart-cast the locals to non-null.
            val articleItem = ArticleItem(id, url, html_url, author_id, comments_disabled, draft, promoted, position, vote_sum, vote_count, section_id, created_at, updated_at, name, title, source_locale, locale, outdated, edited_at, user_segment_id, permission_group_id, body, problem_label, isCmf)
            // The int values use ?:, so an absent count or page keeps whatever the instance
            // already holds, while the strings use their Set flags. This block is repeated in the
            // else branch, and a change to one must be mirrored in the other.
            articleItem.also { article ->
                article.count = (count ?: article.count)
                if (next_pageSet) {
                    article.next_page = next_page
                }
                article.page = (page ?: article.page)
                article.page_count = (page_count ?: article.page_count)
                article.per_page = (per_page ?: article.per_page)
                if (previous_pageSet) {
                    article.previous_page = previous_page
                }
                if (sort_byset) {
                    article.sort_by = sort_by
                }
                if (sort_orderSet) {
                    article.sort_order = sort_order
                }
            }

            return articleItem
        } else {
            // Looks up the constructor that takes the 24 property types plus an Int mask and the
            // DEFAULT_CONSTRUCTOR_MARKER type. This list must match ArticleItem's constructor
            // exactly, or getDeclaredConstructor throws NoSuchMethodException.
            val localConstructor: Constructor<ArticleItem> =
                this.constructorRef ?:
                    ArticleItem::class.java.getDeclaredConstructor(java.lang.String::class.java, java.lang.String::class.java, java.lang.String::class.java, java.lang.String::class.java, java.lang.Boolean.TYPE, java.lang.Boolean.TYPE, java.lang.Boolean.TYPE, Integer.TYPE, Integer.TYPE, Integer.TYPE, java.lang.String::class.java, java.lang.String::class.java, java.lang.String::class.java, java.lang.String::class.java, java.lang.String::class.java, java.lang.String::class.java, java.lang.String::class.java, java.lang.Boolean.TYPE, java.lang.String::class.java, java.lang.String::class.java, java.lang.String::class.java, java.lang.String::class.java, java.lang.String::class.java, java.lang.Boolean::class.java, Integer.TYPE, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                        // Caching the constructor lets later calls without isCmf skip the
                        // reflective lookup.
                        this.constructorRef = it
                    }
            // 26 slots: indices 0 to 23 hold the properties in constructor order, 24 holds the
            // mask, and 25 holds the marker argument, passed as null.
            val articleArray = arrayOfNulls<Any>(26)
            articleArray[0] = id
            articleArray[1] = url
            articleArray[2] = html_url
            articleArray[3] = author_id
            // These are the same required checks as in the other branch, interleaved with filling
            // the array, so a missing key throws before newInstance is reached.
            if (comments_disabled == null) {
                throw Util.missingProperty("comments_disabled", "comments_disabled", reader)
            }
            articleArray[4] = comments_disabled
            if (draft == null) {
                throw Util.missingProperty("draft", "draft", reader)
            }
            articleArray[5] = draft
            if (promoted == null) {
                throw Util.missingProperty("promoted", "promoted", reader)
            }
            articleArray[6] = promoted
            if (position == null) {
                throw Util.missingProperty("position", "position", reader)
            }
            articleArray[7] = position
            if (vote_sum == null) {
                throw Util.missingProperty("vote_sum", "vote_sum", reader)
            }
            articleArray[8] = vote_sum
            if (vote_count == null) {
                throw Util.missingProperty("vote_count", "vote_count", reader)
            }
            articleArray[9] = vote_count
            articleArray[10] = section_id
            articleArray[11] = created_at
            articleArray[12] = updated_at
            articleArray[13] = name
            articleArray[14] = title
            articleArray[15] = source_locale
            articleArray[16] = locale
            if (outdated == null) {
                throw Util.missingProperty("outdated", "outdated", reader)
            }
            articleArray[17] = outdated
            articleArray[18] = edited_at
            articleArray[19] = user_segment_id
            articleArray[20] = permission_group_id
            articleArray[21] = body
            articleArray[22] = problem_label
            // isCmf is null here because its key was absent. Bit 23 of mask0 is set, which makes
            // the constructor use its own default for isCmf.
            articleArray[23] = isCmf
            articleArray[24] = mask0
            articleArray[25] = null
            // The spread operator passes the array elements as separate arguments. An exception
            // thrown inside the constructor reaches the caller wrapped in
            // InvocationTargetException.
            val newInstance = localConstructor.newInstance(*articleArray)
            newInstance.also { article ->
                article.count = (count ?: article.count)
                if (next_pageSet) {
                    article.next_page = next_page
                }
                article.page = (page ?: article.page)
                article.page_count = (page_count ?: article.page_count)
                article.per_page = (per_page ?: article.per_page)
                if (previous_pageSet) {
                    article.previous_page = previous_page
                }
                if (sort_byset) {
                    article.sort_by = sort_by
                }
                if (sort_orderSet) {
                    article.sort_order = sort_order
                }
            }

            return newInstance
        }
    }

    /**
     * Writes every property, nullable ones included; whether a null value actually appears in the
     * output depends on the writer's serializeNulls setting. A null item is rejected outright.
     */
    override fun toJson(writer: JsonWriter, item: ArticleItem?) {
        if (item == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Keys are written in the options order, ending with the paging and sort keys that
        // fromJson assigns after construction.
        writer.beginObject()
        writer.name("id")
        nullableStringAdapter.toJson(writer, item.id)
        writer.name("url")
        nullableStringAdapter.toJson(writer, item.url)
        writer.name("html_url")
        nullableStringAdapter.toJson(writer, item.html_url)
        writer.name("author_id")
        nullableStringAdapter.toJson(writer, item.author_id)
        writer.name("comments_disabled")
        booleanAdapter.toJson(writer, item.comments_disabled)
        writer.name("draft")
        booleanAdapter.toJson(writer, item.draft)
        writer.name("promoted")
        booleanAdapter.toJson(writer, item.promoted)
        writer.name("position")
        intAdapter.toJson(writer, item.position)
        writer.name("vote_sum")
        intAdapter.toJson(writer, item.vote_sum)
        writer.name("vote_count")
        intAdapter.toJson(writer, item.vote_count)
        writer.name("section_id")
        nullableStringAdapter.toJson(writer, item.section_id)
        writer.name("created_at")
        nullableStringAdapter.toJson(writer, item.created_at)
        writer.name("updated_at")
        nullableStringAdapter.toJson(writer, item.updated_at)
        writer.name("name")
        nullableStringAdapter.toJson(writer, item.name)
        writer.name("title")
        nullableStringAdapter.toJson(writer, item.title)
        writer.name("source_locale")
        nullableStringAdapter.toJson(writer, item.source_locale)
        writer.name("locale")
        nullableStringAdapter.toJson(writer, item.locale)
        writer.name("outdated")
        booleanAdapter.toJson(writer, item.outdated)
        writer.name("edited_at")
        nullableStringAdapter.toJson(writer, item.edited_at)
        writer.name("user_segment_id")
        nullableStringAdapter.toJson(writer, item.user_segment_id)
        writer.name("permission_group_id")
        nullableStringAdapter.toJson(writer, item.permission_group_id)
        writer.name("body")
        nullableStringAdapter.toJson(writer, item.body)
        writer.name("problem_label")
        nullableStringAdapter.toJson(writer, item.problem_label)
        writer.name("isCmf")
        nullableBooleanAdapter.toJson(writer, item.isCmf)
        writer.name("count")
        intAdapter.toJson(writer, item.count)
        writer.name("next_page")
        nullableStringAdapter.toJson(writer, item.next_page)
        writer.name("page")
        intAdapter.toJson(writer, item.page)
        writer.name("page_count")
        intAdapter.toJson(writer, item.page_count)
        writer.name("per_page")
        intAdapter.toJson(writer, item.per_page)
        writer.name("previous_page")
        nullableStringAdapter.toJson(writer, item.previous_page)
        writer.name("sort_by")
        nullableStringAdapter.toJson(writer, item.sort_by)
        writer.name("sort_order")
        nullableStringAdapter.toJson(writer, item.sort_order)
        writer.endObject()
    }

    /**
     * A fixed label that identifies this adapter when it is printed.
     */
    override fun toString(): String = "GeneratedJsonAdapter(ArticleItem)"
}
