/*
 * Reports the problem_dividing_item layout id as this entry's view type.
 */
package com.taltato.support.entity

import adapter.ItemType
import com.taltato.feedback.R

class ProblemDividingItem : ItemType {

    override fun getItemViewType() = R.layout.problem_dividing_item
}
