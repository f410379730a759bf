/*
 * Builds the home-screen widget for a pair of earbuds from a WidgetUIModel and pushes it to
 * AppWidgetManager. updateWidget picks a layout through getLayoutId and rescales it through
 * applyLayoutSizes using the widget's option bundle. It then shows one of three groups: earbuds
 * with noise control, earbuds without it, or a not-connected state. It fills that group's battery
 * rows and sets click events that carry the widget id and device address. applyLayoutSizes
 * inflates a local copy of the same layout only to read its design-time sizes, collects
 * LayoutSizeItem entries for the views of the active branch, and hands each to
 * RemoteViewUtil.applyItem with one shared scale.
 */
package ear.widget

import android.appwidget.AppWidgetManager
import android.content.Context
import android.content.res.Configuration
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.RemoteViews
import android.widget.TextView
import com.taltato.base.util.NothingOSUtil
import com.taltato.smart.widgets.R
import com.taltato.smart.widgets.entity.AncBatteryIdItem
import com.taltato.smart.widgets.entity.LayoutSizeItem
import com.taltato.smart.widgets.entity.NewUIBatteryIdItem
import com.taltato.smart.widgets.entity.WidgetUIModel
import java.util.Locale
import kotlin.math.min
import language.LanguageChecker
import layoutsize.ViewVisibilityAdapter
import remoteview.RemoteViewUtil

/**
 * Holds no fields, so each call builds its own RemoteViews and calls for different widget ids do
 * not share state.
 */
