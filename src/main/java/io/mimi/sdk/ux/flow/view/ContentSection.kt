package io.mimi.sdk.ux.flow.view

import android.view.View
import android.view.ViewGroup
import androidx.core.view.children
import stepui.StepSection

/**
 * Content section whose view is a ViewGroup holding the content.
 */
abstract class ContentSection(view: View) : StepSection(view) {
  /**
   * The child view of this content section.
   *
   * @return The first child view of the section's layout.
   */
  val children: View get() = (view as ViewGroup).children.first()
}
