/*
 * Bottom popup that shows a confirmation built from ConfirmDialogParams. show stores the two
 * actions and the params, calls show(activity), then rebinds if a binding exists. onBind binds the
 * params and this dialog, then fills the title text view. With a callback, it formats the content
 * string with up to four key strings and marks each key bold and tappable; otherwise it shows
 * content or title as plain text.
 */
package com.taltato.base.dialog.confirm

import android.app.Activity
import android.graphics.Color
import android.graphics.Typeface
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.text.style.StyleSpan
import android.widget.PopupWindow
import androidx.activity.ComponentActivity
import androidx.databinding.ViewDataBinding
import app.text.SpanClickAction
import com.taltato.base.popupwindow.ForBottomPopupWindow
import com.taltato.util.R
import spans.WidgetUpdater
import app.dialog.ConfirmDialogParams
import ui.binding2.AbstractPopupBinding

class ConfirmDialog : ForBottomPopupWindow<ViewDataBinding>(R.layout.confirm_dialog) {
    /**
     * Read by onBind without a check, so binding before it is assigned throws
     * UninitializedPropertyAccessException; show assigns it first.
     */
    lateinit var confirmViewModel: ConfirmDialogParams

    var positiveAction : (() -> Unit)? = null
    var negativeAction : (() -> Unit)? = null

    override fun onBind(activity: Activity, window: PopupWindow, binding: ViewDataBinding) {
        // The binding must be an AbstractPopupBinding, otherwise this cast throws
        // ClassCastException.
        super.onBind(activity, window, binding as AbstractPopupBinding)

        with(binding as AbstractPopupBinding) {

            setCallback(confirmViewModel)
            setDialog(this@ConfirmDialog)
            executePendingBindings()

            // With no callback the plain content value is shown, or the title where there is no
            // content, and no spans are built.
            confirmViewModel.callback?.let { action ->
                val textView = titleText
                val contentResId = confirmViewModel.contentResId
                val keyResIds = confirmViewModel.keyResIds
                val spanClickAction = action
                // The key count picks how many format arguments are passed: two ids give
                // getString(content, key0, key1). Zero or more than four keys give the unformatted
                // content string, but spans are still searched for every key.
                val fullText = when (keyResIds.size) {
                    1 -> textView.context.getString(contentResId, textView.context.getString(keyResIds[0]))
                    2 -> textView.context.getString(contentResId, textView.context.getString(keyResIds[0]), textView.context.getString(keyResIds[1]))
                    3 -> textView.context.getString(contentResId, textView.context.getString(keyResIds[0]), textView.context.getString(keyResIds[1]), textView.context.getString(keyResIds[2]))
                    4 -> textView.context.getString(contentResId, textView.context.getString(keyResIds[0]), textView.context.getString(keyResIds[1]), textView.context.getString(keyResIds[2]), textView.context.getString(keyResIds[3]))
                    else -> textView.context.getString(contentResId)
                }
                val ssb = SpannableStringBuilder(fullText)
                // Each key string found in the text becomes clickable and bold
                keyResIds.forEachIndexed { index, keyResId ->
                    val keyString = textView.context.getString(keyResId)
                    // Only the first occurrence is marked, and a key absent from the text gets no
                    // span. Example: text "Accept the Terms" with key "Terms" gives keyStart 11
                    // and a span from 11 to 16.
                    val keyStart = fullText.indexOf(keyString)
                    if (keyStart >= 0) {
                        // The span carries the callback, the key text and the key's position in
                        // keyResIds.
                        ssb.setSpan(
                            WidgetUpdater(
                                SpanClickAction(
                                    spanClickAction,
                                    keyString,
                                    index
                                )
                            ),
                            keyStart,
                            keyStart + keyString.length,
                            Spanned.SPAN_INCLUSIVE_EXCLUSIVE
                        )
                        textView.movementMethod = LinkMovementMethod.getInstance()
                        ssb.setSpan(
                            StyleSpan(Typeface.BOLD),
                            keyStart,
                            keyStart + keyString.length,
                            Spanned.SPAN_INCLUSIVE_EXCLUSIVE
                        )

                    }
                }
                // Set after the loop as well, so the text view routes taps to its spans even when
                // no key matched.
                textView.movementMethod = LinkMovementMethod.getInstance()
                // A transparent highlight keeps a tapped span from being shaded.
                textView.highlightColor = Color.TRANSPARENT
                textView.text = ssb
            } ?: run {
                titleText.text = confirmViewModel.content.get() ?: confirmViewModel.title.get()
            }

        }
    }

    /**
     * Actions and params are stored before show(activity) so onBind finds them, and the later
     * binding calls rebind the same params only when a binding exists.
     */
    fun show(activity: ComponentActivity, viewModel: ConfirmDialogParams,
             positiveAction : (() -> Unit)?,
             negativeAction : () -> Unit
    ) {
        this.positiveAction = positiveAction
        this.negativeAction = negativeAction
        ConfirmDialogParams.attach(viewModel, activity)
        this.confirmViewModel = viewModel
        show(activity)
        (binding as AbstractPopupBinding?)?.setCallback(this.confirmViewModel)
        (binding as AbstractPopupBinding?)?.setDialog(this@ConfirmDialog)
        (binding as AbstractPopupBinding?)?.executePendingBindings()
    }
}