object EarWidgetRenderer {
/**
 * Builds a complete RemoteViews and replaces the widget's views with it at the end, so every view
 * a state needs must be set within this one call. Sizes are applied first and visibility and
 * content afterwards. no_device_group and no_switch_open_group are hidden in both branches here.
 */
fun updateWidget(context: Context?, widgetUIModel: WidgetUIModel) {
    val mRemoteViews = RemoteViews(context?.packageName, getLayoutId())
    val appWidgetManager = AppWidgetManager.getInstance(context)
    // The option bundle for this widget id supplies the width and height bounds used for scaling.
    // On releases below Android 12 applyLayoutSizes returns at once, and the layout keeps its XML
    // sizes.
    applyLayoutSizes(widgetUIModel, context, appWidgetManager?.getAppWidgetOptions(widgetUIModel.widgetId), mRemoteViews)
    // The connected branch shows exactly one of has_anc_ear_group and no_anc_ear_group, chosen by
    // hasNoiseFunction, and hides the other.
    if (widgetUIModel.isConnected()) {
        RemoteViewUtil.setVisible(mRemoteViews, R.id.un_connect_group, false)
        RemoteViewUtil.setVisible(mRemoteViews, R.id.no_device_group, false)
        RemoteViewUtil.setVisible(mRemoteViews, R.id.no_switch_open_group, false)
        val hasNoiseFunction = widgetUIModel.hasNoiseFunction()
        RemoteViewUtil.setVisible(mRemoteViews, R.id.has_anc_ear_group, hasNoiseFunction)
        RemoteViewUtil.setVisible(
                mRemoteViews,
                R.id.no_anc_ear_group,
                !hasNoiseFunction
        )
        // The noise-control branch fills the anc_ prefixed views. Each of the three battery calls
        // passes presence, charging state, whether the level method returns 3, the raw battery
        // value and the ids of the row to fill.
        if (hasNoiseFunction) {
            RemoteViewUtil.setEarImage(mRemoteViews, widgetUIModel, R.id.anc_ear_image)

            RemoteViewUtil.setBatteryState(mRemoteViews,
                    widgetUIModel.hasLeftBattery(), widgetUIModel.isLeftCharging,
                    widgetUIModel.leftLevel() == 3,
                    widgetUIModel.batteryLeft,
                    NewUIBatteryIdItem(
                            leftBatteryGroup = R.id.anc_left_battery_group,
                            leftHighProgress = R.id.anc_left_high_progress,
                            leftLowProgress = R.id.anc_left_low_progress,
                            leftBatteryText = R.id.anc_left_battery_text,
                            leftBatteryChargingIv = R.id.anc_left_battery_charging_iv,
                    ))

            // NewUIBatteryIdItem's fields are named left*, but here they carry the right earbud's
            // ids, and below they carry the case's ids; the field names do not restrict which row
            // is filled.
            RemoteViewUtil.setBatteryState(mRemoteViews,
                    widgetUIModel.hasRightBattery(), widgetUIModel.isRightCharging,
                    widgetUIModel.rightLevel() == 3,
                    widgetUIModel.batteryRight,
                    NewUIBatteryIdItem(
                            leftBatteryGroup = R.id.anc_right_battery_group,
                            leftHighProgress = R.id.anc_right_high_progress,
                            leftLowProgress = R.id.anc_right_low_progress,
                            leftBatteryText = R.id.anc_right_battery_text,
                            leftBatteryChargingIv = R.id.anc_right_battery_charging_iv,
                    ))

            RemoteViewUtil.setBatteryState(mRemoteViews,
                    widgetUIModel.hasCaseBattery(), widgetUIModel.isCaseCharging,
                    widgetUIModel.caseLevel() == 3,
                    widgetUIModel.batteryCase,
                    NewUIBatteryIdItem(
                            leftBatteryGroup = R.id.anc_case_battery_group,
                            leftHighProgress = R.id.anc_case_high_progress,
                            leftLowProgress = R.id.anc_case_low_progress,
                            leftBatteryText = R.id.anc_case_battery_text,
                            leftBatteryChargingIv = R.id.anc_case_battery_charging_iv,
                    ))
            // Only the first element of the pair from noiseModelResources, requested in the new
            // ear style, is used; it is the drawable for the noise-mode image.
            mRemoteViews.setImageViewResource(R.id.anc_image, widgetUIModel.noiseModelResources(isEarNewStyle = true).first)

            RemoteViewUtil.setVisible(mRemoteViews, R.id.red_noise, widgetUIModel.isRedNoise())

            // The two click areas send different action strings: the noise group sends
            // CLICK_SET_NOISE_EVENT and the message group sends CLICK_GOTO_APP_EVENT. Both include
            // the widget id and device address so the receiver can tell which widget and device
            // were tapped.
            RemoteViewUtil.setClickEvent(mRemoteViews, widgetUIModel.widgetId, R.id.anc_group, "CLICK_SET_NOISE_EVENT", widgetUIModel.deviceAddress, context)
            RemoteViewUtil.setClickEvent(mRemoteViews, widgetUIModel.widgetId, R.id.anc_ear_msg_group, "CLICK_GOTO_APP_EVENT", widgetUIModel.deviceAddress, context)
        } else {
            // Without noise control the same battery data goes into the un-prefixed row ids. The
            // whole no_anc_ear_group is the only click target, and it always sends
            // CLICK_GOTO_APP_EVENT.
            RemoteViewUtil.setEarImage(mRemoteViews, widgetUIModel, R.id.no_anc_ear_image)

            RemoteViewUtil.setBatteryState(mRemoteViews,
                    widgetUIModel.hasLeftBattery(), widgetUIModel.isLeftCharging,
                    widgetUIModel.leftLevel() == 3,
                    widgetUIModel.batteryLeft,
                    NewUIBatteryIdItem(
                            leftBatteryGroup = R.id.left_battery_group,
                            leftHighProgress = R.id.left_high_progress,
                            leftLowProgress = R.id.left_low_progress,
                            leftBatteryText = R.id.left_battery_text,
                            leftBatteryChargingIv = R.id.left_battery_charging_iv,
                    ))

            RemoteViewUtil.setBatteryState(mRemoteViews,
                    widgetUIModel.hasRightBattery(), widgetUIModel.isRightCharging,
                    widgetUIModel.rightLevel() == 3,
                    widgetUIModel.batteryRight,
                    NewUIBatteryIdItem(
                            leftBatteryGroup = R.id.right_battery_group,
                            leftHighProgress = R.id.right_high_progress,
                            leftLowProgress = R.id.right_low_progress,
                            leftBatteryText = R.id.right_battery_text,
                            leftBatteryChargingIv = R.id.right_battery_charging_iv,
                    ))

            RemoteViewUtil.setBatteryState(mRemoteViews,
                    widgetUIModel.hasCaseBattery(), widgetUIModel.isCaseCharging,
                    widgetUIModel.caseLevel() == 3,
                    widgetUIModel.batteryCase,
                    NewUIBatteryIdItem(
                            leftBatteryGroup = R.id.case_battery_group,
                            leftHighProgress = R.id.case_high_progress,
                            leftLowProgress = R.id.case_low_progress,
                            leftBatteryText = R.id.case_battery_text,
                            leftBatteryChargingIv = R.id.case_battery_charging_iv,
                    ))

            RemoteViewUtil.setClickEvent(mRemoteViews, widgetUIModel.widgetId, R.id.no_anc_ear_group, "CLICK_GOTO_APP_EVENT", widgetUIModel.deviceAddress, context)

        }
    } else {
        // Not connected: only un_connect_group is shown among the top-level groups, and the four
        // others are hidden.
        RemoteViewUtil.setVisible(mRemoteViews, R.id.un_connect_group, true)

        RemoteViewUtil.setVisible(mRemoteViews, R.id.has_anc_ear_group, false)
        RemoteViewUtil.setVisible(mRemoteViews, R.id.no_anc_ear_group, false)
        RemoteViewUtil.setVisible(mRemoteViews, R.id.no_device_group, false)
        RemoteViewUtil.setVisible(mRemoteViews, R.id.no_switch_open_group, false)

        // The three state indicators are set independently from separate model predicates, so
        // which of them appear together depends only on what WidgetUIModel returns.
        RemoteViewUtil.setVisible(mRemoteViews, R.id.connecting_progress, widgetUIModel.isConnecting())
        RemoteViewUtil.setVisible(mRemoteViews, R.id.disconnected_bt, widgetUIModel.isDisconnected())
        RemoteViewUtil.setVisible(mRemoteViews, R.id.fail_text, widgetUIModel.isConnectFail())
        // Unlike the noise image above, this uses the second element of the pair from osEarImage.
        val uiResources = widgetUIModel.osEarImage()
        mRemoteViews.setImageViewResource(R.id.un_connect_image, uiResources.second)

        // The connect action is attached only while disconnected. In the other not-connected
        // states this call sets no click handler on disconnected_bt.
        if (widgetUIModel.isDisconnected()) {
            RemoteViewUtil.setClickEvent(mRemoteViews, widgetUIModel.widgetId, R.id.disconnected_bt, "CLICK_CONNECT_DEVICE_EVENT", widgetUIModel.deviceAddress, context)
        }
    }
    // Pushes the finished views for this widget id. Anything not set on mRemoteViews above keeps
    // the state it has in the chosen layout XML.
    AppWidgetManager.getInstance(context)?.updateAppWidget(widgetUIModel.widgetId, mRemoteViews)
}


/**
 * Returns the ndot layout only when NothingOSUtil.isNothingOS is true and LanguageChecker accepts
 * the current default locale language. The locale is read on every call, so a language change
 * takes effect on the next update. updateWidget and applyLayoutSizes both call this, which keeps
 * the inflated template in step with the layout that is pushed.
 */
fun getLayoutId(): Int {
    return if (NothingOSUtil.isNothingOS && LanguageChecker.isNdotLanguage(Locale.getDefault().language)) {
         R.layout.ear_new_widget_view_ndot
    } else {
         R.layout.ear_new_widget_view
    }
}


/**
 * Derives one square target size in pixels, sets scale to that size divided by the root's XML
 * width, collects the items for the model's state, and applies them all with that scale. A null
 * model selects the no-device items, which match no branch of updateWidget.
 */
fun applyLayoutSizes(widgetUIModel: WidgetUIModel?, context: Context?, bundle: Bundle?, mRemoteViews: RemoteViews) {
    // Below API 31 (Android 12) nothing is scaled or applied.
    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.S) return

