package com.taltato.cardclient

import android.content.ContentProvider
import android.content.ContentValues
import android.database.Cursor
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.util.Log
import logging.WidgetLog
import org.json.JSONObject
import app.remoteviews.BundleValue
import service.binder.WidgetServiceHost

abstract class BaseCardProvider : ContentProvider() {
    // Shared host instance, created once from the application context.
    private val cardStore: Lazy<WidgetServiceHost?> = lazy {
        context?.applicationContext?.let {
            synchronized(WidgetServiceHost::class.java) {
                if (WidgetServiceHost.instance == null) {
                    WidgetServiceHost.instance = WidgetServiceHost(it)
                }
            }
            WidgetServiceHost.instance!!
        }
    }

    private var handler: ClientHandler? = null

    companion object {
        private const val TAG = "NTWidget-Client"

        private const val MSG_ACTION_CLICK = 1
        private const val MSG_ACTION_LONG_CLICK = 2
        private const val MSG_ACTION_CHECK_CHANGE = 3
        private const val MSG_ACTION_LIST_ITEM_CLICK = 4
        private const val MSG_ACTION_LIST_ITEM_LONG_CLICK = 5
        private const val MSG_WIDGET_SIZE_CHANGED = 6
        private const val MSG_WIDGET_UPDATED = 7
        private const val MSG_WIDGET_DELETED = 8
        private const val MSG_CARD_CUSTOM = 9
        private const val MSG_ACTION_PAGE_SELECTED = 10
        private const val MSG_CARD_REFRESH = 16

        private const val DEFAULT_VIEW_ID = 0

        /**
         * Handle the item click or page selected event.
         */
        private fun BaseCardProvider.handleItemClickOrPageSelected(message: Message) {
            Log.i(TAG, "Call handleItemClickOrPageSelected")
            val widgetId = message.arg1
            val extras = message.obj as Bundle? ?: return
            val viewId = extras.getInt("view_id")
            val position = extras.getInt("position", -1)
            parseResultInfo(extras)
            if (viewId == DEFAULT_VIEW_ID || position == -1) {
                WidgetLog.v("Client", "handleItemClickOrPageSelected view id or position is not set")
                return
            }
            when (message.what) {
                MSG_ACTION_PAGE_SELECTED -> {
                    onPageSelected(widgetId, position)
                }
            }
        }
    }

    /**
     * Called when a widget is updated.
     *
     * @param widgetId The ID of the widget that has been updated.
     * @param extras A `Bundle` containing additional information about the update, if any.
     */
    abstract fun onWidgetStatusChanged(widgetId: Int, extras: Bundle?)

    /**
     * Called when the size of a widget changes.
     *
     * @param widgetId The ID of the widget whose size has changed.
     * @param extras A `Bundle` containing additional information about the new size.
     */
    abstract fun onWidgetSizeChanged(widgetId: Int, extras: Bundle?)

    /**
     * Called when a view in the card is clicked.
     *
     * @param widgetId The ID of the widget that is being interacted with.
     * @param result Additional information about the interaction, if any.
     */
    open fun onViewClick(widgetId: Int, result: BundleValue?) {}

    /**
     * Handles list item page selection event.
     *
     * @param widgetId      The ID of the widget.
     * @param pagePosition The index of the selected page.
     */
    open fun onPageSelected(widgetId: Int, pagePosition: Int) {}

    /**
     * Triggered when the host view resumed.
     */
    open fun onHostViewResumed(widgetId: Int) {
    }

    /**
     * Triggered when the host view stopped.
     */
    open fun onHostViewStopped(widgetId: Int) {
    }

    /**
     * Called when a widget with the specified `widgetId` is deleted.
     *
     * @param widgetId The unique identifier of the widget that has been deleted.
     */
    open fun onWidgetDeleted(widgetId: Int) {}

