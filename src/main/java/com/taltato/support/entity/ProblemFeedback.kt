/*
 * Reports the problem_send_feedback layout id as this entry's view type.
 */
package com.taltato.support.entity

import adapter.ItemType
import com.taltato.feedback.R

class ProblemFeedback : ItemType {

    override fun getItemViewType() = R.layout.problem_send_feedback
}
