/*
 * Extends the AndroidX FileProvider so that attachInfo, after the standard setup, looks up this
 * provider's own entry with its meta-data and splits a comma-separated caller string from it into
 * a list.
 */
package com.taltato.cardclient

import android.content.Context
import android.content.pm.PackageManager
import android.content.pm.ProviderInfo
import androidx.core.content.FileProvider

open class WidgetFileProvider : FileProvider() {
    final override fun attachInfo(context: Context, info: ProviderInfo) {
        super.attachInfo(context, info)
        val authority = info.authority
        // Gives null when no provider matches the authority; the safe calls then leave the list
        // null.
        val resolveContentProvider =
            context.packageManager.resolveContentProvider(authority, PackageManager.GET_META_DATA)
        // Allowed callers declared in the provider meta-data; the list is not used further.
        val listContainer = resolveContentProvider?.metaData?.getString("nothing.widget.WHITELIST_CALLERS")?.let {
            runCatching { it.split(",").toMutableList() }.getOrNull()
        }
    }
}
