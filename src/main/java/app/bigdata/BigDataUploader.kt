/*
 * Collects analytics events in a local event database and uploads them in batches, together with
 * details about the phone, the app and the network. Events come in through logBuriedEvent and the
 * EventEntity builder, and a bound log-fetch service reports its progress through onResult. When a
 * fetch reaches 100 the upload is forced. uploadIfNeeded builds a map from device addresses to
 * hashed serial numbers, then runs uploadPending several times, and each run resolves serials with
 * resolveSnNumbers before posting. The uploading flag, which is shared across these calls, keeps a
 * second batch from starting while one is still running.
 */
package app.bigdata

import android.app.ActivityManager
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.ServiceConnection
import android.os.Build
import android.os.IBinder
import android.telephony.TelephonyManager
import android.util.Log
import app.base.repo.ApiResult
import app.data.AppPreferences
import app.data.DatabaseRegistry
import app.device.ResultCallback
import density.DensityUtils
import app.network.NetworkAvailability
import app.router3.RouterHub
import app.text.md5HexOfBytes
import app.util.LogHelper
import com.blankj.utilcode.util.NetworkUtils
import com.blankj.utilcode.util.Utils
import com.google.gson.GsonBuilder
import com.taltato.base.util.AppGlobals
import com.taltato.event.log.database.EventDatabase
import com.taltato.event.log.database.entity.AppInfo
import com.taltato.event.log.database.entity.EventEntity
import com.taltato.event.log.database.entity.EventIotParams
import com.taltato.event.log.database.entity.EventParams
import com.taltato.event.log.database.entity.PhoneEventItem
import com.taltato.event.log.database.entity.UploadEventItem
import com.taltato.event.log.parse.entity.BuriedEntity
import com.taltato.event.log.service.FetchBinder
import com.taltato.event.log.service.FetchBuriedLogService
import event.log.net.LogRepo
import event.log.net.reportBehaviorCoroutine
import event.log.net.reportDeviceEventCoroutine
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.Dispatchers
import tws.device.TwsDevice
import java.util.Locale
import kotlin.math.pow
import kotlin.math.sqrt

object BigDataUploader : ResultCallback {

    /**
     * Page listener that gets every progress value forwarded from onResult; it is set by
     * bindLogService and cleared by unbindLogService.
     */
    private var progressSubscriber: ResultCallback? = null
    /**
     * Created on first use, so AppGlobals must already hold a context by then, or the !! throws.
     */
    private val dao by lazy { EventDatabase.getDatabase(AppGlobals.get()!!).eventDao() }
    var logService: FetchBinder? = null
    private var serviceConnection: LogServiceConnection? = null
    /**
     * Set before the upload coroutine starts and cleared only at its end; while it is true,
     * uploadIfNeeded returns at once.
     */
    private var uploading = false

    fun isEnabled() = AppGlobals.get() != null && AppPreferences.isJoinPlan && RouterHub.globalRouter.isGloableVersion()

    /**
     * Reads the app's label, package name and version name from its own package info; it throws if
     * AppGlobals has no context.
     */
    fun getAppInfo(): AppInfo {
        val ctx = AppGlobals.get()!!
        val packInfo = ctx.packageManager.getPackageInfo(ctx.packageName, 0)
        val name = ctx.packageManager.getApplicationLabel(packInfo.applicationInfo).toString()
        val packageName = ctx.packageName
        val versionName = packInfo.versionName;
        return AppInfo(name, packageName, versionName)
    }

    /**
     * Returns true only for three fixed model names, whose serials resolveSnNumbers keeps even
     * when deviceMap has no entry for them.
     */
    fun isSpecialDevice(modelName: String): Boolean {
        return modelName == "31D53D" || modelName == "624011" || modelName == "B181"
    }

