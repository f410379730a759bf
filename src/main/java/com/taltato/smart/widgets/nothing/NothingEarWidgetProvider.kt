/*
 * Turns widget host callbacks (clicks, page changes, resume, stop, delete and size changes) into
 * calls on WidgetStatusManager.deviceListener and EarWidgetRenderer. Each callback maps
 * methodActionType to a widget id with WidgetStatusManager.offsetWidgetId. It then reads or
 * changes that id's model in the shared deviceListener.widgetModels map and asks updateWidgets to
 * redraw only that id. The widget scale is kept in AppPreferences.widgetRadio, a single value that
 * every callback overwrites before the redraw.
 */
package com.taltato.smart.widgets.nothing

import android.os.Bundle
import app.bigdata.EventLogger
import app.data.AppPreferences
import app.remoteviews.BundleValue
import app.text.DisplayUtils
import com.taltato.cardclient.BaseCardProvider
import com.taltato.event.log.database.entity.EventParams
import ear.widget2.EarWidgetRenderer
import ear.widget2.WidgetStatusManager
import org.json.JSONObject

class NothingEarWidgetProvider : BaseCardProvider() {

    override fun onViewClick(
        methodActionType: Int,
        params: BundleValue?
    ) {
        // If the key is missing, holds a non-Int, or json is not a JSONObject, the result is 0,
        // which matches no branch. Null params give null, which also matches nothing.
        val clickPosition: Int? = params?.let {
            runCatching {
                val jsonInfo = it.json as JSONObject
                (jsonInfo.get("NOTHING_CLICK_ACTION_TYPE") as? Int) ?: 0
            }.getOrDefault(0)
        }
        // Null on any failure; handed to onDeviceConnect as an empty string.
        val lastEarAddress: String? = params?.let {
            // Any exception, including a failed cast to JSONObject, gives null here.
            runCatching {
                (it.json as JSONObject).get("NOTHING_CLICK_WIDGET_ADDRESS").toString()
            }.getOrNull()
        }
        // 1 changes noise mode, 2 rebuilds and reconnects the device, and 3 recomputes the scale
        // from the renderer.
        when (clickPosition) {
            1 -> {
                // Ids of 10000 or less are raised by 10000 before the offset, so 25 becomes 10025
                // while 10025 stays as it is. Branch 2 maps its id with
                // EarWidgetRenderer.toWidgetId instead.
                WidgetStatusManager.deviceListener
                    .setNoiseMode(
                        context,
                        WidgetStatusManager.offsetWidgetId(
                            if (methodActionType <= 10000) {
                                (10000 + methodActionType)
                            } else methodActionType
                        )
                    )
            }

            2 -> {
                val widgetId = WidgetStatusManager.offsetWidgetId(
                    EarWidgetRenderer.toWidgetId(methodActionType)
                )
                val model =
                    WidgetStatusManager.deviceListener
                        .widgetModels[widgetId]

                // The model is rendered with true before connecting. If no model exists, rendering
                // is skipped but onDeviceConnect still runs.
                model?.let { it1 ->
                    EarWidgetRenderer.buildWidget(context, it1, true)
                }

                WidgetStatusManager.deviceListener
                    .onDeviceConnect(
                        context,
                        widgetId,
                        lastEarAddress.orEmpty()
                    )
            }

            3 -> {
                updateWidgetScale(methodActionType, null)
            }
        }
    }

    override fun onPageSelected(methodActionType: Int, pagePosition: Int) {
        WidgetStatusManager.offsetWidgetId(methodActionType).let {
            val model =
                WidgetStatusManager.deviceListener
                    .widgetModels[it]
            // Page 0 sets true and any other page sets false. The same model is then put back
            // under its key.
            model?.let { it1 ->
                it1.setViewPageEarPage(pagePosition == 0)
                WidgetStatusManager.deviceListener
                    .widgetModels.put(it, it1)
            }
        }
    }

