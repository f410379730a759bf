/*
 * Makes a tab's label bold while the tab is selected and plain again when it is deselected, by
 * swapping the text between a bold span and its plain string.
 */
package app.problem

import android.graphics.Typeface
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.StyleSpan
import com.google.android.material.tabs.TabLayout

class TabTextStyleListener : TabLayout.OnTabSelectedListener {
    override fun onTabSelected(tab: TabLayout.Tab?) {
        tab?.let { currentTab ->
            val text = currentTab.text?.toString()
            if (!text.isNullOrEmpty()) {
                val spannable = SpannableStringBuilder(text)
                // The span covers the whole label; an empty or missing label is left as it is.
                spannable.setSpan(
                    StyleSpan(Typeface.BOLD),
                    0,
                    text.length,
                    Spanned.SPAN_INCLUSIVE_EXCLUSIVE
                )
                currentTab.text = spannable
            }
        }
    }

    override fun onTabUnselected(tab: TabLayout.Tab?) {
        tab!!.let { currentTab ->
            val text = currentTab.text?.toString()
            if (!text.isNullOrEmpty()) {
                // Setting the String form drops the bold span added on selection.
                currentTab.text = text
            }
        }
    }

    override fun onTabReselected(tab: TabLayout.Tab?) {
        // Do nothing here
    }
}