    /**
     * Rewrites each event's serial in place and returns only the events to upload. A 32-character
     * serial is looked up in deviceMap, whose keys include hashed addresses; a mapped value
     * replaces it, and an unmapped one is kept only for a special model, unchanged. For a special
     * model, any other serial is hashed. An empty serial is kept as empty. A serial starting with
     * "2C:BE" is kept only when mapped. Anything else is hashed, so "ABC123" becomes its MD5 hex.
     */
    private fun resolveSnNumbers(
        list: List<EventEntity>,
        deviceMap: HashMap<String, String>
    ): ArrayList<EventEntity> {
        val resultList = ArrayList<EventEntity>()
        for (event in list) {
            val sn = event.iot_device.sn_number
            if (sn.length == 32) {
                val snNumber = deviceMap[sn]
                if (snNumber != null && snNumber.isNotEmpty()) {
                    event.iot_device.sn_number = snNumber
                    resultList.add(event)
                } else {
                    if (isSpecialDevice(event.iot_device.model_name)) {
                        resultList.add(event)
                    }
                }
                continue
            }
            if (isSpecialDevice(event.iot_device.model_name)) {
                event.iot_device.sn_number =
                    md5HexOfBytes(sn.toByteArray(Charsets.UTF_8))
                resultList.add(event)
                continue
            }

            if (sn.isEmpty()) {
                event.iot_device.sn_number = ""
                resultList.add(event)
                continue
            }

            if (sn.startsWith("2C:BE")) {
                // Address-like serials are only kept when a known device maps them
                val snNumber = deviceMap[sn]
                if (snNumber != null && snNumber.isNotEmpty()) {
                    event.iot_device.sn_number = snNumber
                    resultList.add(event)
                }
            } else {
                event.iot_device.sn_number =
                    md5HexOfBytes(sn.toByteArray(Charsets.UTF_8))
                resultList.add(event)
            }
        }
        return resultList
    }

    /**
     * Wraps the events with user, phone, network and SIM details for one upload request.
     */
    private fun buildUploadItem(list: List<EventEntity>): UploadEventItem {
        val userId = RouterHub.userRouter.geUserId()
        val androidVersion = DensityUtils.getScreenResolution()
        val version = Build.VERSION.RELEASE
        val displayMetrics = AppGlobals.get()!!.resources.displayMetrics
        // This is the squared screen diagonal in inches. For example, 1080px at 420 dpi gives 2.57
        // and 2160px gives 5.14, so the sum is about 33.0 and its root is 5.75, which makes the
        // device a phone; 6.0 or more makes it a tablet.
        val x =
            (displayMetrics.widthPixels / displayMetrics.xdpi).toDouble().pow(2.0) + (displayMetrics.heightPixels / displayMetrics.ydpi).toDouble().pow(2.0)
        val model = if (sqrt(x) >= 6.0) "tablet" else "phone"
        val brand = Build.BRAND
        val deviceModel = Build.MODEL
        val board = ""
        val mac = ""
        val hardwareVersion = Build.HARDWARE
        val screenResolution = DensityUtils.getScreenResolution()
        val language = Locale.getDefault().language
        val memInfo = ActivityManager.MemoryInfo()
        (AppGlobals.get()!!.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager).getMemoryInfo(memInfo)
        // Integer division rounds down whole GiB, so 7.6 GiB of total memory reports "7GB".
        val ram = "${memInfo.totalMem / (1024L * 1024 * 1024)}GB"

        val phoneEventItem = PhoneEventItem(
            version,
            model,
            brand,
            deviceModel,
            board,
            hardwareVersion,
            "Android",
            version,
            screenResolution,
            language,
            ram,
            mac
        )
        // If the network-type lookup throws, the value stays "", which falls to the else branch
        // below and reports "wifi".
        var netWork: Any = ""
        try {
            netWork = NetworkUtils.getNetworkType()
        } catch (e: Exception) {
        }

        // Only the four cellular types get their own label; wifi, unknown and no network all
        // report "wifi".
        val networkType: String = when (netWork) {
            NetworkUtils.NetworkType.NETWORK_5G -> "5G"
            NetworkUtils.NetworkType.NETWORK_4G -> "4G"
            NetworkUtils.NetworkType.NETWORK_3G -> "3G"
            NetworkUtils.NetworkType.NETWORK_2G -> "2G"
            else -> "wifi"
        }

        val manager = Utils.getApp().getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager
        val carrier = manager.simOperatorName
        val simOperatorName = (Utils.getApp().getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager).simOperatorName
        val simInfo = (Utils.getApp().getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager).simOperator
        return UploadEventItem(
            "Example Hub",
            list,
            userId,
            androidVersion,
            phoneEventItem,
            "Android",
            networkType,
            carrier,
            simOperatorName,
            when (simInfo) {
                // A null operator code gives an empty string, listed codes map to fixed names, and
                // any other code is sent as it is.
                null -> {
                    ""
                }

                "46000", "46002", "46007", "46020" -> {
                    "中国移动"
                }

                "46001", "46006", "46009" -> {
                    "中国联通"
                }

                "46003", "46005", "46011" -> {
                    "中国电信"
                }

                else -> {
                    simInfo
                }
            }
        )
    }

