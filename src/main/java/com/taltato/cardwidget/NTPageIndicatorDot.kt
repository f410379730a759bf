/*
 * Draws one dot per page of a ViewPager2 and highlights the current page, blending the highlight
 * into the next dot as the pager scrolls. setPageListener links the view to a pager found under
 * its parent. It registers an adapter observer that rebuilds dot positions, and a page callback
 * that stores the selected page and scroll offset read by onDraw. updateDotPositions centers the
 * row or column of dots in the view and runs again whenever layout bounds change. With fading
 * enabled, the dots fade out after a delay once scrolling stops and return to full opacity while
 * the pager is dragged or settling.
 */
package com.taltato.cardwidget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.PointF
import android.util.AttributeSet
import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.view.animation.AlphaAnimation
import android.view.animation.Animation
import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import attrs.AttrUtils
import com.taltato.smartcenter.R

/**
 * Dot Page Indicator
 * 用于Viewpager2的页面索引指示器
 */
class NTPageIndicatorDot : View {
    private var pager: ViewPager2? = null
    private val dotPaint = Paint().apply {
        isAntiAlias = true
    }
    private val selectedPaint = Paint().apply {
        isAntiAlias = true
    }
    /**
     * Both start at -1 until the first onPageScrolled; onDraw then gives dot 0 an alpha of -1 *
     * 255, which is not positive, so no dot is highlighted.
     */
    private var selectedPage = -1
    private var pageOffset = -1f
    private val dotPositions = ArrayList<PointF>()

    /**
     * Read once at construction, so updateDotPositions does not follow a later layout direction
     * change.
     */
    private val isRtl = resources.configuration.layoutDirection == View.LAYOUT_DIRECTION_RTL

