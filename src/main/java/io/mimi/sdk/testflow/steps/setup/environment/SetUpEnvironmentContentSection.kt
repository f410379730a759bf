/*
 * Supplies only the layout resource for the environment setup screen, with no further state.
 */
package io.mimi.sdk.testflow.steps.setup.environment

import android.view.View
import io.mimi.sdk.testflow.R
import io.mimi.sdk.ux.flow.view.ContentSection

class SetUpEnvironmentContentSection(view: View) : ContentSection(view) {
    override val layoutResId = R.layout.mimi_content_setup_environment
}
