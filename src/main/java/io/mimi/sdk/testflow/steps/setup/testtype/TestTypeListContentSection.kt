/*
 * Declares the content section for the test-type list step; it only supplies the layout resource
 * id to the ContentSection base.
 */
package io.mimi.sdk.testflow.steps.setup.testtype

import android.view.View
import io.mimi.sdk.testflow.R
import io.mimi.sdk.ux.flow.view.ContentSection

class TestTypeListContentSection(view: View) : ContentSection(view) {
    override val layoutResId = R.layout.mimi_content_test_type_list
}
