package io.mimi.sdk.ux.flow.view

import android.view.View
import stepui.StepSection

/**
 * Header section with title and visibility support.
 */
abstract class HeaderSection(view: View) : StepSection(view) {
  abstract fun setTitle(title: String)
  /**
   * TitleHeaderSection hides its whole title container, removing it from layout.
   */
  abstract fun setHeaderVisible(visible: Boolean)
}
