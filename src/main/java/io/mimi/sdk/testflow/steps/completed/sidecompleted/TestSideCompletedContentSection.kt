/*
 * Content area for a completed test side: it names its layout and holds a buttons binding and a
 * continue callback, both assigned from outside before use.
 */
package io.mimi.sdk.testflow.steps.completed.sidecompleted

import android.view.View
import app.binding2.LinearLayoutButtonsBinding
import io.mimi.sdk.testflow.R
import io.mimi.sdk.ux.flow.view.ContentSection

class TestSideCompletedContentSection(view: View) : ContentSection(view) {
    override val layoutResId = R.layout.mimi_content_hearing_test_side_complete
    lateinit var binding: LinearLayoutButtonsBinding
    lateinit var continueAction: () -> Unit
}
