/*
 * Supplies only the layout resource for the disable-audio-effects screen, with no extra state or
 * behavior.
 */
package io.mimi.sdk.testflow.steps.setup.audioeffects

import android.view.View
import io.mimi.sdk.testflow.R
import io.mimi.sdk.ux.flow.view.ContentSection

class DisableAudioEffectsContentSection(view: View) : ContentSection(view) {
    override val layoutResId: Int = R.layout.mimi_content_disable_audio_effects
}
