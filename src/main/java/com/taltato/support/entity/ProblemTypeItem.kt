/*
 * A list entry with a mutable nullable name and problem_type_item layout.
 */
package com.taltato.support.entity

import adapter.ItemType
import com.taltato.feedback.R

class ProblemTypeItem(var name: String?) : ItemType {
    override fun getItemViewType() = R.layout.problem_type_item
}
