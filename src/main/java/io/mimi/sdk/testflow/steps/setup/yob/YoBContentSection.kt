/*
 * Content section for the YoB setup step; it names its layout resource and keeps a ShimmerBinding
 * that stays null until a caller assigns one.
 */
package io.mimi.sdk.testflow.steps.setup.yob

import android.view.View
import app.ui.binding.ShimmerBinding
import io.mimi.sdk.testflow.R
import io.mimi.sdk.ux.flow.view.ContentSection

class YoBContentSection(view: View) : ContentSection(view) {
    override val layoutResId: Int = R.layout.mimi_content_setup_yob
    var binding: ShimmerBinding? = null
}