    override fun onHostViewResumed(methodActionType: Int) {
        updateWidgetScale(methodActionType, null)
        // updateWidgetScale has already stored the scale, and this writes it again from
        // getWidgetScale. A null context gives 1.0f.
        AppPreferences.widgetRadio = context?.let {
            EarWidgetRenderer.getWidgetScale(
                it, methodActionType
            )
        } ?: 1.0f

        val widgetId: Int = WidgetStatusManager
            .offsetWidgetId(methodActionType)

        // At most one entry can match, the one at widgetId, and only when it is active. onEach is
        // used only for its side effect of clearing isWidgetStop, and the resulting list is
        // discarded.
        WidgetStatusManager.deviceListener.widgetModels
            .entries
            .filter {
                widgetId == it.key && WidgetStatusManager.deviceListener.isWidgetActive(it.key)
            }
            .map { it.value }
            .onEach { model ->
                model.isWidgetStop = false
            }

        WidgetStatusManager.deviceListener
            .updateWidgets(
                context,
                intArrayOf(widgetId)
            )
    }

    override fun onHostViewStopped(methodActionType: Int) {

        AppPreferences.widgetRadio = context?.let {
            EarWidgetRenderer.getWidgetScale(
                it, methodActionType
            )
        } ?: 1.0f

        val widgetId: Int = WidgetStatusManager
            .offsetWidgetId(methodActionType)

        WidgetStatusManager.deviceListener.widgetModels
            .entries
            .filter {
                widgetId == it.key && WidgetStatusManager.deviceListener.isWidgetActive(it.key)
            }
            .map { it.value }
            .onEach { model ->
                model.isWidgetStop = true
                // The current noise mode is saved into noiseLastModel before the model is rebuilt
                // with false.
                model.noiseLastModel = model.noiseModel
                EarWidgetRenderer.buildWidget(context, model, false)
            }

        // Models with isHasNoiseAnimator also pass the filter above, so this saves and rebuilds
        // the same widget again.
        WidgetStatusManager.deviceListener.widgetModels
            .entries
            .filter {
                it.value.isHasNoiseAnimator && widgetId ==
                        it.key && WidgetStatusManager.deviceListener.isWidgetActive(it.key)
            }
            .map { it.value }
            .onEach { model ->
                model.noiseLastModel = model.noiseModel
                EarWidgetRenderer.buildWidget(context, model, false)
            }

        WidgetStatusManager.deviceListener
            .updateWidgets(context, intArrayOf(widgetId))
    }

    override fun onWidgetDeleted(methodActionType: Int) {
        // The removal event is logged before the model is removed from deviceListener.
        EventLogger.instance.logEventParams(
            EventParams(
                "Widget_remove",
                "remove",
                "string"
            ),
            false
        )
        WidgetStatusManager.deviceListener
            .removeWidget(
                context, WidgetStatusManager.offsetWidgetId(methodActionType),
                null
            )
    }

    /**
     * With a Bundle, the smaller of height and width is divided by 172dp in pixels. For example,
     * height 300 and width 200 at density 2 give 200 / 344 ≈ 0.58. A size of 0 keeps the current
     * widgetRadio. With no Bundle, the scale comes from getWidgetScale. A null context leaves the
     * scale at 1.0f in both paths.
     */
    fun updateWidgetScale(methodActionType: Int, params: Bundle?) {
        var scale = 1.0f
        if (params != null) {
            context?.let {
                var size = params.getInt("height")
                val width = params.getInt("width")
                if (width <= size) {
                    size = width
                }
                // scale relative to the 172dp base size
                scale = if (size == 0) {
                    AppPreferences.widgetRadio
                } else {
                    size.toFloat() / DisplayUtils.dpToPx(it, 172f)
                }
            }
        } else {
            context?.let {
                scale = EarWidgetRenderer.getWidgetScale(
                    it,
                    methodActionType
                )
            }
        }
        // The scale is stored globally, and then only this widget's id is redrawn.
        AppPreferences.widgetRadio = scale
        WidgetStatusManager.deviceListener
            .updateWidgets(
                context,
                intArrayOf(WidgetStatusManager.offsetWidgetId(methodActionType))
            )
    }

    /**
     * Status changes and size changes both pass their Bundle to updateWidgetScale.
     */
    override fun onWidgetStatusChanged(methodActionType: Int, params: Bundle?) {
        updateWidgetScale(methodActionType, params)
    }

    override fun onWidgetSizeChanged(methodActionType: Int, params: Bundle?) {
        updateWidgetScale(methodActionType, params)
    }


    companion object
}
