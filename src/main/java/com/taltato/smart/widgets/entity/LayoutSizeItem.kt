/*
 * Describes one view to adjust: the View itself, its id, a scale factor and Boolean flags that
 * default to false.
 */
package com.taltato.smart.widgets.entity

import android.view.View

/**
 * Only scale is a var, so it can change after construction; every flag is nullable, so readers
 * must handle null as well as true and false.
 */
data class LayoutSizeItem(
    val targetView: View,
    val targetViewId: Int,
    var scale: Float? = 0f,
    val setWidth: Boolean? = false,
    val setHeight: Boolean? = false,
    val setMarginStart: Boolean? = false,
    val setMarginEnd: Boolean? = false,
    val setMarginTop: Boolean? = false,
    val setMarginBottom: Boolean? = false,
    val setTextSize: Boolean? = false,
    val setMarginLeft: Boolean? = false,
    val setMarginRight: Boolean? = false,
    val isApplySize: Boolean? = false,
    val isApplyPadding: Boolean? = false,
    val isApplyMarginWidth: Boolean? = false,
    val isApplyMarginHeight: Boolean? = false,
    val isApplyLine: Boolean? = false,
    val isAutoText: Boolean? = false,
    val isWidgetStyle17: Boolean? = false,
)
