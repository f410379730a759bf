/*
 * Exposes the widget table of SmartVoiceDatabase to other components as a ContentProvider.
 * onCreate stores the WidgetDao in a companion field that every operation reads, so calls made
 * before onCreate runs, or without a context, do nothing or return null. insert and query accept
 * only the exact path widgets_id under an authority built from the package name plus ".database".
 * delete takes the widget id from the last path segment.
 */
package com.taltato.database.dao

import android.content.ContentProvider
import android.content.ContentUris
import android.content.ContentValues
import android.content.UriMatcher
import android.database.Cursor
import android.net.Uri
import app.database.dao.WidgetDao
import com.taltato.database.entity.WidgetItem
import com.taltato.database.manager.SmartVoiceDatabase

class WidgetContentProvider : ContentProvider() {
    companion object {
        val widgetUriBuilder = { author: String -> Uri.parse("content://$author.database/widgets_id") }
        /**
         * Shared by every instance of the provider and replaced on each onCreate.
         */
        var widgetDao: WidgetDao? = null
    }

    override fun onCreate(): Boolean {
        val appContext = context
        widgetDao = appContext?.let { SmartVoiceDatabase.getInstance(it).widgetDao() }
        return true
    }

    override fun insert(uri: Uri, values: ContentValues?): Uri? {
        val authority = context?.packageName ?: ""
        val uriMatcher = UriMatcher(UriMatcher.NO_MATCH).also {
            it.addURI("$authority.database", "widgets_id", 1)
        }
        // A URI with an id appended, such as widgets_id/5, does not match this pattern.
        when (uriMatcher.match(uri)) {
            1 -> {
                if (values != null) {
                    widgetDao?.insert(WidgetItem.fromContentValues(values))
                }
            }
            else -> return null
        }
        return null
    }

    override fun query(uri: Uri, projection: Array<out String>?, selection: String?, selectionArgs: Array<out String>?, sortOrder: String?): Cursor? {
        val authority = context?.packageName ?: ""
        val uriMatcher = UriMatcher(UriMatcher.NO_MATCH).also {
            it.addURI("$authority.database", "widgets_id", 1)
        }

        return when (uriMatcher.match(uri)) {
            1 -> widgetDao?.queryAll()
            else -> null
        }
    }

    override fun update(uri: Uri, values: ContentValues?, selection: String?, selectionArgs: Array<out String>?): Int {
        return 0
    }

    /**
     * Remove a widget that has set by user.
     * @param uri content://<authority>.database/widgets_id/#
     */
    override fun delete(uri: Uri, selection: String?, selectionArgs: Array<out String>?): Int {
        // Get widgetId# from uri.
        val widgetId = uri.lastPathSegment?.toLongOrNull() ?: return 0

        // Find the widget item and delete it.
        val widget = widgetDao?.getAll()?.find { it?.appWidgetId == widgetId.toInt() }
        // Returns the number of rows deleted: 0 when no widget has this id and 1 after a delete. The
        // URI is not checked against the matcher.
        widget ?: return 0
        widgetDao?.delete(widget)
        return 1
    }

    override fun getType(uri: Uri): String? {
        return null
    }
}
