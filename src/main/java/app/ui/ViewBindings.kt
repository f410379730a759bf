/*
 * Data-binding adapters that map layout attributes onto Android views: copyable-text context
 * menus, Glide image loading, colors, fonts, visibility, click wrappers, and screen-scaled sizes,
 * margins and padding. Every method is a static adapter or helper on one object, and none calls
 * another. The sizing adapters scale design values by a factor derived from screen data, either
 * from DisplayUtils.getScreenInfo or from ScreenUtils and the display density. Two of them defer
 * the actual change with view.post, so it runs from the view's message queue after the current
 * pass rather than during binding.
 */
package app.ui

import android.content.ClipData
import android.content.ClipboardManager
import android.graphics.Color
import android.graphics.Typeface
import android.text.SpannableString
import android.text.style.UnderlineSpan
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.res.ResourcesCompat
import androidx.databinding.BindingAdapter
import app.click.ClickActionListener
import app.text.DisplayUtils
import app.ui2.WebContextHandler
import com.blankj.utilcode.util.ScreenUtils
import com.bumptech.glide.Glide
import com.taltato.base.view.BaseActivity
import com.taltato.base.wiget.HighlyAdaptableConstraintLayout
import com.taltato.base.wiget.RoundTextView
import com.taltato.util.R

object ViewBindings {




    /**
     * Copyable Text Support Helper
     * Wires a view to show a context menu on long press (if context is BaseActivity).
     */
    @BindingAdapter("onCopyableText")
    @JvmStatic
    fun View.bindCopyableText(value: String?) {
        // Null or empty text leaves the view untouched, so no menu and no handler are created for
        // it.
        if (value.isNullOrEmpty()) return

        // Only a BaseActivity holds the contextMenuActions map; views hosted in any other context
        // get nothing.
        if (context is BaseActivity<*>) {
            val activity = context as BaseActivity<*>
            val view = this

            // Unregistering first and then registering leaves the view registered exactly once
            // when the adapter runs again for the same view.
            activity.unregisterForContextMenu(view)
            activity.registerForContextMenu(view)
            view.tag = value

            val handler = object : WebContextHandler {
                override fun populateContextMenu(menu: android.view.ContextMenu) {
                    // Menu item 10000 shows the text itself as a disabled header; item 10001 is
                    // the copy action and carries the text in titleCondensed.
                    menu?.add(0, 10000, 0, value)?.isEnabled = false
                    menu?.add(0, 10001, 1, android.R.string.copy)?.titleCondensed =
                        value
                }

                // The chosen string is placed on the clipboard as plain text with the label
                // "Label".
                override fun onLinkSelected(link: String) {
                    val clipboard = activity.getSystemService("clipboard") as ClipboardManager
                    clipboard.setPrimaryClip(ClipData.newPlainText("Label", link))
                }
            }
            // Handlers are keyed by the text itself, so two views that bind the same text share
            // one entry, and the later handler replaces the earlier one.
            activity.contextMenuActions[value] = handler
        }
    }

    @BindingAdapter("userIcon")
    @JvmStatic
    fun ImageView.loadImage(icon: Int?) {
        // A null or 0 resource id clears the image instead of asking Glide to load id 0.
        if (icon == null || icon == 0) {
            this.setImageDrawable(null)
        } else {
            Glide.with(this).load(icon).into(this)
        }
    }


    @BindingAdapter("userImageUrl")
    @JvmStatic
    fun ImageView.loadImageUrl(url: String?) {
        Glide.with(this).load(url).into(this)
    }

    /**
     * Takes a drawable resource id; null or 0 clears the drawable.
     */
    @BindingAdapter("setImageRes")
    @JvmStatic
    fun ImageView.setImageResourceOrClear(resId: Int?) {
        if (resId == null || resId == 0) {
            this.setImageDrawable(null)
        } else {
            this.setImageResource(resId)
        }
    }

    @BindingAdapter("setViewBg")
    @JvmStatic
    fun RoundTextView.setBackgroundColorOrClear(res: Int?) {
        // The value is used directly as a color int, not as a resource id. Null becomes
        // transparent, and 0 is already the transparent color.
        if (res == null || res == 0) {
            this.setBackgroundColor(Color.TRANSPARENT)
        } else {
            this.setBackgroundColor(res)
        }
    }