    /**
     * Builds an event stamped with the current time in milliseconds, with an empty event id and an
     * empty parameter list that callers fill in. Without a device, the device fields are blank.
     * The event name is the current model's product name, or the app label when that name is
     * empty.
     */
    fun buildEventEntity(device: TwsDevice?): EventEntity {
        val timeStamp = System.currentTimeMillis().toString()
        val iotDevice = if (device != null) {
            val deviceInfo = RouterHub.appRouter.getIotDevice(device)
            EventIotParams(
                deviceInfo.first,
                deviceInfo.second, deviceInfo.third.first, deviceInfo.third.second
            )
        } else {
            EventIotParams("", "", "", "")
        }
        val appInfo = BigDataUploader.getAppInfo()
        val name = RouterHub.appRouter.getProductName(
            AppPreferences.currentModel,
            false
        )
        val eventName = if (name.isEmpty()) appInfo.app_name.toString() else name
        return EventEntity(
            eventName,
            timeStamp,
            iotDevice,
            appInfo,
            "",
            "",
            ArrayList()
        )
    }

    /**
     * Adds the entity's three values as int parameters and takes the entity's timestamp. It marks
     * the event as not a behavior event and stores it at once on the caller's thread.
     */
    fun logBuriedEvent(twsDevice: TwsDevice, entity: BuriedEntity?) {
        val eventEntity = buildEventEntity(twsDevice)
        val list = ArrayList<EventParams>()
        if (entity != null) {
            list.add(
                EventParams(
                    "Info1",
                    entity.infoOne,
                    "int"
                )
            )
            list.add(
                EventParams(
                    "Info2",
                    entity.infoTwo,
                    "int"
                )
            )
            list.add(
                EventParams(
                    "Info3",
                    entity.infoThree,
                    "int"
                )
            )
            eventEntity.event_timestamp = entity.timestamp.toString()
        }
        eventEntity.event_id = entity?.eventId.toString()
        eventEntity.event_params = list
        eventEntity.event_behavior = false
        dao.insertEvent(eventEntity)
    }

    /**
     * Progress is forwarded first, so the page sees 100 before the forced upload starts.
     */
    override fun onResult(current: Int, percentText: String?) {
        progressSubscriber?.onResult(current, percentText)
        // A finished fetch sends its events up at once.
        if (current == 100) uploadIfNeeded(true)
    }

    /**
     * Must be called before unbindLogService, which needs the stored connection to unbind.
     */
    fun bindLogService(
        context: Context,
        progressListener: ResultCallback
    ) {
        this.progressSubscriber = progressListener
        serviceConnection = LogServiceConnection()
        val success = context.bindService(
            Intent(
                context,
                FetchBuriedLogService::class.java
            ),
            serviceConnection!!,
            Context.BIND_AUTO_CREATE
        )
        LogHelper.log(Log.INFO, "FetchBuriedLogService $success")
    }

    /**
     * On connect it keeps the binder, and only if the current earbuds are connected does it start
     * the fetch and route progress to BigDataUploader.
     */
    private class LogServiceConnection : ServiceConnection {
        override fun onServiceConnected(name: ComponentName?, service: IBinder?) {
            if (service != null) {
                logService = service as FetchBinder
                // The bound page fetches the chosen earbuds' log; its progress comes back through
                // this object to the page.
                (RouterHub.deviceRouter.twsDevice as TwsDevice?)?.takeIf { it.isConnected }?.let {
                    logService?.startFetch(true, it)
                    logService?.setCallback(BigDataUploader)
                }
            }
        }

        override fun onServiceDisconnected(name: ComponentName?) {
        }
    }

