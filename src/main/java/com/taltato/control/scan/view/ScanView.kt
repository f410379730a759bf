/*
 * Shows scanned devices as a swipeable row of ear views on an arc: a lower centre slot and two
 * raised side slots that reach past the screen edges. addItem gives each device a ScanEarData
 * whose position is its index in earDataList and binds it to a free pooled ScanEarView; the first
 * call also runs computeLayout. onTouchEvent turns drags, releases and taps into slideNext or
 * slidePrev, which find views by data position and place them each frame. finishSlideNext or
 * finishSlidePrev then move currentPosition through changePosition, which notifies the
 * ItemClickCallback set by setItemOnClick.
 */
package com.taltato.control.scan.view

import android.content.Context
import android.graphics.PointF
import android.util.AttributeSet
import android.util.Log
import android.view.MotionEvent
import android.view.View
import android.widget.RelativeLayout
import app.bluetooth2.DeviceItemViewModel
import app.device3.DeviceCache
import app.text.DisplayUtils
import scan.ear.NoOpAction
import scan.ear.ScanEarData
import scan.ear.ScanEarProgressAction
import scan.ear.ScanViewResetAction
import app.util.LogHelper
import app.data.AppPreferences
import anim.Animations
import density.DensityUtils
import kotlin.math.abs
import kotlin.math.sqrt

class ScanView : RelativeLayout {

    /**
     * Pool of ear views: 16 are made up front, and addItem adds more when none is free. A view
     * counts as free while getEarData() returns null.
     */
    val earViews = arrayListOf<ScanEarView>()
    /**
     * Holds one entry per added device, in add order. Each entry's position equals its index here,
     * which is how the slide code matches views to neighbours.
     */
    val earDataList = arrayListOf<ScanEarData>()

    var earWidth = 0
    var earHeight = 0
    var topY = 0
    var centerY = 0
    var moveDistance = 0f
    /**
     * Used only in the RTL branches, as part of the extra shift phoneWidth / 2 + earWidth -
     * screenEdgeInset.
     */
    var screenEdgeInset = 0
    /**
     * Index in earDataList of the centred ear; it is changed only through changePosition.
     */
    var currentPosition = 0

    /**
     * Set back to 0 when the single-device entry animation ends.
     */
    var scanState = 0


    /**
     * Screen rectangle of a side slot, used both to place ears and to hit-test taps in
     * onTouchEvent. top is a Float because it comes from the arc formula.
     */
    data class LayoutPoint(
        val left: Int,
        val top: Float,
        val right: Int,
        val bottom: Int
    )

    /**
     * Both are set by computeLayout on the first addItem, so they are initialised whenever
     * earDataList is non-empty.
     */
    lateinit var leftLayout: LayoutPoint
    lateinit var rightLayout: LayoutPoint

    /**
     * Slot centres and the circle through them, all filled by computeLayout; until the first
     * addItem they stay zero.
     */
    var centerPoint = PointF()
    var leftPoint = PointF()
    var arcCenter = PointF()
    var rightPoint = PointF()
    var arcRadius = 0f
    /**
     * How far each side slot reaches past the screen edge: leftLayout starts at -edgeOffset and
     * rightLayout ends at width + edgeOffset.
     */
    var edgeOffset = 0