    inner class ClientHandler(looper: Looper) : Handler(looper) {
        override fun handleMessage(msg: Message) {
            when (msg.what) {
                MSG_ACTION_CLICK, MSG_ACTION_LONG_CLICK, MSG_ACTION_CHECK_CHANGE -> {
                    Log.i(TAG, "Call handleViewClick")
                    val widgetId = msg.arg1
                    val extras = msg.obj as Bundle? ?: return
                    val viewId = extras.getInt("view_id")
                    val isChecked = extras.getBoolean("is_checked")
                    val result = parseResultInfo(extras)
                    if (viewId == DEFAULT_VIEW_ID) {
                        WidgetLog.v("Client", "handleViewClick view id is not set")
                        return
                    }
                    when (msg.what) {
                        MSG_ACTION_CLICK -> {
                            onViewClick(widgetId, result)
                        }
                    }
                }
                MSG_ACTION_LIST_ITEM_CLICK, MSG_ACTION_LIST_ITEM_LONG_CLICK, MSG_ACTION_PAGE_SELECTED -> {
                    handleItemClickOrPageSelected(msg)
                }

                MSG_WIDGET_SIZE_CHANGED -> {
                    Log.i(TAG, "Call handleWidgetSizeChanged")
                    msg.getWidgetExtraBundle { widgetId, extras ->
                        Log.i(TAG, "handleWidgetSizeChanged extras = $extras")
                        onWidgetSizeChanged(widgetId, extras)
                    }
                }

                MSG_WIDGET_UPDATED, MSG_WIDGET_DELETED -> {
                    Log.i(TAG, "Call handleWidgetStatusChanged")
                    val widgetId = msg.arg1
                    val extras = msg.obj as Bundle?
                    when (msg.what) {
                        MSG_WIDGET_UPDATED -> {
                            onWidgetStatusChanged(widgetId, extras)
                        }

                        MSG_WIDGET_DELETED -> {
                            onWidgetDeleted(widgetId)
                        }
                    }
                }

                MSG_CARD_CUSTOM -> {
                    Log.i(TAG, "Call handleCustom")
                    msg.getWidgetExtraBundle { widgetId, extras ->
                        val targetMethod = extras.getString("callback_method", "")
                        extras.remove("callback_method")
                        parseResultInfo(extras)
                    }
                }

                MSG_CARD_REFRESH -> {
                    msg.getWidgetExtraBundle { widgetId, extras ->
                        val targetMethod = extras.getString("callback_method", "")
                        extras.remove("callback_method")
                        when (targetMethod) {
                            "onPeriodRefresh" -> {
                                // Periodic refreshes need no handling here.
                            }

                            "onHostViewResumed" -> {
                                onHostViewResumed(widgetId)
                            }

                            "onHostViewStopped" -> {
                                onHostViewStopped(widgetId)
                            }
                        }
                        Log.i(TAG, "Call handleCardRefresh, target method = $targetMethod")
                    }
                }
            }
        }
    }

    final override fun onCreate(): Boolean {
        context?.let {
            handler = ClientHandler(it.mainLooper)
        }
        return true
    }

    final override fun call(method: String, widgetId: String?, extras: Bundle?): Bundle? {
        Log.i(TAG, "Receive method call: $method, widgetId = $widgetId")
        widgetId?.let {
            val message = Message.obtain()
            message.arg1 = widgetId.toInt()
            message.obj = extras
            val what = when (method) {
                "actionClick" -> {
                    MSG_ACTION_CLICK
                }

                "actionCustom" -> {
                    MSG_CARD_CUSTOM
                }

                "actionLongClick" -> {
                    MSG_ACTION_LONG_CLICK
                }

                "actionCheckChange" -> {
                    MSG_ACTION_CHECK_CHANGE
                }

                "actionListItemClick" -> {
                    MSG_ACTION_LIST_ITEM_CLICK
                }

                "actionListItemLongClick" -> {
                    MSG_ACTION_LIST_ITEM_LONG_CLICK
                }

                "widgetSizeChange" -> {
                    MSG_WIDGET_SIZE_CHANGED
                }

                "updateAppWidget" -> {
                    MSG_WIDGET_UPDATED
                }

                "deleteAppWidget" -> {
                    MSG_WIDGET_DELETED
                }

                "actionPageSelected" -> {
                    MSG_ACTION_PAGE_SELECTED
                }

                "actionRefresh" -> {
                    MSG_CARD_REFRESH
                }

                else -> 0
            }
            message.what = what
            handler?.sendMessage(message)
        }
        return super.call(method, widgetId, extras)
    }

    final override fun getType(uri: Uri): String? = null

    final override fun insert(uri: Uri, values: ContentValues?): Uri? = null

    final override fun query(
        uri: Uri,
        projection: Array<out String>?,
        selection: String?,
        selectionArgs: Array<out String>?,
        sortOrder: String?
    ): Cursor? = null

    final override fun update(
        uri: Uri,
        values: ContentValues?,
        selection: String?,
        selectionArgs: Array<out String>?
    ): Int = 0

    final override fun delete(uri: Uri, selection: String?, selectionArgs: Array<out String>?): Int = 0

    /**
     * Runs [block] with the widget id and the extras Bundle carried by this Message.
     * Does nothing if the Message carries no Bundle.
     *
     * @param block Receives the widget id and the extras.
     */
    private inline fun Message.getWidgetExtraBundle(
        block: (Int, Bundle) -> Unit
    ) {
        val widgetId = arg1
        val extras = obj as Bundle? ?: return
        block(widgetId, extras)
    }

    /**
     * Parses the result information from the provided bundle.
     *
     * This method attempts to extract the result information from the given bundle and converts it into a BundleValue.
     * If the result information is not found, it returns null. If it cannot be parsed, the error is logged and
     * the entries read so far are returned.
     *
     * @param bundle The bundle containing the result information.
     * @return The parsed result information as a BundleValue, or null if the result information is not found.
     */
    private fun parseResultInfo(bundle: Bundle): BundleValue? {
        val resultInfo = bundle.getString("result_info") ?: return null
        val result = BundleValue()
        runCatching {
            val jsonObject = JSONObject(resultInfo)
            jsonObject.keys().forEach {
                val value = jsonObject[it]
                result.putValue(it, value)
            }
        }.onFailure {
            WidgetLog.w("Client", "Convert the json to Result info error.", it)
        }
        return result
    }
}