    // Anything but a known landscape orientation counts as portrait
    val isPortrait = context?.resources?.configuration?.orientation != Configuration.ORIENTATION_LANDSCAPE
    // Portrait pairs MIN width with MAX height, and landscape pairs MAX width with MIN height, the
    // option values AppWidgetManager reports for each orientation. A null context counts as
    // portrait because the comparison is then against null.
    val widthKey = if (isPortrait)
        AppWidgetManager.OPTION_APPWIDGET_MIN_WIDTH
    else
        AppWidgetManager.OPTION_APPWIDGET_MAX_WIDTH
    val heightKey = if (isPortrait)
        AppWidgetManager.OPTION_APPWIDGET_MAX_HEIGHT
    else
        AppWidgetManager.OPTION_APPWIDGET_MIN_HEIGHT


    // If the context or its resources are null, density is null and both width and height become
    // 0.
    val density = (context?.resources?.displayMetrics)?.density

    // The option values are in dp and are multiplied by density to get pixels. Example: 160 dp at
    // density 2.75 gives 440 px. A missing bundle or key gives 0.
    val width = density?.times(
        (bundle?.getInt((widthKey)) ?: 0)
    )?.toInt() ?: 0

    val height = density?.times(
        (bundle?.getInt(heightKey) ?: 0)
    )?.toInt() ?: 0


