/*
 * Declares the Next-action contract every footer supplies: its label, its click listener and its
 * enabled state.
 */
package io.mimi.sdk.ux.flow.view

import android.view.View
import stepui.StepSection

/**
 * Footer section with a "Next" action.
 */
abstract class FooterSection(view: View) : StepSection(view) {
  abstract fun setNextText(text: String)
  abstract fun setOnNextClickListener(listener: () -> Unit)
  abstract fun setNextEnabled(enabled: Boolean)
}
