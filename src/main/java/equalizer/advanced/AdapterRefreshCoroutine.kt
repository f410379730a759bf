/*
 * Waits 200 ms, then switches to the main dispatcher and tells the fragment's recycler view
 * adapter that all of its data changed.
 */
package equalizer.advanced

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

suspend fun AdapterRefreshCoroutine(frag: AdvancedEqualizerFragment) {
    delay(200L)
    withContext(
        Dispatchers.Main
    ) { AdapterNotifyCoroutine(frag) }
}

suspend fun AdapterNotifyCoroutine(frag: AdvancedEqualizerFragment) {
    frag.getBinding().recyclerView.adapter?.notifyDataSetChanged()
}