    // The smaller side is used, so the layout is scaled as a square. Example: width 440 and height
    // 396 give 396.
    val currentSize = min(width, height)
    // The 2x2 cell dimension is the upper limit for the target size; it falls back to 0 when there
    // is no context.
    val maxSize = context?.resources?.getDimensionPixelSize(R.dimen.widget_new_cell_size_2x2) ?: 0

    // A zero size (no bundle or no context) or one above the limit falls back to maxSize. Examples
    // with maxSize 500: 396 stays 396, 0 becomes 500, and 600 becomes 500.
    val size = if (currentSize in 1..maxSize) {
        currentSize
    } else {
        maxSize
    }


    val list = mutableListOf<LayoutSizeItem>()

    // This view tree is never displayed. It is inflated with no parent so that each view's XML
    // layout params can be read as the design-time reference for scaling.
    val layoutView = LayoutInflater.from(context).inflate(getLayoutId(), null, false)


    //根布局view，全局尺寸
    val rootView = layoutView.findViewById<RelativeLayout>(R.id.root_view)
    // Relies on the root's XML width being a fixed pixel value. Example: size 396 against a width
    // of 440 gives a scale of 0.9.
    val scale = (size * 1f / (rootView.layoutParams.width))
    // The root item comes first so the root is resized and padded before its children. Its scale
    // is set again in the loop at the end.
    list.add(LayoutSizeItem(rootView, R.id.root_view, scale = scale, isApplySize = true, isApplyPadding = true))


    val switchBluetooth = rootView.findViewById<TextView>(R.id.switch_bluetooth)
    // The Bluetooth switch text is scaled in every state, including a null model.
    val switchItems = listOf(LayoutSizeItem(switchBluetooth, R.id.switch_bluetooth, isApplyMarginWidth = true, isApplyMarginHeight = true, isAutoText = true))
    list.addAll(switchItems)

