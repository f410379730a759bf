/*
 * Reports the problem_head_view layout id as this entry's view type.
 */
package com.taltato.support.entity

import adapter.ItemType
import com.taltato.feedback.R

class ProblemHeadItem : ItemType {
    override fun getItemViewType() = R.layout.problem_head_view
}
