/*
 * Base for auth flow sections that bind a close control showing either a back or a close icon.
 * closeButtonBinding is lateinit and set only in setupContent, so it must not be read before that
 * call.
 */
package io.mimi.sdk.authflow.step

import android.view.View
import android.widget.ImageView

import app.ui.binding.AuthCloseBinding
import app.ui.feedback.ViewHelper

import io.mimi.sdk.authflow.R
import io.mimi.sdk.ux.flow.view.ContentSection

internal abstract class BaseContentSection(view: View) : ContentSection(view) {
  lateinit var closeButtonBinding: AuthCloseBinding

  open fun setupContent(showBack: Boolean, handleCloseClick: () -> Any) {
    closeButtonBinding = AuthCloseBinding.bindClose(children)

    (closeButtonBinding.primaryView as ImageView).apply {
      val icon = if (showBack) R.drawable.mimi_ic_back else R.drawable.mimi_ic_close

      setImageDrawable(view.context.getDrawable(icon)?.apply {
        // Auto-mirroring flips the icon in right-to-left layouts.
        setAutoMirrored(true)
      })

      with(ViewHelper) { setThrottledClickAction(handleCloseClick) }
    }
  }
}