    // With no model, only the widget icon and the select-device prompt are scaled, along with the
    // root and the switch text.
    if (widgetUIModel == null) {
        val widgetIcon = rootView.findViewById<ImageView>(R.id.widget_icon)
        val selectDevice = rootView.findViewById<TextView>(R.id.select_device)
        val items = listOf(
                LayoutSizeItem(widgetIcon, R.id.widget_icon, isApplySize = true, isApplyPadding = true),
                LayoutSizeItem(selectDevice, R.id.select_device, isApplyMarginWidth = true, isApplyMarginHeight = true, isApplyLine = true, isAutoText = true),
        )
        list.addAll(items)
    } else if (widgetUIModel.isConnected()) {
        // The noise-control items use AncBatteryIdItem with the anc_*_battery_progress ids from
        // ViewVisibilityAdapter.ancBatteryItems. updateWidget instead fills the high and low
        // progress ids of these rows.
        if (widgetUIModel.hasNoiseFunction()) {
            val listItems = mutableListOf<LayoutSizeItem>()

            //降噪、否，还有切到应用界面的点击事件
            val itemsEarMsgGroup = mutableListOf<LayoutSizeItem>()
            itemsEarMsgGroup.add(LayoutSizeItem(rootView.findViewById<RelativeLayout>(R.id.anc_ear_msg_group), R.id.anc_ear_msg_group, isApplySize = true, isApplyLine = true))
            itemsEarMsgGroup.add(LayoutSizeItem(rootView.findViewById<ImageView>(R.id.anc_ear_image), R.id.anc_ear_image, isApplySize = true, isApplyPadding = true))
            itemsEarMsgGroup.add(LayoutSizeItem(rootView.findViewById<LinearLayout>(R.id.anc_battery_linear), R.id.anc_battery_linear, isApplyMarginHeight = true))
            itemsEarMsgGroup.addAll(ViewVisibilityAdapter.ancBatteryItems(rootView, AncBatteryIdItem(
                    R.id.anc_left_battery_group,
                    R.id.anc_left_battery_progress,
                    R.id.anc_left_battery_text,
                    R.id.anc_left_battery_charging_iv,
            )))
            itemsEarMsgGroup.addAll(ViewVisibilityAdapter.ancBatteryItems(rootView, AncBatteryIdItem(
                    R.id.anc_case_battery_group,
                    R.id.anc_case_battery_progress,
                    R.id.anc_case_battery_text,
                    R.id.anc_case_battery_charging_iv,
            )))
            itemsEarMsgGroup.addAll(ViewVisibilityAdapter.ancBatteryItems(rootView, AncBatteryIdItem(
                    R.id.anc_right_battery_group,
                    R.id.anc_right_battery_progress,
                    R.id.anc_right_battery_text,
                    R.id.anc_right_battery_charging_iv,
            )))
            listItems.addAll(itemsEarMsgGroup)

            //降噪模式
            val ancGroup = rootView.findViewById<RelativeLayout>(R.id.anc_group)
            val ancImage = rootView.findViewById<ImageView>(R.id.anc_image)
            // The noise-mode group and its image are sized here; updateWidget sets their content
            // and click event.
            val ancGroupItems = listOf(
                    LayoutSizeItem(ancGroup, R.id.anc_group, isApplySize = true, isApplyLine = true, isWidgetStyle17 = true),
                    LayoutSizeItem(ancImage, R.id.anc_image, isApplySize = true, isApplyPadding = true),
            )
            listItems.addAll(ancGroupItems)
            list.addAll(listItems)
        } else {
            // Without noise control, the ear group, its image, the battery container and the left,
            // case and right rows are sized; each row goes through
            // ViewVisibilityAdapter.batteryItems with the same ids updateWidget fills.
            val listItems = mutableListOf<LayoutSizeItem>()
            //中：点击事件
            val noAncEarGroup = rootView.findViewById<RelativeLayout>(R.id.no_anc_ear_group)
            listItems.add(LayoutSizeItem(noAncEarGroup, R.id.no_anc_ear_group, isApplyMarginWidth = true, isApplyMarginHeight = true, isApplyLine = true, isWidgetStyle17 = true))

            val items = listOf(
                    LayoutSizeItem(rootView.findViewById<ImageView>(R.id.no_anc_ear_image), R.id.no_anc_ear_image, isApplySize = true, isApplyPadding = true, isApplyMarginWidth = true, isApplyLine = true),
            )
            listItems.addAll(items)

            //中
            val batteryItems = mutableListOf<LayoutSizeItem>()
            batteryItems.add(LayoutSizeItem(rootView.findViewById<LinearLayout>(R.id.battery_group), R.id.battery_group, isApplyPadding = true, isWidgetStyle17 = true))
            batteryItems.addAll(ViewVisibilityAdapter.batteryItems(rootView,
                    NewUIBatteryIdItem(
                            leftBatteryGroup = R.id.left_battery_group,
                            leftHighProgress = R.id.left_high_progress,
                            leftLowProgress = R.id.left_low_progress,
                            leftBatteryText = R.id.left_battery_text,
                            leftBatteryChargingIv = R.id.left_battery_charging_iv,
                    )
            ))
            batteryItems.addAll(ViewVisibilityAdapter.batteryItems(rootView,
                    NewUIBatteryIdItem(
                            leftBatteryGroup = R.id.case_battery_group,
                            leftHighProgress = R.id.case_high_progress,
                            leftLowProgress = R.id.case_low_progress,
                            leftBatteryText = R.id.case_battery_text,
                            leftBatteryChargingIv = R.id.case_battery_charging_iv,
                    )
            ))
            batteryItems.addAll(ViewVisibilityAdapter.batteryItems(rootView,
                    NewUIBatteryIdItem(
                            leftBatteryGroup = R.id.right_battery_group,
                            leftHighProgress = R.id.right_high_progress,
                            leftLowProgress = R.id.right_low_progress,
                            leftBatteryText = R.id.right_battery_text,
                            leftBatteryChargingIv = R.id.right_battery_charging_iv
                    )
            ))
            listItems.addAll(batteryItems)
            list.addAll(listItems)
        }

    } else {
        //未连接
        val items = mutableListOf<LayoutSizeItem>()
        // Not connected: the ear image container, its background and image, the connect button,
        // the progress indicator and the failure text are all sized regardless of which of them
        // updateWidget later shows.
        val unConnectEarImage = rootView.findViewById<RelativeLayout>(R.id.un_connect_ear_image)

        val disconnectBgView = rootView.findViewById<TextView>(R.id.disconnect_bg_view)
        val unConnectImage = rootView.findViewById<ImageView>(R.id.un_connect_image)
        items.addAll(listOf(
                LayoutSizeItem(unConnectEarImage, R.id.un_connect_ear_image, isApplyLine = true),
                LayoutSizeItem(disconnectBgView, R.id.disconnect_bg_view, isApplySize = true, isApplyPadding = true),
                LayoutSizeItem(unConnectImage, R.id.un_connect_image, isApplySize = true, isApplyPadding = true),
        ))

        val disconnectedBt = rootView.findViewById<TextView>(R.id.disconnected_bt)
        val connectingProgress = rootView.findViewById<ProgressBar>(R.id.connecting_progress)
        items.addAll(listOf(
                LayoutSizeItem(disconnectedBt, R.id.disconnected_bt, isApplySize = true, isApplyPadding = true, isWidgetStyle17 = true, isAutoText = true),
                LayoutSizeItem(connectingProgress, R.id.connecting_progress, isApplySize = true, isApplyPadding = true, isWidgetStyle17 = true),
                LayoutSizeItem(rootView.findViewById<TextView>(R.id.fail_text), R.id.fail_text, isAutoText = true),
        ))

        list.addAll(items)

    }


    // Every item gets the same scale, replacing any scale it was built with, and items are applied
    // in list order: root first, then the switch text, then the branch's views.
    list.forEach {
        it.scale = scale
        RemoteViewUtil.applyItem(mRemoteViews, it)
    }

}
}
