/*
 * Waits 2000 ms, then closes the fragment, unless cancelled while waiting.
 */
package authflow.connectdevice

import kotlinx.coroutines.delay

internal suspend fun closeAfterApproval(fragment: ScanCodeFragment) {
    delay(2000)
    fragment.close()
}