    /**
     * For each stored use-time record whose day is not today's GMT date, it logs an
     * app_active_time event with that duration and writes the record back through insertUseTime.
     */
    fun reportActiveTime() {
        val list = dao.getAllUseTimes()
        val currentDate = EventLogger.currentDateGmt()
        list?.let {
            val iterator = list.iterator()
            while (iterator.hasNext()) {
                val item = iterator.next()
                if (item.today != currentDate) {
                    EventLogger.logEvent(
                        EventParams(
                            "app_active_time",
                            item.useTime.toString(),
                            "int"
                        ),
                        "App"
                    )
                    dao.insertUseTime(item)
                }
            }
        }
    }

    /**
     * The subscriber is cleared first so that no later progress reaches the page. Errors from
     * unbinding, such as when the service was never bound, are swallowed, and the connection is
     * dropped either way.
     */
    fun unbindLogService(context: Context) {
        this.progressSubscriber = null
        try {
            logService?.setCallback(null)
            serviceConnection?.let {
                context.unbindService(it)
            }
        } catch (e: Exception) {
        }
        serviceConnection = null
    }

    /**
     * Skips the upload when the feature is off, there is no network, or an upload is running.
     * Otherwise it uploads only if forced or once at least 100 events are stored.
     */
    fun uploadIfNeeded(force: Boolean) {
        if (!isEnabled()) return
        val application = AppGlobals.get()
        if (application != null && !NetworkAvailability.isNetworkAvailable(application)) return
        if (uploading) {
            LogHelper.log(Log.INFO, "Log is upload .....")
            return
        }

        val needUpload = force || (dao.getEventCount()) >= 100
        if (needUpload) {
            uploading = true
            CoroutineScope(Dispatchers.Default).launch {
                val fetchAll = DatabaseRegistry.recordDao.getAll()
                // Maps both the hashed and the plain device address to the hashed serial number
                val deviceMap = HashMap<String, String>()
                for (device in fetchAll) {
                    val md5 =
                        md5HexOfBytes(device.address.toByteArray(Charsets.UTF_8));
                    val snMd5 = if (device.sn != null) {
                        md5HexOfBytes(device.sn!!.toByteArray(Charsets.UTF_8))
                    } else
                        "";
                    // A null serial maps to an empty string, which resolveSnNumbers treats as
                    // unmapped.
                    deviceMap[md5] = snMd5 ?: ""
                    deviceMap[device.address] = snMd5 ?: ""
                }

                // The loop runs count/100 + 1 times. For example, 250 events give 2, so there are
                // three passes 200 ms apart, and each pass queries the database again.
                val upload = dao.getEventCount() / 100

                for (i in 0..upload) {
                    uploadPending(this@BigDataUploader, deviceMap)
                    delay(200)
                }
                LogHelper.log(Log.INFO, "Log is upload done");

                uploading = false
            }
        }
    }


    private suspend fun uploadPending(
        bigDataUploader: BigDataUploader,
        deviceMap: HashMap<String, String>
    ) {
        val appBehaviorEventList = bigDataUploader.dao.getEventsByUploaded(true)
        appBehaviorEventList?.apply {
            val postDataList = resolveSnNumbers(appBehaviorEventList, deviceMap)
            if (postDataList.isNotEmpty()) {
                val uploadEventItem = bigDataUploader.buildUploadItem(postDataList)
                try {
                    val json = GsonBuilder().excludeFieldsWithoutExposeAnnotation().create()
                        .toJson(uploadEventItem)
                    LogHelper.log(Log.DEBUG, "reportAppBehaviorData:$json")
                    val result = LogRepo.safeCall<Any> {
                        reportBehaviorCoroutine(
                            json
                        )
                    }
                    if (result is ApiResult.Success) {
                        bigDataUploader.dao.insertEvents(postDataList)
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }

        // With no device-event list, or none kept after resolving, nothing is posted.
        val iotDeviceList = bigDataUploader.dao.getEventsByUploaded(false) ?: return
        val postDataList = resolveSnNumbers(iotDeviceList, deviceMap)
        if (postDataList.isEmpty()) {
            return
        }
        try {
            val uploadEventItem = bigDataUploader.buildUploadItem(postDataList)
            val json = GsonBuilder().excludeFieldsWithoutExposeAnnotation().create()
                .toJson(uploadEventItem)
            LogHelper.log(Log.DEBUG, "reportDeviceEventData:$json")
            val result = LogRepo.safeCall<Any> {
                reportDeviceEventCoroutine(
                    json
                )
            }
            if (result is ApiResult.Success) {
                bigDataUploader.dao.insertEvents(postDataList)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

}
