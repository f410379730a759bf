/*
 * Gathers every non-null app widget id stored in the settings table and asks the shared widget
 * updater to refresh those widgets, while initRouter and clear do nothing.
 */
package com.taltato.smart.widgets.router

import android.content.Context
import ear.widget.WidgetUpdater
import app.data.DatabaseRegistry
import widget.SqlWidgetRouter

public class WidgetRouterImpl : SqlWidgetRouter {
    override fun initRouter() {
    }

    override fun clear() {
    }

    override fun freshSqlWidget(context: Context) {
        val ids = DatabaseRegistry.settingDao
            .getAll().orEmpty()
            .mapNotNull { it?.appWidgetId }
            .toIntArray()
        WidgetUpdater.instance.onUpdate(context, ids)
    }
}