    private var dotRadius = 0f
    private var dotMargin = 0f
    private var fadeDots = false
    /**
     * Compared with LinearLayout.HORIZONTAL and VERTICAL; the default 0 equals HORIZONTAL, and any
     * other value adds no step, leaving every dot at the view's center.
     */
    private var orientation = 0
    private var fadeDelay = 0
    var fadeAnimation: Animation? = null
    /**
     * With fading on, true shows the dots at first and fades them fadeDelay ms after attach, while
     * false starts them transparent until a scroll begins.
     */
    private var appearBegin = true

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        val attrIndices = AttrUtils.mapAttributeIndices(attrs, mapOf(
            AttrUtils.getAttrId(context, "dotRadius") to R.attr.dotRadius,
            AttrUtils.getAttrId(context, "dotMargin") to R.attr.dotMargin,
            AttrUtils.getAttrId(context, "dotFadeDots") to R.attr.dotFadeDots,
            AttrUtils.getAttrId(context, "dotOrientation") to R.attr.dotOrientation,
            AttrUtils.getAttrId(context, "dotFadeDelay") to R.attr.dotFadeDelay,
            AttrUtils.getAttrId(context, "dotAppearBegin") to R.attr.dotAppearBegin,
            AttrUtils.getAttrId(context, "dotDefaultColor") to R.attr.dotDefaultColor,
            AttrUtils.getAttrId(context, "dotSelectColor") to R.attr.dotSelectColor))
        for ((attr, index) in attrIndices) {
            when (attr) {
                R.attr.dotRadius -> {
                    dotRadius = AttrUtils.resolveDimension(context, attrs, index)
                }

                R.attr.dotMargin -> {
                    dotMargin = AttrUtils.resolveDimension(context, attrs, index)
                }

                R.attr.dotFadeDots -> {
                    // A resource reference wins over a literal value; -1 is the fallback returned
                    // when the attribute holds no resource id.
                    val resId = attrs.getAttributeResourceValue(index, -1)
                    fadeDots = if (resId != -1) context.resources.getBoolean(resId)
                    else attrs.getAttributeBooleanValue(index, false)
                }

                R.attr.dotOrientation -> {
                    val resId = attrs.getAttributeResourceValue(index, -1)
                    orientation = if (resId != -1) context.resources.getInteger(resId)
                    else attrs.getAttributeIntValue(index, 0)
                }

                R.attr.dotFadeDelay -> {
                    val resId = attrs.getAttributeResourceValue(index, -1)
                    fadeDelay = if (resId != -1) context.resources.getInteger(resId)
                    else attrs.getAttributeIntValue(index, 0)
                }

                R.attr.dotAppearBegin -> {
                    val resId = attrs.getAttributeResourceValue(index, -1)
                    appearBegin = if (resId != -1) context.resources.getBoolean(resId)
                    else attrs.getAttributeBooleanValue(index, true)
                }

                R.attr.dotDefaultColor -> {
                    val resId = attrs.getAttributeResourceValue(index, -1)
                    // Literal colors go through Color.parseColor, so text it cannot parse throws
                    // during inflation.
                    dotPaint.color = if (resId != -1) context.resources.getColor(resId)
                    else Color.parseColor(attrs.getAttributeValue(index))
                }

                R.attr.dotSelectColor -> {
                    val resId = attrs.getAttributeResourceValue(index, -1)
                    selectedPaint.color = if (resId != -1) context.resources.getColor(resId)
                    else Color.parseColor(attrs.getAttributeValue(index))
                }
            }
        }
        // The view stays invisible until onPageScrollStateChanged sets alpha back to 1 on a
        // non-idle scroll state.
        if (fadeDots && !appearBegin) {
            alpha = 0f
        }
    }

    /**
     * Spaces dot centers by 2 * dotRadius + dotMargin along the chosen axis, then shifts every
     * point to center the set. Example: 3 dots, radius 4 and margin 6 give steps of 14 and x = 28;
     * in a 100 px wide view xOffset is 36, so centers land at 36, 50 and 64, and yOffset = height
     * / 2 centers them vertically. With no pager or adapter the list stays empty and nothing is
     * drawn.
     */
    private fun updateDotPositions() {
        dotPositions.clear()
        pager?.let { viewPager ->
            val adapter = viewPager.adapter
            adapter?.let {
                var x = 0f
                var y = 0f
                for (i in 0 until adapter.itemCount) {
                    dotPositions.add(PointF(x, y))
                    // No step follows the last dot, so x and y end at the span between the first
                    // and last centers, which the offsets below rely on.
                    if (i < adapter.itemCount - 1) {
                        x += (if (orientation == LinearLayout.HORIZONTAL) 2 * dotRadius + dotMargin else 0f)
                        y += if (orientation == LinearLayout.VERTICAL) 2 * dotRadius + dotMargin else 0f
                    }
                }
                if (isRtl && orientation == LinearLayout.HORIZONTAL) {
                    // Page 0 ends up on the right; onDraw indexes by page, so the highlight moves
                    // right to left.
                    dotPositions.reverse()
                }
                val xOffset = (width - x) / 2f
                val yOffset = (height - y) / 2f
                dotPositions.forEach { point ->
                    point.offset(xOffset, yOffset)
                }
            }
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Only the initially visible case schedules a fade; with appearBegin false the view is
        // already transparent.
        if (fadeDots && appearBegin) {
            handler?.postDelayed(fadeRunnable, fadeDelay.toLong())
        }
    }

    /**
     * The animation does not keep its end state on its own, so the listener pins the view's alpha
     * at 0 when it finishes.
     */
    val fadeRunnable = Runnable {
        fadeAnimation = AlphaAnimation(1f, 0f).apply {
            duration = 200
            setAnimationListener(object : Animation.AnimationListener {
                override fun onAnimationStart(animation: Animation?) {}

                override fun onAnimationEnd(animation: Animation?) {
                    this@NTPageIndicatorDot.alpha = 0f
                }

                override fun onAnimationRepeat(animation: Animation?) {}
            })
        }
        startAnimation(fadeAnimation)
    }

    override fun onDraw(canvas: Canvas?) {
        canvas ?: return
        for (i in dotPositions.indices) {
            val point = dotPositions[i]
            canvas.drawCircle(point.x, point.y, dotRadius, dotPaint)
            // The highlight splits between the current and next page by scroll offset: offset 0.25
            // gives 191 on selectedPage and 63 on the next dot, and other dots get 0.
            val alpha = when (i) {
                selectedPage -> ((1 - pageOffset) * 255).toInt()
                selectedPage + 1 -> (pageOffset * 255).toInt()
                else -> 0
            }
            if (alpha > 0) {
                // The layer covers only this dot's bounding square, so the alpha applies just to
                // the highlight circle drawn over the base dot.
                canvas.saveLayerAlpha(point.x - dotRadius, point.y - dotRadius,
                    point.x + dotRadius, point.y + dotRadius, alpha)
                canvas.drawCircle(point.x, point.y, dotRadius, selectedPaint)
                canvas.restore()
            }
        }
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
        // Positions depend on width and height, so they are recomputed only when the bounds
        // change.
        if (changed) updateDotPositions()
    }

    /**
     * 为DotViewpager添加监听，在viewpager滑动到指定位置后同步指定dot的状态。
     */
    fun setPageListener(pagerId: Int) {
        // Must run after the view has a parent and after the pager has its adapter, since
        // findViewById searches only below the parent and the observer is registered only on the
        // adapter present now.
        val parent = this.parent as ViewGroup?
        if (parent == null) {
            Log.w("NTPageIndicatorDot", "no parent view")
            return
        } else {
            this.pager = parent.findViewById(pagerId)
        }
        pager?.adapter?.registerAdapterDataObserver(object : RecyclerView.AdapterDataObserver() {
            override fun onChanged() {
                updateDotPositions()
                invalidate()
            }

            override fun onItemRangeInserted(positionStart: Int, itemCount: Int) = onChanged()

            override fun onItemRangeRemoved(positionStart: Int, itemCount: Int) = onChanged()
        })
        pager?.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {

            override fun onPageScrolled(
                position: Int, positionOffset: Float, positionOffsetPixels: Int) {
                // Redraws only when the position or offset actually changes.
                if (selectedPage != position || pageOffset != positionOffset) {
                    selectedPage = position
                    pageOffset = positionOffset
                    invalidate()
                }
            }

            override fun onPageScrollStateChanged(state: Int) {
                if (fadeDots) {
                    // Idle schedules the fade; dragging or settling cancels any pending or running
                    // fade and restores full opacity.
                    if (state == ViewPager2.SCROLL_STATE_IDLE) {
                        handler?.postDelayed(fadeRunnable, fadeDelay.toLong())
                    } else {
                        handler?.removeCallbacks(fadeRunnable)
                        // Detaching the listener first keeps its end callback from setting alpha
                        // back to 0 once cancel ends the animation.
                        fadeAnimation?.setAnimationListener(null)
                        fadeAnimation?.cancel()
                        alpha = 1f
                    }
                }
            }
        })
        // Before the first layout width and height may be 0; the next layout with changed bounds
        // recomputes the positions.
        updateDotPositions()
    }
}
