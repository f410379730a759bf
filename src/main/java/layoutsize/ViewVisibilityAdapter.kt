/*
 * Turns the ids of a battery row into LayoutSizeItem entries, each pairing the view found under
 * rootView with its id and resize flags. Both functions list items in the order group, progress,
 * text, charging icon, and give each role the same flags. The group gets margin height, progress
 * and icon get size, and the text gets margin width plus auto text.
 */
package layoutsize

import android.view.View
import com.taltato.smart.widgets.entity.AncBatteryIdItem
import com.taltato.smart.widgets.entity.LayoutSizeItem
import com.taltato.smart.widgets.entity.NewUIBatteryIdItem

/**
 * Builds the size items of one battery row (group, progress, text, charging icon) of the ear
 * widget template, looked up in rootView by the item's ids.
 */
object ViewVisibilityAdapter {

    fun ancBatteryItems(rootView: View, ids: AncBatteryIdItem): List<LayoutSizeItem> {
        return listOf(
            LayoutSizeItem(rootView.findViewById(ids.batteryGroupId), ids.batteryGroupId, isApplyMarginHeight = true),
            LayoutSizeItem(rootView.findViewById(ids.progressBarGroupId), ids.progressBarGroupId, isApplySize = true),
            LayoutSizeItem(rootView.findViewById(ids.batteryTextId), ids.batteryTextId, isApplyMarginWidth = true, isAutoText = true),
            LayoutSizeItem(rootView.findViewById(ids.batteryChargingId), ids.batteryChargingId, isApplySize = true),
        )
    }

    /**
     * Uses the left-side ids with both a high and a low progress view, each a size item, so this
     * list has five entries against the four from ancBatteryItems.
     */
    fun batteryItems(rootView: View, ids: NewUIBatteryIdItem): List<LayoutSizeItem> {
        return listOf(
            LayoutSizeItem(rootView.findViewById(ids.leftBatteryGroup), ids.leftBatteryGroup, isApplyMarginHeight = true),
            LayoutSizeItem(rootView.findViewById(ids.leftHighProgress), ids.leftHighProgress, isApplySize = true),
            LayoutSizeItem(rootView.findViewById(ids.leftLowProgress), ids.leftLowProgress, isApplySize = true),
            LayoutSizeItem(rootView.findViewById(ids.leftBatteryText), ids.leftBatteryText, isApplyMarginWidth = true, isAutoText = true),
            LayoutSizeItem(rootView.findViewById(ids.leftBatteryChargingIv), ids.leftBatteryChargingIv, isApplySize = true),
        )
    }
}
