/*
 * Records app analytics events in a local event database when BigDataUploader reports uploading as
 * enabled. Every event is built by logEvent, which adds the product name and a source_type flag to
 * the caller's parameter and takes the base entity from BigDataUploader.buildEventEntity for the
 * current device. The other methods shape their input into an EventParams and pass it to logEvent.
 * The database is opened only when the first event is stored.
 */
package app.bigdata

import com.taltato.base.util.AppGlobals
import com.taltato.event.log.database.EventDatabase
import com.taltato.event.log.database.entity.EventEntity
import com.taltato.event.log.database.entity.EventParams
import app.data.AppPreferences
import app.text.toHexLiteral
import app.router3.RouterHub
import tws.device.TwsDevice
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone

object EventLogger {
    @JvmField
    val instance = this

    /**
     * Opened on first use, so nothing touches the database until an event is logged; the !! throws
     * if AppGlobals has no context yet.
     */
    val dao = lazy { EventDatabase.getDatabase(AppGlobals.get()!!).eventDao() }

    fun logControlChange(first: Int, second: Int, third: Int, fourth: Int, sourceType: Boolean) {
        // Only the first value keeps any leading "0x"; it is stripped from the other three before
        // joining, so the string has at most one prefix.
        val control = first.toHexLiteral() + second.toHexLiteral().removePrefix("0x") + third.toHexLiteral().removePrefix("0x") + fourth.toHexLiteral().removePrefix("0x")
        logEventParams(EventParams("change_control", control, "string"), sourceType)
    }

    fun currentDateGmt(): String {
        val dfm = SimpleDateFormat("yyyy-MM-dd", Locale.US)
        // GMT keeps the date from shifting with the device's own time zone.
        dfm.setTimeZone(TimeZone.getTimeZone("GMT"))
        return dfm.format(Date())
    }

    fun logEvent(params: EventParams, eventName: String? = "App_Device", sourceType: Boolean = false) {
        // When uploading is disabled the event is dropped, not queued.
        if (BigDataUploader.isEnabled()) {
            val name: String = eventName ?: "App_Device"
            val eventParams = ArrayList<EventParams>()
            eventParams.add(params)
            var appInfo = BigDataUploader.getAppInfo()
            // An empty model name means no product is chosen, so the app name stands in.
            var productName = if (AppPreferences.currentModel.length == 0) {
                appInfo.app_name.toString()
            } else {
                RouterHub.appRouter.getProductName(AppPreferences.currentModel, false)
            }
            eventParams.add(EventParams("product_name", productName, "string"))
            eventParams.add(EventParams("source_type", if (sourceType) "1" else "0", "int"))
            // A failed lookup or cast gives a null device instead of losing the event.
            var dev: TwsDevice? =
                try {
                    RouterHub.deviceRouter.twsDevice as TwsDevice?
                } catch (ignored: Exception) {
                    null
                }
            var event: EventEntity = BigDataUploader.buildEventEntity(dev)
            event.event_name = name
            event.event_params = eventParams
            dao.value.insertEvent(event)
        }
    }

    fun logEventParams(params: EventParams, sourceType: Boolean) {
        logEvent(params, sourceType = sourceType)
    }

    fun logFirmwareMessage(message: String) {
        logEvent(EventParams(message, "1", "int"), "Firmware_Msg", false)
    }


}
