package app.setup

import android.content.Context
import android.util.AttributeSet
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import io.mimi.sdk.testflow.R
import io.mimi.sdk.ux.widget.MimiSeekBarArc

/**
 * Setup content of the ambient-noise meter: the loudness gauge, a title, a subtitle and an image,
 * all taken from the layout's children by id.
 */
class BeltaTroSetupContent @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : LinearLayout(context, attrs) {

    val ambientGaugeView: MimiSeekBarArc by lazy { findViewById(R.id.ambientGaugeView) }
    private val titleView: TextView by lazy { findViewById(R.id.titleTextView) }
    private val subtitleView: TextView by lazy { findViewById(R.id.subtitleTextView) }
    private val imageView: ImageView by lazy { findViewById(R.id.setupImage) }

    /** Drawable resource shown under the texts. */
    var image: Int = 0
        set(value) {
            field = value
            imageView.setImageResource(value)
        }

    fun setTitle(title: String) {
        titleView.text = title
    }

    fun setSubtitle(subtitle: String) {
        subtitleView.text = subtitle
    }

    /** Runs [block] on this content. */
    fun withContent(block: BeltaTroSetupContent.() -> Unit) = block()
}
