// Stand-in for the card-widget host SDK's ServiceChecker (service.binder), which no file holds: checks that the
// system's card service is bound. This host has no card service, so the check fails unless one is set.
package service.binder

import android.content.Context

object ServiceChecker {
    var fallbackCardService: ICardWidgetService? = null

    fun ensureValid(context: Context): Boolean = fallbackCardService != null
}
