/*
 * Content area for the environment meter. Setting amplitude stores the value and pushes it to the
 * arc widget, which is the binding's content view, cast on first use. The loudness rating starts
 * as QUIET and is only stored here.
 */
package io.mimi.sdk.testflow.steps.setup.beltatro

import android.content.Context
import android.view.View
import io.mimi.hte.AmbientLoudnessRating
import io.mimi.sdk.testflow.R
import io.mimi.sdk.ux.flow.view.ContentSection
import io.mimi.sdk.ux.widget.MimiSeekBarArc
import app.ui.binding.ErrorBinding

class SetUpBeltaTroContentSection(view: View) : ContentSection(view) {
    override val layoutResId: Int = R.layout.mimi_content_setup_environment_meter
    val context: Context = view.context
    lateinit var binding: ErrorBinding

    private val loudnessView by lazy {
        binding.textView
    }

    val seekBarArc by lazy {
        binding.content as MimiSeekBarArc
    }

    /** The room's loudness level, shown on the arc. */
    var amplitude: Float = 0f
        set(value) {
            field = value
            // Runs on every assignment, so binding must be set before the first one, or the lazy
            // cast fails.
            seekBarArc.setValue(value)
        }

    var loudnessRating: AmbientLoudnessRating = AmbientLoudnessRating.QUIET
}
