/*
 * Base for paged list responses; subclasses can override isSuccess.
 */
package com.taltato.support.entity

open class SupportResponseApi {
    var count: Int = 0
    var next_page: String? = null
    var page: Int = 0
    var page_count: Int = 0
    var per_page: Int = 0
    var previous_page: String? = null
    var sort_by: String? = null
    var sort_order: String? = null

    /**
     * A count of zero reads as failure, even on a valid empty page.
     */
    open fun isSuccess() = count>0
}
