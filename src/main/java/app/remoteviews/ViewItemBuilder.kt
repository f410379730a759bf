/*
 * Builds the JSON description of a single view item. The init writes the item type, view id and
 * view type into the inherited json. Each setter then writes one more key into that same object,
 * so a builder's output is whatever keys were set before it is read.
 */
package app.remoteviews

import app.json.JsonAction
import app.remoteviews.constants.ItemTypes
import app.remoteviews.constants.PageIndicatorIds

open class ViewItemBuilder(viewId: Int, viewType: String) : JsonAction(4) {
    init {
        json.put("item_type", ItemTypes.viewItem)
        json.put("view_id", viewId)
        json.put("view_type", viewType)
    }

    fun setVisibility(visibility: Int) {
        this.json.put("setVisibility", visibility)
    }

    fun setMarginStart(marginStart: Int) {
        this.json.put("layout_marginStart", marginStart)
    }

    fun setMarginEnd(marginEnd: Int) {
        this.json.put("layout_marginEnd", marginEnd)
    }

    fun setMarginTop(marginTop: Int) {
        this.json.put("layout_marginTop", marginTop)
    }

    fun setLayoutWidth(width: Int) {
        // The special values -1 and -2 become "match_parent" and "wrap_content". Any other width
        // is stored as its decimal string, so 48 becomes "48".
        this.json.put("layout_width", when (width) {
            -1 -> "match_parent"
            -2 -> "wrap_content"
            else -> width.toString()
        })
    }

    fun setLayoutHeight(height: Int) {
        this.json.put("layout_height", when (height) {
            -1 -> "match_parent"
            -2 -> "wrap_content"
            else -> height.toString()
        })
    }

    fun setTranslationY(translationY: Float) {
        // Unlike the other setters, this stores a BundleValue tied to PageIndicatorIds.indicatorId
        // instead of a plain number.
        this.json.put("setTranslationY", BundleValue(PageIndicatorIds.indicatorId, translationY))
    }
}
