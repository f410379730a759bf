/*
 * Holds one support-center section as read from JSON; every field is nullable except position and
 * outdated.
 */
package com.taltato.support.entity

import com.squareup.moshi.JsonClass

/**
 * Because position and outdated are non-nullable, their JSON keys must be present and non-null to
 * build an instance.
 */
@JsonClass(generateAdapter = true)
data class SectionItem(
   var id: String?,
   var url: String?,
   var html_url: String?,
    var category_id: String?,
    var position: Int,
    var sorting: String?,
    var created_at: String?,
    var updated_at: String?,
    var name: String?,
    var description: String?,
    var locale: String?,
    var source_locale: String?,
    var outdated: Boolean,
    var parent_section_id: String?,
    var theme_template: String?
)
