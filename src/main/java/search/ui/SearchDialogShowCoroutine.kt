/*
 * Waits 220 ms, the same delay dismiss uses, then switches to the main dispatcher to focus the
 * search field and open the keyboard.
 */
package search.ui

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

internal class SearchDialogShowCoroutine(private val dialog: SearchDialog) {

    suspend fun run() {
        delay(220L)
        withContext(Dispatchers.Main) {
            SearchDialogFocusCoroutine(dialog).run()
        }
    }
}
