/*
 * Waits 100 ms, then switches to the main dispatcher to redraw every row of the device list;
 * nothing happens when the list has no adapter.
 */
package ear.widget2

import com.taltato.smart.widgets.nothing.NothingEarWidgetConfigActivity
import ear.widgets.databinding.NothingWidgetConfigBinding
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

object DelayedAdapterRefresh {

    suspend fun run(activity: NothingEarWidgetConfigActivity) {
        delay(100)
        withContext(Dispatchers.Main) {
            activity.binding<NothingWidgetConfigBinding>().deviceList.adapter?.notifyDataSetChanged()
        }
    }
}
