/*
 * A RelativeLayout that gives each inflated child AdaptableLayoutParams, each holding its own
 * EQMeasureHelper. Before the normal measure pass, every helper that is not yet measured is
 * attached to one shared EQRadarView. Its measureHeight and measureWidth are then called on the
 * params, and the static EQMeasureHelper steps are applied in a fixed order. Finally the params
 * are written back to the child. In edit mode, or with ignoreMeasure set, the layout behaves as a
 * plain RelativeLayout.
 */
package com.taltato.base.wiget

import app.ui.listeners.EQMeasureHelper
import app.ui.listeners.EQRadarView
import android.content.Context
import android.util.AttributeSet
import android.view.ViewGroup
import android.widget.RelativeLayout

class HighlyAdaptableRelativeLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : RelativeLayout(context, attrs) {
    /**
     * Shared by every child's adapter through attach; its measuring flag is set at the start of
     * each adapter pass.
     */
    val helper = EQRadarView(context, attrs)
    var ignoreMeasure = false

    /**
     * In edit mode children get the standard RelativeLayout params, so the adapter pass finds no
     * AdaptableLayoutParams.
     */
    override fun generateLayoutParams(attrs: AttributeSet?): LayoutParams {
        return if (isInEditMode) {
            super.generateLayoutParams(attrs)
        } else {
            AdaptableLayoutParams(context, attrs)
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        if (!isInEditMode && !ignoreMeasure) {
            helper.measuring = true
            val j = childCount
            for (i in 0 until j) {
                val childAt = getChildAt(i)
                val layoutParams = childAt.layoutParams
                if (layoutParams is AdaptableLayoutParams) {
                    val adapter = layoutParams.adapter
                    // Whether a child is processed again on later measure passes depends on the
                    // adapter's measured flag, which this loop reads but never sets.
                    if (!adapter.measured) {
                        adapter.attach(helper)
                        adapter.measureHeight(layoutParams)
                        adapter.measureWidth(layoutParams)
                        // Steps run as horizontal, vertical, then the optional child update, then
                        // alignment, baseline, dimensions and relative sides.
                        EQMeasureHelper.applyHorizontalConstraints(adapter, layoutParams as ViewGroup.MarginLayoutParams)
                        EQMeasureHelper.applyVerticalConstraints(adapter, layoutParams as ViewGroup.MarginLayoutParams)
                        if (adapter.requiresChildUpdate) {
                            adapter.updateChild(childAt, layoutParams as ViewGroup.MarginLayoutParams)
                        }
                        EQMeasureHelper.applyAlignment(adapter, layoutParams as ViewGroup.MarginLayoutParams)
                        EQMeasureHelper.applyBaseline(adapter, layoutParams as ViewGroup.MarginLayoutParams)
                        EQMeasureHelper.applyDimensions(adapter, layoutParams as ViewGroup.MarginLayoutParams)
                        EQMeasureHelper.applyRelativeSides(adapter, layoutParams as ViewGroup.MarginLayoutParams)
                        adapter.applyToChild(childAt)
                        // Setting the params again makes the child request a new layout with the
                        // adjusted values.
                        childAt.layoutParams = layoutParams
                    }
                }
            }
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
    }

    // Intentionally does nothing.
    fun setNeed(need: Boolean) {}

    inner class AdaptableLayoutParams : LayoutParams {
        val adapter: EQMeasureHelper

        /**
         * Each child's params build their own EQMeasureHelper from that child's XML attributes.
         */
        constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs) {
            adapter = EQMeasureHelper(context, attrs)
        }
    }
}
