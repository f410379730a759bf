package app.dialog

import android.content.Context
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import androidx.databinding.ObservableInt
import com.taltato.util.R

/**
 * Texts, colours and flags of a confirm dialog: the AlertDialog of BaseActivity, ConfirmDialog,
 * ConfirmMsgDialog and its variants. The second name of a field is the same observable, for the
 * callers and bindings that use that name.
 */
class ConfirmDialogParams {

    @JvmField
    val title = ObservableField<String>()

    @JvmField
    val titleText = title

    @JvmField
    val message = ObservableField<String>()

    @JvmField
    val content = message

    @JvmField
    val positiveText = ObservableField<String>()

    @JvmField
    val positiveButtonText = positiveText

    @JvmField
    val confirmText = positiveText

    @JvmField
    val buttonText = positiveText

    @JvmField
    val negativeText = ObservableField<String>()

    @JvmField
    val negativeButtonText = negativeText

    @JvmField
    val cancelText = negativeText

    @JvmField
    val titleVisible = ObservableField<Boolean>(true)

    @JvmField
    val negativeVisible = ObservableField<Boolean>(true)

    @JvmField
    val negativeButtonVisible = negativeVisible

    @JvmField
    val showMessage = ObservableField<Boolean>(true)

    @JvmField
    val showPositive = ObservableField<Boolean>(true)

    @JvmField
    val positiveEnabled = ObservableBoolean(true)

    @JvmField
    val positiveButtonEnabled = positiveEnabled

    /** 0 until set by the caller or by [attach]. */
    @JvmField
    val positiveBgColor = ObservableInt(0)

    @JvmField
    val positiveButtonBgColor = positiveBgColor

    @JvmField
    val positiveTextColor = ObservableInt(0)

    @JvmField
    val positiveButtonTextColor = positiveTextColor

    @JvmField
    val cancelable = ObservableBoolean(true)

    /** Whether a tap outside dismisses the popup dialogs. */
    @JvmField
    val dismissible = ObservableBoolean(true)

    /** Parts of [message] that ConfirmMsgDialog shows in bold. */
    @JvmField
    val keywords = ArrayList<String>()

    /**
     * ConfirmDialog builds its content from [contentResId] formatted with [keyResIds] when this
     * is set; a tap on key i calls it with that key's text and i.
     */
    var callback: ((String, Int) -> Unit)? = null

    var contentResId: Int = 0

    @JvmField
    val keyResIds = ArrayList<Int>()

    companion object {
        /**
         * Called with the host before a popup dialog shows: button colours the caller left unset
         * get the default style, resolved with the host's theme.
         */
        @JvmStatic
        fun attach(params: ConfirmDialogParams, context: Context) {
            if (params.positiveBgColor.get() == 0) {
                params.positiveBgColor.set(context.getColor(R.color.nt_06080A_F0F2F2))
            }
            if (params.positiveTextColor.get() == 0) {
                params.positiveTextColor.set(context.getColor(R.color.nt_F0F2F2_06080A))
            }
        }
    }
}
