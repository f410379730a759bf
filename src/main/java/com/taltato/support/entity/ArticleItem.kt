/*
 * Holds one article record that a Moshi-generated adapter decodes from JSON, shows as a list row,
 * and passes between Android components through a Parcel. writeToParcel and
 * Creator.createFromParcel must handle the fields in the same order and with the same encodings.
 * Booleans travel as ints, and the nullable isCmf travels as a presence marker followed by its
 * value. equals and hashCode are written out by hand over all 24 properties. Every property is a
 * var, so changing one after the item is stored as a hash key changes its hash.
 */
package com.taltato.support.entity

import adapter.ItemType
import android.os.Parcel
import android.os.Parcelable
import com.taltato.feedback.R
import com.squareup.moshi.JsonClass

/**
 * Only isCmf has a default. JSON that lacks the key gives false, while an explicit JSON null keeps
 * it null.
 */
@JsonClass(generateAdapter = true)
data class ArticleItem(
    var id: String?,
    var url: String?,
    var html_url: String?,
    var author_id: String?,
    var comments_disabled: Boolean,
    var draft: Boolean,
    var promoted: Boolean,
    var position: Int,
    var vote_sum: Int,
    var vote_count: Int,
    var section_id: String?,
    var created_at: String?,
    var updated_at: String?,
    var name: String?,
    var title: String?,
    var source_locale: String?,
    var locale: String?,
    var outdated: Boolean,
    var edited_at: String?,
    var user_segment_id: String?,
    var permission_group_id: String?,
    var body: String?,
    var problem_label: String?,
    var isCmf: Boolean? = false
) : SupportResponseApi(), ItemType, Parcelable {
    /**
     * Returns the layout resource id as the view-type value, so every ArticleItem reports the same
     * type.
     */
    override fun getItemViewType(): Int {
        return R.layout.problem_describe_item
    }
    /**
     * Accepts only a non-null label, although the property itself also allows null.
     */
    fun setProblemLabel(label: String) {
        this.problem_label = label
    }

    /**
     * The write order here is the read order in Creator.createFromParcel. A field added or moved
     * in one place must be changed the same way in the other, or every later value is read into
     * the wrong slot.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(url)
        parcel.writeString(html_url)
        parcel.writeString(author_id)
        // Booleans are stored as 1 or 0. The reader treats any non-zero int as true.
        parcel.writeInt(if (comments_disabled) 1 else 0)
        parcel.writeInt(if (draft) 1 else 0)
        parcel.writeInt(if (promoted) 1 else 0)
        // position, vote_sum and vote_count are written as raw ints and read back unchanged.
        parcel.writeInt(position)
        parcel.writeInt(vote_sum)
        parcel.writeInt(vote_count)
        parcel.writeString(section_id)
        parcel.writeString(created_at)
        parcel.writeString(updated_at)
        parcel.writeString(name)
        parcel.writeString(title)
        parcel.writeString(source_locale)
        parcel.writeString(locale)
        parcel.writeInt(if (outdated) 1 else 0)
        parcel.writeString(edited_at)
        parcel.writeString(user_segment_id)
        parcel.writeString(permission_group_id)
        parcel.writeString(body)
        parcel.writeString(problem_label)
        // Nullable flag: a presence marker first, then the value when present
        val isCmf = this.isCmf
        // Worked encodings: null writes [0], true writes [1, 1], false writes [1, 0].
        if (isCmf == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (isCmf) 1 else 0)
        }
    }
    /**
     * Returns 0 because no file descriptors are written into the parcel.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Prints every field, including body, so the output can be as long as the article text.
     */
    override fun toString(): String {
        return "ArticleItem(id=$id, url=$url, html_url=$html_url, author_id=$author_id, comments_disabled=$comments_disabled, draft=$draft, promoted=$promoted, position=$position, vote_sum=$vote_sum, vote_count=$vote_count, section_id=$section_id, created_at=$created_at, updated_at=$updated_at, name=$name, title=$title, source_locale=$source_locale, locale=$locale, outdated=$outdated, edited_at=$edited_at, user_segment_id=$user_segment_id, permission_group_id=$permission_group_id, body=$body, problem_label=$problem_label, isCmf=$isCmf)"
    }

    /**
     * Compares all 24 properties one by one. Nullable strings compare with ==, so two nulls are
     * equal and a null never equals a value.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ArticleItem) return false

        if (id != other.id) return false
        if (url != other.url) return false
        if (html_url != other.html_url) return false
        if (author_id != other.author_id) return false
        if (comments_disabled != other.comments_disabled) return false
        if (draft != other.draft) return false
        if (promoted != other.promoted) return false
        if (position != other.position) return false
        if (vote_sum != other.vote_sum) return false
        if (vote_count != other.vote_count) return false
        if (section_id != other.section_id) return false
        if (created_at != other.created_at) return false
        if (updated_at != other.updated_at) return false
        if (name != other.name) return false
        if (title != other.title) return false
        if (source_locale != other.source_locale) return false
        if (locale != other.locale) return false
        if (outdated != other.outdated) return false
        if (edited_at != other.edited_at) return false
        if (user_segment_id != other.user_segment_id) return false
        if (permission_group_id != other.permission_group_id) return false
        if (body != other.body) return false
        if (problem_label != other.problem_label) return false
        if (isCmf != other.isCmf) return false

        return true
    }

    /**
     * Folds each property in with result = 31 * result + term. Null contributes 0 and a boolean
     * contributes 1 or 0. Int overflow wraps silently, which is harmless for hashing. Objects that
     * are equal by the method above produce the same hash.
     */
    override fun hashCode(): Int {
        var result = id?.hashCode() ?: 0
        result = 31 * result + (url?.hashCode() ?: 0)
        result = 31 * result + (html_url?.hashCode() ?: 0)
        result = 31 * result + (author_id?.hashCode() ?: 0)
        result = 31 * result + (if (comments_disabled) 1 else 0)
        result = 31 * result + (if (draft) 1 else 0)
        result = 31 * result + (if (promoted) 1 else 0)
        result = 31 * result + position
        result = 31 * result + vote_sum
        result = 31 * result + vote_count
        result = 31 * result + (section_id?.hashCode() ?: 0)
        result = 31 * result + (created_at?.hashCode() ?: 0)
        result = 31 * result + (updated_at?.hashCode() ?: 0)
        result = 31 * result + (name?.hashCode() ?: 0)
        result = 31 * result + (title?.hashCode() ?: 0)
        result = 31 * result + (source_locale?.hashCode() ?: 0)
        result = 31 * result + (locale?.hashCode() ?: 0)
        result = 31 * result + (if (outdated) 1 else 0)
        result = 31 * result + (edited_at?.hashCode() ?: 0)
        result = 31 * result + (user_segment_id?.hashCode() ?: 0)
        result = 31 * result + (permission_group_id?.hashCode() ?: 0)
        result = 31 * result + (body?.hashCode() ?: 0)
        result = 31 * result + (problem_label?.hashCode() ?: 0)
        result = 31 * result + (isCmf?.hashCode() ?: 0)
        return result
    }

    /**
     * Reads values positionally, in exactly the order writeToParcel wrote them.
     */
    class Creator : Parcelable.Creator<ArticleItem> {
        override fun createFromParcel(parcel: Parcel): ArticleItem {
            // The last argument reads the presence marker first. 0 gives null; otherwise a second
            // int gives the Boolean, so [1, 0] becomes false.
            return ArticleItem(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readInt() != 0,
                parcel.readInt() != 0,
                parcel.readInt() != 0,
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readInt() != 0,
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() != 0) parcel.readInt() != 0 else null
            )
        }

        /**
         * Returns an array of nulls of the requested size, for the framework to fill.
         */
        override fun newArray(size: Int): Array<ArticleItem?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ArticleItem> = Creator()
    }
}
