package remoteview

import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import android.widget.RemoteViews
import android.widget.TextView
import com.taltato.smart.widgets.EarWidgets
import com.taltato.smart.widgets.entity.LayoutSizeItem
import com.taltato.smart.widgets.entity.NewUIBatteryIdItem
import com.taltato.smart.widgets.entity.WidgetUIModel

/**
 * Fills the ear widget's RemoteViews. GONE is used rather than INVISIBLE, so hidden views take no
 * layout space.
 */
object RemoteViewUtil {

    fun setVisible(views: RemoteViews, viewId: Int, visible: Boolean) {
        views.setViewVisibility(viewId, if (visible) View.VISIBLE else View.GONE)
    }

    /**
     * A tap sends EarWidgets the CLICK_ACTION broadcast with the event type, widget id and device
     * address that its onReceive reads. With no context nothing is attached.
     */
    fun setClickEvent(
        views: RemoteViews,
        widgetId: Int,
        viewId: Int,
        eventType: String,
        deviceAddress: String?,
        context: Context?
    ) {
        if (context == null) return
        val intent = Intent(context, EarWidgets::class.java)
        intent.action = "com.taltato.smart.new.widgets.CLICK_ACTION"
        intent.putExtra("CLICK_EVENT_TYPE", eventType)
        intent.putExtra("CLICK_WIDGET_ID", widgetId)
        intent.putExtra("CLICK_DEVICE_ADDRESS", deviceAddress)
        // Extras do not tell pending intents apart, so each widget and event gets its own request
        // code.
        val pendingIntent = PendingIntent.getBroadcast(
            context,
            (eventType + widgetId).hashCode(),
            intent,
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
        )
        views.setOnClickPendingIntent(viewId, pendingIntent)
    }

    /**
     * Both ears use the third image. A single ear uses the first image if a left battery level
     * exists, otherwise the second.
     */
    fun setEarImage(views: RemoteViews, widgetUIModel: WidgetUIModel, imageId: Int) {
        val earImages = widgetUIModel.osEarImage()
        val image = when {
            widgetUIModel.isDoubleEar() -> earImages.third
            widgetUIModel.hasLeftBattery() -> earImages.first
            else -> earImages.second
        }
        views.setImageViewResource(imageId, image)
    }

    /**
     * The high bar shows the level when isHigh is set, the low bar otherwise; the text reads like
     * "85%".
     */
    fun setBatteryState(
        views: RemoteViews,
        hasBattery: Boolean,
        isCharging: Boolean,
        isHigh: Boolean,
        battery: Int,
        ids: NewUIBatteryIdItem
    ) {
        setVisible(views, ids.leftBatteryGroup, hasBattery)
        setVisible(views, ids.leftHighProgress, isHigh)
        setVisible(views, ids.leftLowProgress, !isHigh)
        views.setProgressBar(if (isHigh) ids.leftHighProgress else ids.leftLowProgress, 100, battery, false)
        views.setTextViewText(ids.leftBatteryText, "$battery%")
        setVisible(views, ids.leftBatteryChargingIv, isCharging)
    }

    /**
     * Writes the sizes the template view has in the layout XML, times item.scale, onto the widget
     * view with the same id. Only the flagged sizes are written. Needs Android S.
     */
    fun applyItem(views: RemoteViews, item: LayoutSizeItem) {
        val scale = item.scale ?: 1f
        val id = item.targetViewId
        val view = item.targetView
        val params = view.layoutParams
        val px = TypedValue.COMPLEX_UNIT_PX
        if (item.setWidth == true) views.setViewLayoutWidth(id, params.width * scale, px)
        if (item.setHeight == true) views.setViewLayoutHeight(id, params.height * scale, px)
        if (params is ViewGroup.MarginLayoutParams) {
            if (item.setMarginStart == true) views.setViewLayoutMargin(id, RemoteViews.MARGIN_START, params.marginStart * scale, px)
            if (item.setMarginEnd == true) views.setViewLayoutMargin(id, RemoteViews.MARGIN_END, params.marginEnd * scale, px)
            if (item.setMarginTop == true) views.setViewLayoutMargin(id, RemoteViews.MARGIN_TOP, params.topMargin * scale, px)
            if (item.setMarginBottom == true) views.setViewLayoutMargin(id, RemoteViews.MARGIN_BOTTOM, params.bottomMargin * scale, px)
            if (item.setMarginLeft == true) views.setViewLayoutMargin(id, RemoteViews.MARGIN_LEFT, params.leftMargin * scale, px)
            if (item.setMarginRight == true) views.setViewLayoutMargin(id, RemoteViews.MARGIN_RIGHT, params.rightMargin * scale, px)
        }
        if (item.setTextSize == true && view is TextView) {
            views.setTextViewTextSize(id, px, view.textSize * scale)
        }
        if (item.isApplySize == true) {
            views.setViewLayoutWidth(id, params.width * scale, px)
            views.setViewLayoutHeight(id, params.height * scale, px)
        }
        if (item.isApplyPadding == true) {
            views.setViewPadding(id, (view.paddingLeft * scale).toInt(), (view.paddingTop * scale).toInt(),
                (view.paddingRight * scale).toInt(), (view.paddingBottom * scale).toInt())
        }
        if (params is ViewGroup.MarginLayoutParams && item.isApplyMarginWidth == true) {
            views.setViewLayoutMargin(id, RemoteViews.MARGIN_START, params.marginStart * scale, px)
            views.setViewLayoutMargin(id, RemoteViews.MARGIN_END, params.marginEnd * scale, px)
        }
        if (params is ViewGroup.MarginLayoutParams && item.isApplyMarginHeight == true) {
            views.setViewLayoutMargin(id, RemoteViews.MARGIN_TOP, params.topMargin * scale, px)
            views.setViewLayoutMargin(id, RemoteViews.MARGIN_BOTTOM, params.bottomMargin * scale, px)
        }
        if (item.isAutoText == true && view is TextView) {
            views.setTextViewTextSize(id, px, view.textSize * scale)
        }
    }
}
