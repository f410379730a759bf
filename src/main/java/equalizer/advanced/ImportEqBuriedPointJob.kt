package equalizer.advanced

import app.bigdata.EventLogger
import com.taltato.core.entity.EQEntity
import com.taltato.event.log.database.entity.EventParams
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

// Reports the bands of an imported profile as "[[gain,frequency,quality],...]"
internal suspend fun importEqBuriedPoint(profile: Pair<String, EQEntity>) {
    var formattedString = "["
    val eqList = profile.second.eqList

    // Commas go only between bands, so two bands give "[[a,b,c],[d,e,f]]"; a null or empty list
    // sends "[]".
    eqList?.forEachIndexed { index, bandEntity ->
        formattedString += "[${bandEntity.gain},${bandEntity.frequency},${bandEntity.quality}]"
        if (index != eqList.size - 1) {
            formattedString += ","
        }
    }
    formattedString += "]"

    // The event is logged on the main thread.
    withContext(Dispatchers.Main) {
        EventLogger.logEvent(EventParams("advanced_ed_import_profile", formattedString, "string"), "App_Device", false)
    }
}
