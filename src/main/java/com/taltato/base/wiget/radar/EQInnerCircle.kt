/*
 * A plain view that draws one anti-aliased filled circle of the given radius at centerPoint with
 * the public paint, and only while visible. Every constructor runs initView. initView turns
 * drawing on and takes systemPage from isMelvoVanScreen when the context is a BaseActivity;
 * setSystemPage can change it later.
 */
package com.taltato.base.wiget.radar

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.PointF
import android.util.AttributeSet
import android.view.View

import com.taltato.base.view.BaseActivity

class EQInnerCircle : View {
    private var outerRadius = 0f
    private var radius = 0f
    private var systemPage = false

    var mDrag = false
    var paint = Paint()
    private var arcStart = PointF(0f, 0f)
    private var arcEnd = PointF(0f, 0f)
    private var dragPoint = PointF(0f, 0f)
    private var centerPoint = PointF(0f, 0f)

    constructor(context: Context) : super(context) {
        initView(context)
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        initView(context)
    }

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        initView(context)
    }


    private fun initView(context: Context) {
        // Needed so onDraw runs for this view.
        setWillNotDraw(false)
        paint.isAntiAlias = true
        if (context is BaseActivity<*>) {
            systemPage = context.isMelvoVanScreen()
        }
    }

    override fun onDraw(canvas: Canvas?) {
        super.onDraw(canvas)
        if (visibility == VISIBLE && canvas != null) {
            canvas.drawCircle(centerPoint.x, centerPoint.y, radius, paint)
        }
    }

    override fun dispatchDraw(canvas: Canvas?) {
        super.dispatchDraw(canvas)

    }

    fun setSystemPage(systemPage: Boolean) {
        this.systemPage = systemPage
    }

}
