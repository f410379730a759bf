/*
 * Declares a single invoke() that returns an android.net.Uri.
 */
package app.session

import android.net.Uri

interface UriProvider {
    fun invoke(): Uri
}
