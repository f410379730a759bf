/*
 * Shows a full-screen dialog: it binds a fragment-scoped UploadStatusViewModel and itself to the
 * loading layout, applies the full-screen style in onCreate and stretches the window in onStart.
 */
package com.taltato.feedback

import android.os.Bundle
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import app.binding3.SettingsBaseBinding
import app.ui2.BaseDialogFragment
import app.ui2.ViewConfig
import app.feedback.listeners.UploadStatusViewModel

class LoadingDialogFragment : BaseDialogFragment<SettingsBaseBinding>() {
    lateinit var viewModel: UploadStatusViewModel

    override fun configureContent(config: ViewConfig) {
        viewModel = ViewModelProvider(this).get(UploadStatusViewModel::class.java)

        config.layoutRes = R.layout.feedback_loading_dialog
        // data-binding variable ids for the view model and the listener
        config.addBinding(7, viewModel)
        config.addBinding(4, this)
    }

    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)

        setStyle(STYLE_NORMAL, R.style.Dialog_FullScreen)
    }

    override fun onStart() {
        super.onStart()
        // The layout is applied in onStart because the dialog and its window exist by then, not
        // when configureContent runs.
        dialog?.window?.setLayout(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        )
    }

    companion object
}
