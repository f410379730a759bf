/*
 * A content section for the practice round complete screen that only names its layout resource.
 */
package io.mimi.sdk.testflow.steps.completed.practicecompleted

import android.view.View
import io.mimi.sdk.testflow.R
import io.mimi.sdk.ux.flow.view.ContentSection

internal class PracticeCompleteContentSection(view: View) : ContentSection(view) {

    override val layoutResId: Int = R.layout.mimi_content_practice_round_complete

}
