package app.ui.listeners

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout

/**
 * Fits one view's layout sizes (size, margins, padding, text size) to the screen through an
 * EQRadarView. The sizes come from the view's layout attributes; wrap_content and match_parent
 * are left alone. Once applied, measured stays true so a later pass doesn't fit them again.
 */
class EQMeasureHelper(context: Context?, attrs: AttributeSet?) {
    var measured = false

    /** True when the layout gives the view padding, which updateChild then fits. */
    var requiresChildUpdate = false

    private var helper: EQRadarView? = null
    private var layoutWidth = 0
    private var layoutHeight = 0
    private var fittedWidth = 0
    private var fittedHeight = 0

    init {
        if (context != null && attrs != null) {
            val ids = intArrayOf(
                android.R.attr.padding, android.R.attr.paddingLeft, android.R.attr.paddingTop,
                android.R.attr.paddingRight, android.R.attr.paddingBottom,
                android.R.attr.layout_width, android.R.attr.layout_height
            )
            ids.sort()
            val a = context.obtainStyledAttributes(attrs, ids)
            layoutWidth = a.getLayoutDimension(ids.indexOf(android.R.attr.layout_width), 0)
            layoutHeight = a.getLayoutDimension(ids.indexOf(android.R.attr.layout_height), 0)
            requiresChildUpdate = ids.indices.any {
                ids[it] != android.R.attr.layout_width && ids[it] != android.R.attr.layout_height && a.hasValue(it)
            }
            a.recycle()
        }
    }

    fun attach(helper: EQRadarView) {
        this.helper = helper
    }

    private fun fit(px: Int): Int = helper?.fit(px) ?: px

    /** The fitted fixed height in pixels, or 0 when the layout gives none. */
    fun measureHeight(params: ViewGroup.LayoutParams?): Int {
        fittedHeight = if (layoutHeight > 0) fit(layoutHeight) else 0
        return fittedHeight
    }

    /** The fitted fixed width in pixels, or 0 when the layout gives none. */
    fun measureWidth(params: ViewGroup.LayoutParams?): Int {
        fittedWidth = if (layoutWidth > 0) fit(layoutWidth) else 0
        return fittedWidth
    }

    fun measure(params: ViewGroup.LayoutParams?): Int = measureHeight(params)

    fun updateChild(child: View, params: ViewGroup.MarginLayoutParams) {
        child.setPadding(fit(child.paddingLeft), fit(child.paddingTop), fit(child.paddingRight), fit(child.paddingBottom))
    }

    fun applyToChild(child: View) {
        if (child is TextView) {
            child.setTextSize(TypedValue.COMPLEX_UNIT_PX, fit(child.textSize.toInt()).toFloat())
        }
        measured = true
    }

    companion object {
        fun applyHorizontalConstraints(adapter: EQMeasureHelper, params: ViewGroup.MarginLayoutParams) {
            params.leftMargin = adapter.fit(params.leftMargin)
            params.rightMargin = adapter.fit(params.rightMargin)
        }

        fun applyVerticalConstraints(adapter: EQMeasureHelper, params: ViewGroup.MarginLayoutParams) {
            params.topMargin = adapter.fit(params.topMargin)
            params.bottomMargin = adapter.fit(params.bottomMargin)
        }

        /** The margins a ConstraintLayout child takes when its anchor is gone. */
        fun applyAlignment(adapter: EQMeasureHelper, params: ViewGroup.MarginLayoutParams) {
            if (params is ConstraintLayout.LayoutParams) {
                params.goneLeftMargin = adapter.fit(params.goneLeftMargin)
                params.goneTopMargin = adapter.fit(params.goneTopMargin)
                params.goneRightMargin = adapter.fit(params.goneRightMargin)
                params.goneBottomMargin = adapter.fit(params.goneBottomMargin)
            }
        }

        fun applyBaseline(adapter: EQMeasureHelper, params: ViewGroup.MarginLayoutParams) {
            if (params is ConstraintLayout.LayoutParams) {
                params.baselineMargin = adapter.fit(params.baselineMargin)
            }
        }

        fun applyDimensions(adapter: EQMeasureHelper, params: ViewGroup.MarginLayoutParams) {
            if (adapter.fittedWidth > 0) params.width = adapter.fittedWidth
            if (adapter.fittedHeight > 0) params.height = adapter.fittedHeight
        }

        /** Start and end margins, only where the layout gives them. */
        fun applyRelativeSides(adapter: EQMeasureHelper, params: ViewGroup.MarginLayoutParams) {
            if (params.isMarginRelative) {
                params.marginStart = adapter.fit(params.marginStart)
                params.marginEnd = adapter.fit(params.marginEnd)
            }
        }
    }
}
