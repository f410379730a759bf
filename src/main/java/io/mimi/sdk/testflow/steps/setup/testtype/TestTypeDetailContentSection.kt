/*
 * Declares the content section for the test-type detail step; it names its layout resource and
 * creates an AnalyticsReporter for stateHolder when the section is constructed.
 */
package io.mimi.sdk.testflow.steps.setup.testtype

import android.view.View
import app.auth.AnalyticsReporter
import io.mimi.sdk.testflow.R
import io.mimi.sdk.ux.flow.view.ContentSection

class TestTypeDetailContentSection(view: View) : ContentSection(view) {
    override val layoutResId: Int = R.layout.mimi_content_test_type_detail
    internal val stateHolder = AnalyticsReporter()
}
