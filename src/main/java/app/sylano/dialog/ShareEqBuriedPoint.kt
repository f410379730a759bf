/*
 * Turns the share dialog's EQ bands into nested arrays of gain, frequency and quality, then logs
 * that string on the main thread as an "advanced_ed_share_profile" event.
 */
package app.sylano.dialog

import app.bigdata.EventLogger
import com.taltato.telrolio.equalizer.dialog.ShareDialog
import com.taltato.event.log.database.entity.EventParams
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class ShareEqBuriedPoint(private val shareDialog: ShareDialog) {
    suspend operator fun invoke() {
        var eqString = "["
        shareDialog.eqValueList.forEachIndexed { index, eqValueEntity ->
            eqString =
                "$eqString[${eqValueEntity.gain},${eqValueEntity.frequency}," + "${eqValueEntity.quality}]"
            // Commas go only between bands, so two bands give "[[3,100,1],[5,200,2]]" and an empty
            // list gives "[]".
            if (index != shareDialog.eqValueList.size - 1) {
                eqString += ','
            }
        }
        eqString += ']'
        withContext(Dispatchers.Main) {
            EventLogger.logEvent(
                EventParams(
                    "advanced_ed_share_profile", eqString,
                    "string"
                ), "App_Device", false
            )
        }
    }
}
