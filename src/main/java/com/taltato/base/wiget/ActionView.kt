/*
 * A title bar widget that inflates its layout through data binding and fills the back icon, title,
 * subtitle, right icon and right label from XML attributes and later setter calls. The constructor
 * reads every styled attribute first, recycles the TypedArray, then inflates and caches the child
 * views in the lateinit fields, so no setter may run before construction ends. It passes itself to
 * the binding with setActionView, so layout expressions can read ndotFont. canHandleClick keeps
 * its own click timestamp to debounce taps.
 */
package com.taltato.base.wiget

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.DrawableRes
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.ObservableField
import com.taltato.util.R
import ui.binding2.ActionViewBinding
import androidx.core.content.ContextCompat
import androidx.core.widget.ImageViewCompat

class ActionView : ConstraintLayout {
    lateinit var back: ImageView
    lateinit var titleTextView: TextView
    lateinit var subtitle: TextView
    lateinit var right: ImageView
    lateinit var rightLabel: TextView
    constructor(context: Context) : this(context, null, 0)

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context, attrs, defStyleAttr
    ) {
        val typedArray = context.obtainStyledAttributes(
            attrs, R.styleable.ActionView,
            defStyleAttr, 0
        )
        // With no back_icon attribute the default back arrow is used; with no right_icon the id is
        // 0, and setImageResource(0) below leaves the right view without an image.
        val backIcon = typedArray.getResourceId(R.styleable.ActionView_back_icon, R.drawable.ic_back_black)
        val title = typedArray.getString(R.styleable.ActionView_title)
        val backDesc = typedArray.getString(R.styleable.ActionView_back_icon_desc)
        val rightDesc = typedArray.getString(R.styleable.ActionView_right_icon_desc)
        // The android:gravity attribute applies to the title text only, defaulting to
        // CENTER_VERTICAL.
        val titleGravity = typedArray.getInt(R.styleable.ActionView_android_gravity, Gravity.CENTER_VERTICAL)
        val rightIcon = typedArray.getResourceId(R.styleable.ActionView_right_icon, 0)
        val rightTint = typedArray.getColorStateList(R.styleable.ActionView_right_tint)
            ?: ContextCompat.getColorStateList(context, R.color.nt_F0F2F2_87)
        typedArray.recycle()
        // Attaching to this with true adds the inflated views as children, so the bar needs no
        // further addView call.
        val binding = ActionViewBinding.inflate(LayoutInflater.from(context), this, true)
        // ndotFont is initialised before this body runs, because Kotlin runs property initialisers
        // ahead of a secondary constructor's body, so the binding never sees it unset.
        binding.setActionView(this)
        back = binding.backIcon
        titleTextView = binding.titleView
        subtitle = binding.subtitleView
        right = binding.rightIcon
        rightLabel = binding.rightLabel
        back.setImageResource(backIcon)
        if (!backDesc.isNullOrEmpty()) {
            back.contentDescription = backDesc
        }
        if (!rightDesc.isNullOrEmpty()) {
            right.contentDescription = rightDesc
        }
        titleTextView.setSingleLine(true)
        titleTextView.ellipsize = TextUtils.TruncateAt.END
        titleTextView.gravity = titleGravity
        titleTextView.text = title
        // The title doubles as its own accessibility description; setTitle keeps the two in step
        // afterwards.
        titleTextView.contentDescription = title
        right.setImageResource(rightIcon)
        ImageViewCompat.setImageTintList(right, rightTint)
    }

    val ndotFont = ObservableField<Boolean>(true)

    fun setBackIcon(@DrawableRes resId: Int) {
        // An id of 0 leaves the current icon and description untouched.
        if (resId == 0) return
        val context = context
        ContextCompat.getDrawable(context, resId)?.let {
            back.setImageDrawable(it)
        }
        // This replaces any back_icon_desc from XML with the shared back string on every
        // successful call.
        back.contentDescription = context.getString(R.string.back_desc)
    }

    fun setRightIcon(@DrawableRes resId: Int) {
        // Unlike the constructor, a 0 id here hides the icon instead of showing an empty view.
        if (resId == 0) {
            right.visibility = GONE
        } else {
            right.setImageResource(resId)
            right.visibility = VISIBLE
        }
    }

    fun setTitle(title: String?) {
        titleTextView.contentDescription = title
        titleTextView.text = title
    }

    fun setSubtitleText(text: String?) {
        // Null or empty input is ignored, so it cannot hide or clear a subtitle that is already
        // shown.
        if (!text.isNullOrEmpty()) {
            subtitle.text = text
            // The spoken text is header_prefix formatted with the subtitle, not the bare subtitle.
            subtitle.contentDescription = context.getString(R.string.header_prefix, text)
            subtitle.visibility = VISIBLE
        }
    }


    /**
     * Once shown, the label stays visible; no method here hides it again.
     */
    fun setRightLabel(label: String) {
        rightLabel.text = label
        rightLabel.contentDescription = label
        rightLabel.visibility = VISIBLE
    }

    fun setNotNdotFont(ndotFont: Boolean) {
        // The flag is stored as given in the observable that the binding reads.
        this.ndotFont.set(ndotFont)
    }

    fun setRightIconVisible(visible: Boolean) {
        right.visibility = if (visible) VISIBLE else GONE
    }

    fun isRightIconVisible(): Boolean {
        return right.visibility == VISIBLE
    }

    private var lastClickTime = 0L

    /**
     * False for a click that comes within 500 ms of the last accepted one, so a double tap on the
     * bar runs its action once.
     */
    fun canHandleClick(): Boolean {
        val now = android.os.SystemClock.elapsedRealtime()
        if (now - lastClickTime < 500) return false
        lastClickTime = now
        return true
    }
}
