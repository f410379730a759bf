/*
 * Extensions for text input and styled TextViews: hiding the soft keyboard, checking email syntax,
 * and building SpannableStringBuilder text whose phrases are bold and, in the link setters,
 * clickable. The three setters follow one sequence: build the full string, find the first
 * occurrence of each phrase, attach spans, then install LinkMovementMethod and a transparent
 * highlight before assigning text. Clicks reach the caller through a callback given the phrase and
 * its position in linkRes.
 */
package app.text

import android.graphics.Color
import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.method.LinkMovementMethod
import android.text.style.StyleSpan
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.TextView
import androidx.core.content.getSystemService
import app.span.ClickableActionSpan
import java.util.regex.Pattern

/**
 * Focus is cleared first, then the keyboard is hidden through the view's window token; if no
 * InputMethodManager is returned, nothing more happens.
 */
fun EditText.hideKeyboard() {
    clearFocus()
    context.getSystemService<InputMethodManager>()?.hideSoftInputFromWindow(windowToken, InputMethodManager.HIDE_NOT_ALWAYS)
}

fun String.isValidEmail(): Boolean {
    val regex = "^\\w+([-+.]\\w+)*@\\w+([-.]\\w+)*\\.\\w+([-.]\\w+)*\$"
    return Pattern.compile(regex).matcher(this).matches()
}

/**
 * linkRes strings become format arguments of textRes only for one to four entries; with none or
 * more than four, the template is used unformatted.
 */
fun TextView.setLinkedText(textRes: Int, linkRes: IntArray, callback: (String, index: Int) -> Unit) {
    val string = when (linkRes.size) {
        1 -> context.getString(textRes, context.getString(linkRes[0]))
        2 -> context.getString(textRes, context.getString(linkRes[0]), context.getString(linkRes[1]))
        3 -> context.getString(textRes, context.getString(linkRes[0]), context.getString(linkRes[1]), context.getString(linkRes[2]))
        4 -> context.getString(textRes, context.getString(linkRes[0]), context.getString(linkRes[1]), context.getString(linkRes[2]), context.getString(linkRes[3]))
        else -> context.getString(textRes)
    }
    val spannableString = SpannableStringBuilder(string)
    linkRes.forEachIndexed { index, i ->
        val link = context.getString(i)
        // Only the first occurrence of each phrase is styled, and a phrase absent from the final
        // string gets no span.
        val start = string.indexOf(link)
        if (start >= 0) {
            val clickableSpan = ClickableActionSpan {
                // index is the phrase's position in linkRes, letting one callback tell the links
                // apart.
                callback.invoke(link, index)
            }
            spannableString.setSpan(clickableSpan, start, start + link.length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
            movementMethod = LinkMovementMethod.getInstance()
            spannableString.setSpan(StyleSpan(Typeface.BOLD), start, start + link.length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
        }
    }
    // LinkMovementMethod routes touches to the clickable spans, and the transparent highlight
    // keeps the tapped range from being coloured.
    movementMethod = LinkMovementMethod.getInstance()
    highlightColor = Color.TRANSPARENT
    text = spannableString
}

/**
 * Same span setup as setLinkedText but on an already built string, with no format arguments.
 */
fun TextView.setLinkedTextFromString(string: String, linkRes: IntArray, callback: (String, index: Int) -> Unit) {
    val spannableString = SpannableStringBuilder(string)
    linkRes.forEachIndexed { index, i ->
        val link = context.getString(i)
        val start = string.indexOf(link)
        if (start >= 0) {
            val clickableSpan = ClickableActionSpan {
                callback.invoke(link, index)
            }
            spannableString.setSpan(clickableSpan, start, start + link.length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
            movementMethod = LinkMovementMethod.getInstance()
            spannableString.setSpan(StyleSpan(Typeface.BOLD), start, start + link.length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
        }
    }
    movementMethod = LinkMovementMethod.getInstance()
    highlightColor = Color.TRANSPARENT
    text = spannableString
}

/**
 * Formats textRes with textLinkReplace and bolds its first occurrence; no clickable span is added.
 */
fun TextView.setBoldText(textRes: Int, textLinkReplace: String) {
    val text = context.getString(textRes, textLinkReplace)
    val spannableString = SpannableStringBuilder(text)
    val start = text.indexOf(textLinkReplace)
    if (start >= 0) {
        movementMethod = LinkMovementMethod.getInstance()
        spannableString.setSpan(StyleSpan(Typeface.BOLD), start, start + textLinkReplace.length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
    }
    movementMethod = LinkMovementMethod.getInstance()
    highlightColor = Color.TRANSPARENT
    this.text = spannableString
}
