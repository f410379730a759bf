package equalizer.advanced

import app.eq.qr.EqQrDecoder
import media.MediaSelector
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun importProfile(fragment: AdvanceEQFragment, profile: MediaSelector.EqProfileInfo?) {
    // Decoding stays on the caller's dispatcher; only result handling moves to Main.
    val result = EqQrDecoder.decodeQrFromImage(fragment.context, profile?.imageUri)
    withContext(Dispatchers.Main) {
        fragment.handleImportResult(result)
    }
}
