package app.util

import android.content.Context
import android.content.Intent
import android.net.Uri

/**
 * Opens the page in the browser.
 */
fun Context.openInWebInternal(url: String) {
    startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
}
