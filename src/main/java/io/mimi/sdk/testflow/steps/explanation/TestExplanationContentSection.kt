/*
 * Content area for the explanation step: it supplies its layout id and keeps a binding that must
 * be assigned before it is read.
 */
package io.mimi.sdk.testflow.steps.explanation

import android.view.View
import io.mimi.sdk.testflow.R
import io.mimi.sdk.ux.flow.view.ContentSection
import io.mimi.sdk.testflow.databinding.ActivityTestflowBinding

class TestExplanationContentSection(view: View) : ContentSection(view) {
    override val layoutResId = R.layout.mimi_content_test_explanation
    lateinit var binding: ActivityTestflowBinding
}
