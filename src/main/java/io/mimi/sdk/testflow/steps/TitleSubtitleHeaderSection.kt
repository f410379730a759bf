/*
 * A header section that fills the title and subtitle views, looking them up in the section's view
 * on each call. setHeaderVisible toggles only the subtitle container. A blank subtitle hides its
 * text view while the text is still stored.
 */
package io.mimi.sdk.testflow.steps

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.view.isGone
import androidx.core.view.isVisible
import io.mimi.sdk.testflow.R
import io.mimi.sdk.ux.flow.view.HeaderSection

class TitleSubtitleHeaderSection(view: View) : HeaderSection(view) {

    override val layoutResId = R.layout.mimi_content_header_title_subtitle

    override fun setHeaderVisible(visible: Boolean) {
        view.findViewById<ViewGroup>(R.id.subtitleLayout).isVisible = visible
    }

    override fun setTitle(title: String) {
        view.findViewById<TextView>(R.id.titleTextView).text = title
    }

    fun setSubtitle(txt: String) {
        view.findViewById<TextView>(R.id.subtitleTextView).apply {
            isGone = txt.isBlank()
            text = txt
        }
    }
}
