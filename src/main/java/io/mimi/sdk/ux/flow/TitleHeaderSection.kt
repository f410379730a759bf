/*
 * Fills a title header layout: setTitle writes titleTextView's text and setHeaderVisible shows or
 * collapses headerTitleLayout, each looked up by id per call.
 */
package io.mimi.sdk.ux.flow

import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.core.view.isVisible
import io.mimi.sdk.ux.R
import io.mimi.sdk.ux.flow.view.HeaderSection

/**
 * Header section with a title TextView.
 */
class TitleHeaderSection(view: View) : HeaderSection(view) {

  override val layoutResId = R.layout.mimi_view_header_title

  override fun setTitle(title: String) {
    view.findViewById<TextView>(R.id.titleTextView).text = title
  }

  override fun setHeaderVisible(visible: Boolean) {
    view.findViewById<FrameLayout>(R.id.headerTitleLayout).isVisible = visible
  }
}
