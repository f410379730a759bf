// Stand-in for the card-widget host SDK's WidgetServiceHost (service.binder), which no file holds: the app's link to
// the system's card service. The card service is no part of this host, so the cards handed over are kept here, per
// widget id, for the host stand-in (stubs/host/card/CardHost) to show and click.
package service.binder

import android.content.Context
import java.util.concurrent.ConcurrentHashMap

class WidgetServiceHost(val context: Context) {
    var cardService: ICardWidgetService? = null
    val cards: MutableMap<Int, String> = ConcurrentHashMap()

    fun updateCard(widgetId: Int, card: String) {
        cards[widgetId] = card
    }

    companion object {
        @JvmStatic
        var instance: WidgetServiceHost? = null
    }
}