    @BindingAdapter("setTextColorRes")
    @JvmStatic
    fun RoundTextView.setTextColorOrClear(res: Int?) {
        if (res == null || res == 0) {
            this.setTextColor(Color.TRANSPARENT)
        } else {
            this.setTextColor(res)
        }
    }


    @BindingAdapter("userFont")
    @JvmStatic
    fun applyBottomMargin(view: View?, iseuicc: Boolean?) {
        if (view == null) return
        if (iseuicc == null) return
        val layoutParams = view.layoutParams
        if (layoutParams is ViewGroup.MarginLayoutParams) {
            val screenInfo = DisplayUtils.getScreenInfo(view.context)
            // Integer part of second / third from the screen info, divided by 920 below. For
            // example, 1840 / 2 gives 920 and a scale of 1.0.
            val dp = (screenInfo.second.toFloat() / screenInfo.third.toFloat()).toInt()
            val scale = 1f * dp / 920
            // When the first flag is set, the margin is a fixed 26 scaled units and the navigation
            // bar is ignored.
            if (screenInfo.first) {
                layoutParams.bottomMargin = DisplayUtils.dpToPxScaled(view.context, 26f, scale)
            } else {
                val nav = DisplayUtils.getNavigationBarHeight(view.context.resources)
                val nav2 =
                    if (iseuicc == true) 0 else DisplayUtils.dpToPxScaled(view.context, 24f, scale)
                // With no navigation bar height, 26 scaled units stand in for it. Otherwise the
                // bar's height is used as is, and nav2 is added in both cases.
                val bottomMargin = if (nav == 0) {
                    DisplayUtils.dpToPxScaled(view.context, 26f, scale) + nav2
                } else {
                    nav + nav2
                }
                layoutParams.bottomMargin = bottomMargin
            }
            // Assigning the params back is what triggers a new layout with the new margin.
            view.layoutParams = layoutParams
        }
    }


    @BindingAdapter("updatecard")
    @JvmStatic
    fun refreshLayout(view: HighlyAdaptableConstraintLayout, update: Boolean?) {
        if (update == null) return
        // Any non-null value, true or false, turns off the helper's animation and redraws the
        // layout. Only null skips this.
        view.helper.setAnimated(false)
        view.invalidate()
    }

    @BindingAdapter("android:visible")
    @JvmStatic
    fun setVisibleIf(view: View, visible: Boolean?) {
        // Null counts as false, so an unset binding hides the view and frees its space.
        view.visibility = if (visible == true) {
            View.VISIBLE
        } else {
            View.GONE
        }
    }

    @BindingAdapter("android:invisible")
    @JvmStatic
    fun setInvisibleIf(view: View, visible: Boolean?) {
        // Same as android:visible, but a hidden view keeps its space in the layout.
        view.visibility = if (visible == true) {
            View.VISIBLE
        } else {
            View.INVISIBLE
        }
    }

    @JvmStatic
    fun setBoldFont(view: TextView) {
        // Passes true for both typeface flags, while setRegularFont passes false for both.
        val bold: Boolean? = true
        if (bold == true) {
            view.setTypeface(
                DisplayUtils.getNdot57Typeface(view.context, true, true),
                Typeface.NORMAL
            )
        } else {
            view.setTypeface(Typeface.DEFAULT, Typeface.NORMAL)
        }
    }

    @JvmStatic
    fun setRegularFont(view: TextView) {
        val regular: Boolean? = true
        if (regular == true) {
            view.setTypeface(
                DisplayUtils.getNdot57Typeface(view.context, false, regular == false),
                Typeface.NORMAL
            )
        } else {
            view.setTypeface(Typeface.DEFAULT, Typeface.NORMAL)
        }
    }