    /**
     * Runs for both constructors, so the sizes and the 16 pooled views exist before any item
     * arrives. The views are not attached until the first addItem.
     */
    init {
        earViews.clear()
        earDataList.clear()
        edgeOffset = DisplayUtils.dpToPxRounded(context, 56.5f)
        earWidth = DensityUtils.dpToPx(161f)
        earHeight = DensityUtils.dpToPx(191f)
        topY = DensityUtils.dpToPx(316.5f)
        centerY = DensityUtils.dpToPx(453f)
        screenEdgeInset = DensityUtils.dpToPx(116f)

        // 初始化 16 个耳视图供复用
        for (i in 0 until 16) {
            earViews.add(ScanEarView(context))
        }
    }

    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)

    // 添加item到扫描视图
    @Synchronized
    fun addItem(item: DeviceItemViewModel) {
        // The index the new entry will get, so ScanEarData.position always equals its index in
        // earDataList.
        val position = earDataList.size
        val earData = ScanEarData(position, item)

        // The first item triggers computeLayout, which reads width, so the view must already be
        // laid out for the slots to be right. Every pooled view is then attached at the right slot
        // and made transparent.
        if (earDataList.isEmpty()) {
            // 计算布局
            computeLayout()

            // 首次添加视图
            forEachView { view ->
                positionAtRight(view)
                view.alpha = 0f
                addView(view, layoutParams)
            }
        }

        earDataList.add(earData)

        when {
            // With a single item, the ear is bound and shown, then runs over 0..moveDistance for
            // 1000 ms with ScanEarProgressAction and ScanViewResetAction instead of animateEarIn.
            earDataList.size == 1 -> {
                val earView = earViews.find { it.getEarData() == null } ?: return
                earView.setEarData(earData)
                earView.visibility = View.VISIBLE
                // 单个设备时特殊动画
                Animations.animate(
                    floatArrayOf(0f, moveDistance), 1000L,
                    ScanEarProgressAction(this, earView),
                    ScanViewResetAction(this),
                    NoOpAction
                )
            }

            earDataList.size == 2 -> {
                // If no pooled view is free this returns from addItem, which skips the callback.
                // The second item gets no positionAtRight call and relies on the right-slot
                // placement every pooled view got on the first add.
                val earView = earViews.find { it.getEarData() == null } ?: return
                earView.setEarData(earData)
                earView.visibility = View.VISIBLE
                animateEarIn(earView)
            }

            earDataList.size <= 5 -> {
                val earView = earViews.find { it.getEarData() == null } ?: return
                // Items 3 to 5 are bound but shown and faded in only when they land right next to
                // the centred ear. Example: with currentPosition 2, a fourth item gets position 3,
                // and size - 2 = 2 matches. Otherwise the view is left as it is, and slideNext
                // makes it visible once it is two steps ahead.
                earView.setEarData(earData)
                // 只有挨着右边的位置要做动画
                if (currentPosition == earDataList.size - 2) {
                    positionAtRight(earView)
                    earView.visibility = View.VISIBLE
                    animateEarIn(earView)
                }
            }

            else -> { // 空闲视图不够时新建一个
                // From the sixth item on, a new ScanEarView is built, given moveDistance and
                // attached only when the pool has no free view. Unlike items 3 to 5, the view is
                // always moved to the right slot, and it is faded in only when it sits next to the
                // centre.
                var earView = earViews.find { it.getEarData() == null }
                if (earView == null) {
                    earView = ScanEarView(context)
                    earView.setMoveSize(moveDistance)
                    earView.alpha = 0f
                    addView(earView, layoutParams)
                    earViews.add(earView)
                }
                earView.setEarData(earData)
                positionAtRight(earView)

                if (currentPosition == earDataList.size - 2) {
                    earView.visibility = View.VISIBLE
                    animateEarIn(earView)
                }
            }
        }

        LogHelper.log(
            Log.DEBUG,
            "scan problem addItem dataList size:${earDataList.size}"
        )

        // 回调
        val currentData = earDataList[currentPosition]
        // Reports the centred item, not the new one, and only when DeviceCache knows its modelId.
        // The name is uppercased when isDeviceNameAllUpCase is set.
        val deviceInfo = DeviceCache.findDeviceByModelId(currentData.pairItemModel.modelId)
        if (null != deviceInfo) {
            clickCallback.onItemAdded(
                earDataList.size,
                currentPosition,
                if (deviceInfo.isDeviceNameAllUpCase) {
                    deviceInfo.deviceName.uppercase()
                } else {
                    deviceInfo.deviceName
                },
                deviceInfo.isRoboText
            )
        }
    }

    // 初始化布局，计算左右位置
    private fun computeLayout() {
        // Side slot centres sit at topY + earHeight / 2 and the centre slot at centerY + earHeight
        // / 2. Because leftPoint.x + rightPoint.x = width, the sides mirror about centerPoint.x.
        // Example: width 1080, earWidth 480 and edgeOffset 170 give x values 70, 540 and 1010, so
        // moveDistance is 470.
        leftPoint.apply {
            x = earWidth / 2 - edgeOffset.toFloat()
            y = topY.toFloat() + earHeight / 2
        }

        rightPoint.apply {
            x = width.toFloat() - earWidth / 2 + edgeOffset
            y = topY.toFloat() + earHeight / 2
        }

        centerPoint.apply {
            x = width / 2f
            y = centerY.toFloat() + earHeight / 2
        }

        // 计算左右距离（用于滑动）
        moveDistance = abs(centerPoint.x - leftPoint.x)

        // 设置滑动距离
        forEachView { it.setMoveSize(moveDistance) }

        // 计算圆心
        val dX1 = (centerPoint.x - leftPoint.x) * 2
        val dY1 = (centerPoint.y - leftPoint.y) * 2
        val e1 =
            centerPoint.y * centerPoint.y + (centerPoint.x * centerPoint.x -
                    leftPoint.x * leftPoint.x) - leftPoint.y * leftPoint.y

        val dX2 = (rightPoint.x - centerPoint.x) * 2
        val dY2 = (rightPoint.y - centerPoint.y) * 2
        val e2 =
            rightPoint.y * rightPoint.y + (rightPoint.x * rightPoint.x -
                    centerPoint.x * centerPoint.x) - centerPoint.y * centerPoint.y

        // Circumcentre of the three slot centres. Each pair of points gives a
        // perpendicular-bisector equation dX * x + dY * y = e, and the two equations are solved by
        // Cramer's rule. The shared denominator is zero when centerPoint.y equals leftPoint.y or
        // moveDistance is 0. Because the points mirror about width / 2, arcCenter.x equals
        // centerPoint.x.
        arcCenter.apply {
            x = (e1 * dY2 - e2 * dY1) / (dX1 * dY2 - dX2 * dY1)
            y = (e2 * dX1 - e1 * dX2) / (dX1 * dY2 - dX2 * dY1)
        }
        // 半径
        arcRadius =
            sqrt(
                (leftPoint.y - arcCenter.y) * (this.leftPoint.y - this.arcCenter.y) +
                        (arcCenter.x - leftPoint.x) * (this.arcCenter.x - this.leftPoint.x)
            )
        // With arcCenter.x = centerPoint.x, the arc at a horizontal distance of moveDistance
        // passes through leftPoint.y, so top works out to topY. That is the same height a moving
        // ear reaches at the end of a step.
        leftLayout = LayoutPoint(
            -edgeOffset,
            arcCenter.y + sqrt(
                arcRadius * arcRadius - moveDistance * moveDistance
            ) - earHeight / 2,
            earWidth - edgeOffset,
            topY + earHeight
        )
        rightLayout = LayoutPoint(
            width - earWidth + edgeOffset,
            arcCenter.y + sqrt(
                arcRadius * arcRadius - moveDistance * moveDistance
            ) - earHeight / 2,
            width + edgeOffset,
            topY + earHeight
        )
    }

    /**
     * Puts a view at the right slot using absolute x and y. In RTL the x is rightLayout.left - 2 *
     * moveDistance minus phoneWidth / 2 + earWidth - screenEdgeInset, the same expression
     * placeRightEarEdge uses at offset 0.
     */
    private fun positionAtRight(view: ScanEarView) {
        val x = if (layoutDirection == View.LAYOUT_DIRECTION_RTL) {
            rightLayout.left - 2 * moveDistance -
                    (AppPreferences.phoneWidth / 2 + earWidth - screenEdgeInset)
        } else {
            rightLayout.left.toFloat()
        }
        view.x = x
        view.y = rightLayout.top

    }

    // 移动过程中每个设备对应的动画
    // center -> left
    private fun placeLeftEar(view: ScanEarView, offset: Float) {
        // Moves the centred ear toward the left slot as offset goes from 0 to moveDistance.
        // rightLayout.left - moveDistance is the centre slot's left edge when the slots mirror.
        // Example with the numbers above: rightLayout.left is 770, so offset 0 gives 300 and
        // offset 470 gives -170, which is leftLayout.left.
        val x = if (layoutDirection == View.LAYOUT_DIRECTION_RTL) {
            rightLayout.left.minus(offset)
                .minus(moveDistance).minus((AppPreferences.phoneWidth / 2 + earWidth - screenEdgeInset).toFloat())
        } else {
            rightLayout.left.minus(offset).minus(moveDistance)
        }
        view.translationX = x
        // translationY follows the lower half of the circle at arcX. At offset 0 the top is
        // centerPoint.y - earHeight / 2, and at offset moveDistance it is topY.
        val arcX = centerPoint.x - offset
        view.translationY =
            arcCenter.y + sqrt(
                arcRadius * arcRadius - (arcCenter.x - arcX) * (arcCenter.x - arcX)
            ) - earHeight / 2
        view.updateScale(offset, false)
    }

    // center -> right
    private fun placeRightEar(view: ScanEarView, offset: Float) {
        // Mirror of placeLeftEar, used by slidePrev. The centred ear moves from the centre slot at
        // offset 0 to x = rightLayout.left at offset moveDistance, rising along the arc to topY.
        val x = if (layoutDirection == View.LAYOUT_DIRECTION_RTL) {
            rightLayout.left.plus(offset)
                .minus(moveDistance).minus((AppPreferences.phoneWidth / 2 + earWidth - screenEdgeInset).toFloat())
        } else {
            rightLayout.left.plus(offset).minus(moveDistance)
        }
        view.translationX = x
        val arcX = centerPoint.x + offset
        view.translationY =
            arcCenter.y + sqrt(
                arcRadius * arcRadius - (arcCenter.x - arcX) * (arcCenter.x - arcX)
            ) - earHeight / 2
        view.updateScale(offset, false)
    }

    // left -> center
    fun placeRightEarEdge(
        view: ScanEarView,
        offset: Float
    ) {
        // Brings the left-slot ear to the centre. x runs from rightLayout.left - 2 * moveDistance
        // (-170 in the example) to the centre slot, while arcX runs from leftPoint.x to
        // centerPoint.x so the top drops from topY to the centre height. Both edge methods pass
        // true to updateScale.
        val x = if (layoutDirection == View.LAYOUT_DIRECTION_RTL) {
            rightLayout.left.plus(offset)
                .minus(moveDistance * 2).minus((AppPreferences.phoneWidth / 2 + earWidth - screenEdgeInset).toFloat())
        } else {
            rightLayout.left.plus(offset).minus(moveDistance * 2)
        }
        view.translationX = x
        val arcX = arcCenter.x - moveDistance + offset
        view.translationY =
            arcCenter.y + sqrt(
                arcRadius * arcRadius - (arcCenter.x - arcX) * (arcCenter.x - arcX)
            ) - earHeight / 2
        view.updateScale(offset, true)
    }

    // right -> center
    fun placeLeftEarEdge(view: ScanEarView, offset: Float) {
        // Brings the right-slot ear to the centre: x runs from rightLayout.left to
        // rightLayout.left - moveDistance. arcX uses the left-side formula, which gives the same
        // heights because the circle is symmetric about arcCenter.x.
        val x = if (layoutDirection == View.LAYOUT_DIRECTION_RTL) {
            rightLayout.left.minus(offset)
                .minus((AppPreferences.phoneWidth / 2 + earWidth - screenEdgeInset).toFloat())
        } else {
            rightLayout.left.minus(offset)
        }
        view.translationX = x
        val arcX = arcCenter.x - moveDistance + offset
        view.translationY =
            arcCenter.y + sqrt(
                arcRadius * arcRadius - (arcCenter.x - arcX) * (arcCenter.x - arcX)
            ) - earHeight / 2
        view.updateScale(offset, true)
    }

    // 改变当前状态
    @Synchronized
    fun changePosition(position: Int) {
        // Only updates the index and notifies; it moves no views. The caller must keep position
        // within earDataList, or the list lookup throws. The callback fires only when DeviceCache
        // finds the model.
        currentPosition = position
        val earData = earDataList[currentPosition]
        val deviceInfo = DeviceCache.findDeviceByModelId(earData.pairItemModel.modelId)
        if (null != deviceInfo) {
            clickCallback.onPositionChanged(
                currentPosition,
                if (deviceInfo.isDeviceNameAllUpCase) {
                    deviceInfo.deviceName.uppercase()
                } else {
                    deviceInfo.deviceName
                },
                deviceInfo.isRoboText
            )
        }
        LogHelper.log(
            Log.DEBUG,
            "scan problem changePosition :${currentPosition},deviceName:${earDataList[currentPosition].pairItemModel.model},position:${earDataList[currentPosition].position}"
        )
    }

    // 点击事件
    private fun onEarClick(earData: ScanEarData?) {
        // A tap on the centred ear goes to onEarClicked along with the view now showing that
        // position. A tap on a neighbour runs the 300 ms click slide one step, with the direction
        // chosen by comparing positions.
        if (null == earData) {
            return
        }
        val pos = earData.position
        if (pos == currentPosition) { // 点击当前居中显示的
            LogHelper.log(Log.DEBUG , "scan problem onClickEarView currentPosition:${currentPosition},deviceMac:${earData.pairItemModel.address},model:${earData.pairItemModel.model}")
            // 居中显示，直接回调
            val currentEarView = earViews.firstOrNull { it -> it.getEarData()?.position == currentPosition }
            clickCallback.onEarClicked(earData, currentEarView!!)
            return
        } else if (pos > currentPosition) { // 点击右边的
            slideNext(moveDistance, withAnim = false, fromClick = true)
            return
        } else { // 点击左边的
            slidePrev(moveDistance, formxy = false, fromClick = true)
        }

    }

    // ---------------- 滑动动画结束回调 ----------------
    private fun finishSlideNext() {
        // Runs when a completing next-slide ends. The centre index moves one step forward in LTR
        // and one step back in RTL, within the list bounds, so currentPosition matches where the
        // views stopped.
        if (layoutDirection == View.LAYOUT_DIRECTION_RTL) {
            if (currentPosition >= 1) {
                changePosition(currentPosition - 1)
            }
        } else {
            if (currentPosition < earDataList.size - 1) {
                changePosition(currentPosition + 1)
            }
        }
        synchronized(this) {
        }
    }

    /**
     * Mirror of finishSlideNext: it moves back one step in LTR and forward one in RTL, with the
     * same bounds checks.
     */
    private fun finishSlidePrev() {
        // 只改变 currentPosition
        if (layoutDirection == View.LAYOUT_DIRECTION_RTL) {
            if (currentPosition < earDataList.size - 1) {
                changePosition(currentPosition + 1)
            }
        } else {
            if (currentPosition >= 1) {
                changePosition(currentPosition - 1)
            }
        }
        synchronized(this) {
        }
    }

    // ---------------- 滑动逻辑 ----------------
    private fun slideNext(
        offset: Float, withAnim: Boolean,
        fromClick: Boolean
    ) {
        // 只有item数量大于1才能滑动
        if (layoutDirection == View.LAYOUT_DIRECTION_RTL) {
            // There is nothing to slide with fewer than two items, or when the centre is already
            // the last item in reading order. In RTL that last item is index 0.
            if (earDataList.size <= 1 || currentPosition <= 0) return
        } else {
            if (earDataList.size <= 1 || currentPosition >= earDataList.size - 1) return
        }

        // 当前居中的
        val currentView = earViews.firstOrNull { it.getEarData()?.position == currentPosition }
        // Views are picked by data position around currentPosition, with the index offsets negated
        // in RTL. Any of them may be null near the ends, and each one found is made visible before
        // it moves.
        currentView?.visibility = View.VISIBLE
        // 左边的（准备回收的）
        val leftView = if (layoutDirection == View.LAYOUT_DIRECTION_RTL) {
            earViews.firstOrNull { it.getEarData()?.position == currentPosition + 1 }
        } else {
            earViews.firstOrNull { it.getEarData()?.position == currentPosition - 1 }
        }
        leftView?.visibility = View.VISIBLE
        // 右边的（准备移动到居中）
        val rightView = if (layoutDirection == View.LAYOUT_DIRECTION_RTL) {
            earViews.firstOrNull { it.getEarData()?.position == currentPosition - 1 }
        } else {
            earViews.firstOrNull { it.getEarData()?.position == currentPosition + 1 }
        }
        rightView?.visibility = View.VISIBLE
        // 右2位的（准备移动到右边）
        val rightRightView = if (layoutDirection == View.LAYOUT_DIRECTION_RTL) {
            earViews.firstOrNull { it.getEarData()?.position == currentPosition - 2 }
        } else {
            earViews.firstOrNull { it.getEarData()?.position == currentPosition + 2 }
        }
        rightRightView?.visibility = View.VISIBLE

        // 动画
        if (!fromClick) {
            // On release, below half a step the ears run back to 0 in 150 ms and currentPosition
            // is kept. From half a step on they run to moveDistance and finishSlideNext advances.
            // Example with moveDistance 470: a 200 px drag snaps back, while a 240 px drag
            // completes.
            if (withAnim) {
                if (offset < moveDistance / 2) {
                    Animations.animate(
                        floatArrayOf(offset, 0f), 150L,
                        {
                            applySlideNextFrame(
                                leftView,
                                currentView,
                                rightView,
                                rightRightView,
                                it
                            )
                        },
                        { synchronized(this) {} },
                        ScanViewNoopSlideNext
                    )
                } else {
                    Animations.animate(
                        floatArrayOf(
                            offset, moveDistance
                        ), 150L,
                        {
                            applySlideNextFrame(
                                leftView,
                                currentView,
                                rightView,
                                rightRightView,
                                it
                            )
                        },
                        {
                            finishSlideNext()
                        },
                        ScanViewNoopSlideBack
                    )
                }
            } else {
                // During a drag the frame is applied straight from the finger offset with no
                // animation. applySlideNextFrame fades the ear two ahead, slides the next ear to
                // the centre and the centred ear to the left slot, and passes v with true to the
                // left ear's updateAlpha.
                applySlideNextFrame(
                    leftView,
                    currentView,
                    rightView,
                    rightRightView,
                    offset
                )
            }
        } else {
            // A tap on a neighbour always runs a full 0..moveDistance step over 300 ms, then calls
            // finishSlideNext.
            Animations.animate(
                floatArrayOf(0f, moveDistance), 300L,
                {
                    applySlideNextFrame(
                        leftView,
                        currentView,
                        rightView,
                        rightRightView,
                        it
                    )
                },
                { finishSlideNext() },
                ScanViewNoopSlideComplete
            )
        }
    }

    // 抽出每帧动画逻辑
    @Synchronized
    private fun applySlideNextFrame(
        leftView: ScanEarView?,
        currentView: ScanEarView?,
        rightView: ScanEarView?,
        rightRightView: ScanEarView?,
        v: Float
    ) {
        // ----------- 右侧位置 ------------
        rightRightView?.updateAlpha(v, false)

        // ----------- 右侧 -> 居中 ------------
        rightView?.let { placeLeftEarEdge(it, v) }

        // ----------- 居中 -> 左侧 ------------
        currentView?.let { placeLeftEar(it, v) }

        // ----------- 左侧位置 ------------
        leftView?.updateAlpha(v, true)
    }

    /**
     * Mirror of slideNext. The ear on the left (on the right in RTL) comes to the centre via
     * placeRightEarEdge, and the centred ear moves to the right slot via placeRightEar. The
     * outgoing ear and the one two away get updateAlpha. Both release runs here last 300 ms.
     */
    private fun slidePrev(
        offset: Float, formxy: Boolean,
        fromClick: Boolean
    ) {
        // 只有item数量大于1才能滑动
        if (layoutDirection == View.LAYOUT_DIRECTION_RTL) {
            if (earDataList.size <= 1 || currentPosition >= earDataList.size - 1) return
        } else {
            if (earDataList.size <= 1 || currentPosition <= 0) return
        }

        // 当前居中的
        val currentView = earViews.firstOrNull { it.getEarData()?.position == currentPosition }
        currentView?.visibility = View.VISIBLE
        // 左边的（准备移动到居中）
        val leftView = if (layoutDirection == View.LAYOUT_DIRECTION_RTL) {
            earViews.firstOrNull { it.getEarData()?.position == currentPosition + 1 }
        } else {
            earViews.firstOrNull { it.getEarData()?.position == currentPosition - 1 }
        }
        leftView?.visibility = View.VISIBLE
        // 右边的（准备回收的）
        val rightView = if (layoutDirection == View.LAYOUT_DIRECTION_RTL) {
            earViews.firstOrNull { it.getEarData()?.position == currentPosition - 1 }
        } else {
            earViews.firstOrNull { it.getEarData()?.position == currentPosition + 1 }
        }
        rightView?.visibility = View.VISIBLE
        // 左2位的（准备移动到左边）
        val rightRightView = if (layoutDirection == View.LAYOUT_DIRECTION_RTL) {
            earViews.firstOrNull { it.getEarData()?.position == currentPosition + 2 }
        } else {
            earViews.firstOrNull { it.getEarData()?.position == currentPosition - 2 }
        }
        rightRightView?.visibility = View.VISIBLE

        if (!fromClick) {
            if (formxy) {
                // Same half-step rule as slideNext: below moveDistance / 2 the ears return and
                // currentPosition stays; otherwise finishSlidePrev moves it.
                if (offset < moveDistance / 2) {

                    Animations.animate(
                        floatArrayOf(
                            offset, 0f
                        ), 300L,
                        {
                            applySlidePrevFrame(
                                leftView,
                                currentView,
                                rightView,
                                rightRightView,
                                it
                            )
                        },
                        { synchronized(this) {} },
                        ScanViewNoopSlidePrevBack

                    )
                } else {
                    Animations.animate(
                        floatArrayOf(
                            offset, moveDistance
                        ), 300L,
                        {
                            applySlidePrevFrame(
                                leftView,
                                currentView,
                                rightView,
                                rightRightView,
                                it
                            )
                        },
                        { finishSlidePrev() },
                        ScanViewNoopSlidePrevComplete
                    )
                }
            } else {
                applySlidePrevFrame(
                    leftView,
                    currentView,
                    rightView,
                    rightRightView,
                    offset
                )
            }
        } else {
            Animations.animate(
                floatArrayOf(0f, moveDistance), 300L,
                {
                    applySlidePrevFrame(
                        leftView,
                        currentView,
                        rightView,
                        rightRightView,
                        it
                    )
                },
                { finishSlidePrev() },
                ScanViewNoopSlidePrev
            )
        }
    }

    @Synchronized
    private fun applySlidePrevFrame(
        leftView: ScanEarView?,
        currentView: ScanEarView?,
        rightView: ScanEarView?,
        rightRightView: ScanEarView?,
        v: Float
    ) {
        // ---------- rightRightView --------------
        rightRightView?.updateAlpha(v, false)

        // ---------- rightView --------------
        rightView?.updateAlpha(v, true)

        // ---------- currentView --------------
        currentView?.let { placeRightEar(it, v) }

        // ---------- leftView --------------
        leftView?.let { placeRightEarEdge(it, v) }
    }

    //----------- 触摸事件 ----------
    private val touchPoint = PointF()
    /**
     * Becomes true once the finger moves 20 px on either axis or crosses a full step. On release
     * it decides whether the gesture settles a slide or counts as a tap.
     */
    private var isSlide = false

    /**
     * Returns true for the handled actions so the view keeps receiving the gesture; a null event
     * returns false.
     */
    override fun onTouchEvent(event: MotionEvent?): Boolean {
        if (event == null) {
            return false
        }
        // Only DOWN, MOVE, UP and CANCEL are handled; every other action returns false.
        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                // Anchor for the drag offset; MOVE resets it after each full step.
                touchPoint.set(event.x, event.y)
                isSlide = false
            }

            MotionEvent.ACTION_MOVE -> {
                if (!isSlide && (abs(event.x - touchPoint.x) >= 20.0F || abs(event.y - touchPoint.y) >= 20.0F)) {
                    isSlide = true
                }
                // 移动距离超过左右位置，更新居中state，view不动
                if (moveDistance <= abs(event.x - touchPoint.x)) {
                    // After a full step of horizontal drag the centre index changes and the anchor
                    // jumps to the finger, so the offset restarts at zero. isSlide stays set, so the
                    // release still snaps back or completes. Example: with moveDistance 476, a 480
                    // px drag to the left in LTR moves to currentPosition + 1.
                    if (layoutDirection == View.LAYOUT_DIRECTION_RTL) {
                        if (touchPoint.x > event.x) {
                            if (currentPosition - 1 >= 0) {
                                changePosition(currentPosition - 1)
                            }
                        }
                        if (touchPoint.x < event.x) {
                            if (currentPosition + 1 < earDataList.size) {
                                changePosition(currentPosition + 1)
                            }
                        }
                    } else {
                        if (touchPoint.x < event.x) {
                            if (currentPosition - 1 >= 0) {
                                changePosition(currentPosition - 1)
                            }
                        }
                        if (touchPoint.x > event.x) {
                            if (currentPosition + 1 < earDataList.size) {
                                // 左滑跳转到下一个
                                changePosition(currentPosition + 1)
                            }
                        }
                    }
                    touchPoint.x = event.x
                    touchPoint.y = event.y
                    isSlide = true
                }

                // The offset from the current anchor drives one direct frame. A finger right of
                // the anchor calls slidePrev, and a finger left of it calls slideNext. Example:
                // anchor 500 and finger 380 give slideNext(120).
                val h = abs(event.x - touchPoint.x)
                if (event.x > touchPoint.x) {
                    slidePrev(h, formxy = false, fromClick = false)
                }
                if (event.x < touchPoint.x) {
                    slideNext(h, withAnim = false, fromClick = false)
                }
            }

            MotionEvent.ACTION_UP -> {
                // Without a slide, UP counts as a tap and is hit-tested against the left slot, the
                // centre and the right slot, in that order. The first region containing the point
                // consumes the event even when no item sits there.
                if (isSlide) {
                    settleSlide(event)
                } else {
                    // 点击事件
                    if (earDataList.size > 0) {
                        // left
                        val leftPoint = PointF(event.x, event.y)
                        // The left region is everything up to leftLayout.right inside its vertical
                        // band. In the example that bound is 310 and the centre region spans 300
                        // to 780, so where the bands overlap, x from 300 to 310 goes to the left
                        // item.
                        leftLayout.let { layout ->
                            if (leftPoint.x <= layout.right && leftPoint.y >= layout.top && leftPoint.y <= layout.bottom) {
                                if (earDataList.size > currentPosition - 1 && currentPosition > 0) {
                                    onEarClick(earDataList[currentPosition - 1])
                                }
                                return true
                            }
                        }
                        // center
                        val midPoint = PointF(event.x, event.y)
                        // The centre region is the earWidth by earHeight box around centerPoint,
                        // which spans centerY to centerY + earHeight vertically.
                        if (midPoint.x >= centerPoint.x - earWidth / 2 && midPoint.x <= centerPoint.x + earWidth / 2 &&
                            midPoint.y >= centerPoint.y - earHeight / 2 && midPoint.y <= centerPoint.y + earHeight / 2
                        ) {
                            if (earDataList.size > currentPosition && currentPosition >= 0) {
                                onEarClick(earDataList[currentPosition])
                            }
                            return true
                        }
                        // right
                        val rightPoint = PointF(event.x, event.y)
                        // The right region is everything from rightLayout.left inside the side
                        // band, which is 770 in the example. So x from 770 to 780 in the overlap
                        // has already gone to the centre.
                        rightLayout.let { layout ->
                            if (rightPoint.x >= layout.left && rightPoint.y >= layout.top && rightPoint.y <= layout.bottom) {
                                if (earDataList.size > currentPosition + 1 && currentPosition >= 0) {
                                    onEarClick(earDataList[currentPosition + 1])
                                }
                                return true
                            }
                        }
                    }
                }
            }

            // A cancelled drag is settled like a release so the ears are not left half-way; a
            // cancelled tap does nothing.
            MotionEvent.ACTION_CANCEL -> {
                if (isSlide) {
                    settleSlide(event)
                }
            }

            else -> return false
        }
        return true
    }

    /**
     * 抬手后根据滑动距离回弹或切换: on release or cancel, slidePrev or slideNext compares the offset
     * with moveDistance / 2 to decide between snapping back and completing.
     */
    private fun settleSlide(event: MotionEvent) {
        val h = abs(event.x - touchPoint.x)
        if (event.x > touchPoint.x) {
            slidePrev(h, formxy = true, fromClick = false)
        }
        if (event.x < touchPoint.x) {
            slideNext(h, withAnim = true, fromClick = false)
        }
    }

    // 遍历所有耳视图
    private inline fun forEachView(action: (ScanEarView) -> Unit) {
        for (view in earViews) {
            action(view)
        }
    }

    /**
     * Fades the view in over 300 ms through EarMoveAnimator. It makes the same updateAlpha(v,
     * false) call that slideNext applies to the ear two steps ahead.
     */
    private fun animateEarIn(view: ScanEarView) {
        Animations.animate(
            floatArrayOf(0f, moveDistance), 300L, EarMoveAnimator(view)
        )
    }

    /**
     * Must be set through setItemOnClick before addItem, changePosition or a centre tap, because
     * reading an unset lateinit property throws.
     */
    private lateinit var clickCallback: ItemClickCallback
    fun setItemOnClick(callback: ItemClickCallback) {
        this.clickCallback = callback
    }

    /**
     * Hooks for the host: a tap on the centre ear, the count and centred item after each add, and
     * each change of the centred item. Names arrive already uppercased when the device asks for
     * it.
     */
    interface ItemClickCallback {
        fun onEarClicked(earData: ScanEarData, earView: ScanEarView)
        fun onItemAdded(count: Int, position: Int, name: String, isRoboText: Boolean)
        fun onPositionChanged(position: Int, name: String, isRoboText: Boolean)
    }
}
