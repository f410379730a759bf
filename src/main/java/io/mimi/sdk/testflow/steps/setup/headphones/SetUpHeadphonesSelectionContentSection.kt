/*
 * Content area for headset selection: it supplies its layout and holds a selection binding that
 * must be assigned before use.
 */
package io.mimi.sdk.testflow.steps.setup.headphones

import android.view.View
import io.mimi.sdk.testflow.R
import io.mimi.sdk.ux.flow.view.ContentSection
import testbinding.SelectHeadsetBinding

class SetUpHeadphonesSelectionContentSection(view: View) : ContentSection(view) {
    override val layoutResId: Int = R.layout.mimi_content_select_headset
    lateinit var binding: SelectHeadsetBinding
}
