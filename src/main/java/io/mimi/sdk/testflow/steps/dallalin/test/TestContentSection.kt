/*
 * Content area for the test screen: it holds three bindings assigned from outside, sets the
 * response button's label and exposes its child layout as a ViewGroup.
 */
package io.mimi.sdk.testflow.steps.dallalin.test

import android.view.View
import android.view.ViewGroup
import io.mimi.sdk.testflow.R
import io.mimi.sdk.ux.flow.view.ContentSection
import testbinding.PracticeProgressBinding
import app.ui.binding.AuthCloseBinding
import app.ui.binding.ResponseBinding

class TestContentSection(view: View) : ContentSection(view) {
    override val layoutResId = R.layout.mimi_content_hearing_test
    lateinit var practiceTestBinding: ResponseBinding
    lateinit var progressBinding: PracticeProgressBinding
    lateinit var helper: AuthCloseBinding

    /** The content layout, which also holds the inactivity prompt while it shows. */
    val container: ViewGroup get() = children as ViewGroup

    /**
     * Writes straight to the response button, so practiceTestBinding must be assigned first.
     */
    fun setPracticeText(text: String) {
        practiceTestBinding.button.text = text
    }
}
