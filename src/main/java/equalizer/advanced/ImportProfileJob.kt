/*
 * Decodes a QR code from the chosen profile image, then hands the result to the fragment on the
 * main thread.
 */
package equalizer.advanced

import app.eq.qr.EqQrDecoder
import files.EqProfile
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun importProfile(fragment: AdvancedEqualizerFragment, profile: EqProfile.EqProfileInfo?) {
    val result = EqQrDecoder.decodeQrFromImage(fragment.context, profile?.uri)
    withContext(Dispatchers.Main) {
        fragment.handleImportResult(result)
    }
}