    @BindingAdapter("monoCase")
    @JvmStatic
    fun setMonoFontStyle(view: TextView, monoCase: Boolean?) {
        if (monoCase == true) {
            // The true branch leaves isAllCaps as it was; only the fallback font clears it.
            view.setTypeface(DisplayUtils.getNdot55Typeface(view.context, true, true), Typeface.NORMAL)
        } else {
            view.setTypeface(
                ResourcesCompat.getFont(view.context, R.font.lettera_monoll_regular),
                Typeface.NORMAL
            )
            view.isAllCaps = false
        }
    }

    @JvmStatic
    fun setMonoFont(view: TextView) {
        val mono: Boolean? = true
        if (mono == true) {
            view.setTypeface(
                DisplayUtils.getNdot55Typeface(view.context, false, mono == false),
                Typeface.NORMAL
            )
        } else {
            view.setTypeface(
                ResourcesCompat.getFont(view.context, R.font.lettera_monoll_regular),
                Typeface.NORMAL
            )
        }
    }

    @BindingAdapter("throttledOnClick")
    @JvmStatic
    fun View.setThrottledClickListener(listener: View.OnClickListener?) {
        // The listener is wrapped even when it is null. Setting a click listener also makes the
        // view clickable.
        this.setOnClickListener(ClickActionListener(this, listener, 1))
    }

    @BindingAdapter("throttledOnGroupClick")
    @JvmStatic
    fun ViewGroup.setThrottledGroupClickListener(listener: View.OnClickListener?) {
        // Group variant; it uses ViewClickHandler with 0 where the single-view version uses
        // ClickActionListener with 1.
        this.setOnClickListener(ViewClickHandler(this, listener, 0))

    }

    @BindingAdapter("itemWidth", "itemHeight", "paTopSize", "paBotSize", "paLeftSize", "paRightSize", "paSizeStart", "paSizeEnd", requireAll = false)
    @JvmStatic
    fun applyScaledMargins(view: View, itemWidth: Int?, itemHeight: Int?, paTopSize: Int?, paBotSize: Int?, paLeftSize: Int?, paRightSize: Int?, paSizeStart: Int?, paSizeEnd: Int?) {
        // Missing sizes become 0, but paSizeStart and paSizeEnd are passed on still nullable.
        val safeWidth = itemWidth ?: 0
        val safeHeight = itemHeight ?: 0
        val safeTopSize = paTopSize ?: 0
        val safeBotSize = paBotSize ?: 0
        val safeLeftSize = paLeftSize ?: 0
        val safeRightSize = paRightSize ?: 0

        val screenInfo = DisplayUtils.getScreenInfo(view.context)
        // The division here is Int / Float before truncation. For example, 1840 / 2.0 gives 920
        // and a scale of 1.0.
        val dp = (screenInfo.second.toInt() / screenInfo.third.toFloat()).toInt()
        val scale = 1f * dp / 920

        // The applier is posted, so the sizes apply after the current pass, once the view is
        // attached and has its layout params.
        view.post(ViewInsetsApplier(view, safeWidth, scale, safeHeight, safeTopSize, safeBotSize, paSizeStart, paSizeEnd, safeLeftSize, safeRightSize))
    }


    @BindingAdapter("whs", "wh", "ps", "pts", "pbs", "scaleParams", requireAll = false)
    @JvmStatic
    fun applyScaledLayoutParams(view: View, whs: Float?, wh: Float?, ps: Float?, pts: Float?, pbs: Float?, scaleParams: Float?) {
        val screenWidth = ScreenUtils.getScreenWidth()
        val screenHeight = ScreenUtils.getScreenHeight()
        // Int / Float gives a fractional factor. A screen height of 2300 gives 2.5.
        val floatValue = screenHeight / 920f

        // Throws if the view's params are not MarginLayoutParams.
        val layoutParams = view.layoutParams as ViewGroup.MarginLayoutParams

        // Null or -0.0001f marks a value as unset. Any other value, including 0, is scaled by the screen height / 920.
        // For example, 100 with a screen height of 1840 gives 200.
        if (wh != null && wh != -0.0001f) {
            layoutParams.height = (wh * floatValue).toInt()
        }

        if (whs != null && whs != -0.0001f) {
            layoutParams.width = (whs * floatValue).toInt()
        }

        if (pbs != null && pbs != -0.0001f) {
            // Attribute-to-field mapping: pbs sets marginStart, scaleParams sets marginEnd, pts
            // sets the bottom margin and ps sets the top margin.
            layoutParams.marginStart = (pbs * floatValue).toInt()
        }

        if (scaleParams != null && scaleParams != -0.0001f) {
            layoutParams.marginEnd = (scaleParams * floatValue).toInt()
        }

        if (pts != null && pts != -0.0001f) {
            layoutParams.bottomMargin = (pts * floatValue).toInt()
        }

        if (ps != null && ps != -0.0001f) {
            layoutParams.topMargin = (ps * floatValue).toInt()
        }

        view.layoutParams = layoutParams

        val paddingBottom = view.paddingBottom
        val paddingTop = view.paddingTop
        val paddingStart = view.paddingStart
        val paddingEnd = view.paddingEnd
        // Writes back the view's own current relative padding; the values are not scaled.
        view.setPaddingRelative(
            paddingStart,
            paddingTop,
            paddingEnd,
            paddingBottom
        )
    }


    @BindingAdapter("viewWidth", "viewHeight", "paSizeStart", "paSizeEnd", requireAll = false)
    @JvmStatic
    fun applyScaledPadding(view: View, width: Int?, height: Int?, pSizeStart: Int?, pSizeEnd: Int?) {
        val safeWidth = width ?: 0
        val safeHeight = height ?: 0

        val densityDpi = view.resources.displayMetrics.density
        // Screen width in dp, truncated, then divided by 414. For example, 1080 px at density 2.5
        // gives 432 dp and a scale of about 1.043.
        val dp = (ScreenUtils.getScreenWidth() / densityDpi).toInt()
        val scale = 1f * dp / 414

        // Only width, height and the start and end sizes are supplied; the four other inset
        // arguments are fixed at 0.
        view.post(ViewMarginApplier(view, safeWidth, scale, safeHeight, 0, 0, pSizeStart, pSizeEnd, 0, 0))
    }

    @BindingAdapter("lineSpacingCompensated")
    @JvmStatic
    fun setLineSpacingCompensated(view: TextView, spacingDp: Int?) {
        spacingDp?.let {
            val spacingPx = DisplayUtils.dpToPx(view.context, it)

            // The tag records that compensation was done, so rebinding does not add the padding
            // again.
            if (view.text != null && view.getTag(R.id.text_padding_tag) == null) {
                // Code to measure the height of text
                val savedText = view.text
                // Measures a single space with unspecified specs to get one line's natural height,
                // then restores the text. This happens before the line spacing changes, so the
                // height is not affected by it.
                view.text = " "
                view.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED)
                val height = view.measuredHeight
                view.text = savedText

                // A multiplier of 0 drops the natural line height, so spacingPx alone sets the
                // spacing.
                view.setLineSpacing(spacingPx.toFloat(), 0f)

                // If one line is shorter than the spacing, half the gap goes above and half below.
                // For example, 60 px spacing and a 40 px line add 10 px to each side.
                if (height < spacingPx) {
                    val padding = (spacingPx - height) / 2
                    view.setPadding(
                        view.paddingLeft,
                        view.paddingTop + padding,
                        view.paddingRight,
                        view.paddingBottom + padding
                    )
                }
                view.setTag(R.id.text_padding_tag, "tag")
            }
        }
    }


    @BindingAdapter("underlinedText")
    @JvmStatic
    fun setUnderlinedText(textView: TextView, text: String?) {
        // Null leaves the current text unchanged; otherwise the whole string is underlined.
        if (text != null) {
            val content = SpannableString(text)
            content.setSpan(UnderlineSpan(), 0, content.length, 0)
            textView.text = content
        }
    }


    @BindingAdapter("isSelected")
    @JvmStatic
    fun setSelectedIf(view: android.view.View, isSelected: Boolean?) {
        // Null deselects the view.
        view.isSelected = isSelected == true
    }

    @JvmField
    var lastClickTime = 0L
    @BindingAdapter("setSize")
    @JvmStatic
    fun setSize(view: View, w: Int, h: Int) {
        val layoutParams = view.layoutParams
        layoutParams.height = h
        layoutParams.width = w
    }
}
