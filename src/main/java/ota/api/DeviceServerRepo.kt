/*
 * Builds and sends a signed firmware-version query to the OTA host. requestFirmware picks a model
 * suffix from type and collects the parameters: a per-install id, a language code, the product id
 * and a hashed MAC. It keeps a copy of them as query parameters, then signs the built fields plus
 * timestamp and nonce with SHA-256. The per-install id is cached in DownloadConfig.defaultValue,
 * and the FirmwareApi service is rebuilt when the host differs from baseUrl. The request work runs
 * inside safeCall, whose ApiResult is returned.
 */
package ota.api

import app.base.repo.ApiResult
import app.base.repo.EndpointConfig
import app.base.repo.NetworkRepoFactory
import app.data.AppPreferences
import app.device3.DeviceCache
import app.device3.Product
import app.device.DeviceInfo
import app.ota.helper.DownloadConfig
import app.ota.helper.KeyComparator
import app.text.md5HexOfString
import com.taltato.base.util.AppGlobals
import com.taltato.telrolio.ota.entity.ServerFirmware
import com.taltato.event.log.cpp.AppKeyUtils
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.RandomAccessFile
import java.security.MessageDigest
import java.util.Locale
import java.util.UUID
import kotlin.random.Random

object DeviceServerRepo : NetworkRepoFactory() {
    override fun getDefaultHost(): String {
        // Throws NullPointerException when endpoints has no HOST_OTA entry; requestFirmware reads
        // it on every call to decide whether to rebuild the service.
        return EndpointConfig.endpoints["HOST_OTA"]!!
    }

    suspend fun checkDeviceServer(currentVersion: String): ApiResult<ServerFirmware> {
        // Type 0 derives the ANC suffix from the selected device, and no extra query parameters
        // are added.
        return requestFirmware(currentVersion, 0, HashMap())
    }

    suspend fun requestFirmware(
        currentVersion: String,
        type: Int,
        extraParams: HashMap<String, String>,
    ): ApiResult<ServerFirmware> {
        var ancSuffix = ""
        // Type 0 adds _ANC only when the cached selected device reports ANC support for an empty
        // version string; 1 adds it unconditionally; any other value adds none.
        when (type) {
            0 -> {
                val device = DeviceCache.getDeviceByMac(
                    AppPreferences.selectDeviceMac
                )
                if (device != null && device.isSupportAncByVersion("")) {
                    ancSuffix = "_ANC"
                }
            }

            1 -> {
                ancSuffix = "_ANC"
            }

            else -> {
                ancSuffix = ""
            }
        }
        return safeCall<ServerFirmware> {
            // 生成11位由数字和小写字母组成的nonce
            val alphabet = "0123456789abcdefghijklmnopqrstuvwxyz"
            val stringBuilder = StringBuilder()
            // Eleven independent draws from 36 characters; the same nonce is both signed and sent
            // as its own query parameter.
            for (i in 1..11) {
                val n = Random.nextInt(alphabet.length)
                stringBuilder.append(alphabet.toCharArray()[n])
            }
            val nonce = stringBuilder.toString()
            val timeMillis = System.currentTimeMillis()


            //参数
            val params: MutableMap<String, String> = HashMap<String, String>(extraParams)
            // The install id is read from disk only while defaultValue is null or empty; after one
            // successful read it is reused from memory.
            if (DownloadConfig.defaultValue.isNullOrEmpty()) {
                val installationFile = File(AppGlobals.get()?.filesDir, "INSTALLATION")
                try {
                    // On the first run a random UUID is written, so later launches read back the
                    // same id.
                    if (!installationFile.exists()) {
                        try {
                            val fos = FileOutputStream(installationFile)
                            fos.write(UUID.randomUUID().toString().toByteArray(Charsets.UTF_8))
                            fos.close()
                        } catch (e: IOException) {
                            e.printStackTrace()
                        }
                    }
                    // If the file could not be created, this open throws an IOException that the
                    // outer catch logs, leaving defaultValue as it was.
                    val file = RandomAccessFile(installationFile, "r")
                    val bytes = ByteArray(file.length().toInt())
                    file.readFully(bytes)
                    file.close()
                    DownloadConfig.defaultValue = String(bytes, Charsets.UTF_8)
                } catch (e: IOException) {
                    e.printStackTrace()
                }
            }

            val mobile_id = DownloadConfig.defaultValue
            // 语言-国家对
            var languageCountryCode =
                (AppGlobals.get()!!.resources.configuration.locale.language.uppercase(Locale.ROOT) + "-" + AppGlobals.get()!!.resources.configuration.locale.country)
            // Keys are the upper-cased language, a hyphen, then the country, e.g. locale en_GB
            // gives "EN-GB".
            var language = DeviceInfo.languageCodes[languageCountryCode]
            // 没有语言-国家映射时按语言查找，仍没有则使用en-US
            if (language.isNullOrEmpty()) {
                language = DeviceInfo.languageCodes[
                    AppGlobals.get()!!.resources.configuration.locale.language.uppercase(
                        Locale.ROOT
                    )
                ]
                if (language.isNullOrEmpty()) {
                    language = "en-US"
                }
            }
            val device: Product? = DeviceCache.findProductByModelId(
                AppPreferences.currentModel.uppercase(
                    Locale.ROOT
                )
            )
            // Example: product id "P1" with type 1 gives "P1_ANC"; an unknown model sends only the
            // suffix.
            params["device_model"] = (device?.productId ?: "") + ancSuffix
            params["version"] = currentVersion
            params["mobile_id"] = mobile_id
            params["language"] = language
            // 获取当前mac
            val currentMac = AppPreferences.selectDeviceMac.uppercase(Locale.ROOT)
            // The MAC is upper-cased before hashing so stored case doesn't change the hash; with
            // no selected device the install id is hashed instead.
            if (currentMac.isNotEmpty()) {
                params["mac_address"] =
                    md5HexOfString(currentMac).lowercase(Locale.ROOT)
            } else {
                params["mac_address"] =
                    md5HexOfString(mobile_id).lowercase(Locale.ROOT)
            }
            // 请求参数的拷贝，作为查询参数发送
            val sortedRequestParams: MutableMap<String, String> = mutableMapOf()
            // The copy is taken before extra keys are removed and before timestamp and nonce are
            // added, so those two travel only as their own query parameters.
            params.forEach { key, value ->
                sortedRequestParams.put(key, value)
            }
            // Extras are sent but not signed; an extra whose key matches a built field (e.g.
            // "version") was overwritten above and is now dropped from signing too.
            for (entry in extraParams.entries) {
                params.remove(entry.key)
            }
            params["timestamp"] = timeMillis.toString()
            params["nonce"] = nonce

            //排序
            val sortedMap = params.entries
                .sortedWith(KeyComparator<String?>())
                .associateBy({ it.key }, { it })
            // 拼接
            val sb = StringBuilder()
            // The signed text is the app key, then each name directly followed by its value in
            // KeyComparator order, then the secret, with no separators, e.g. key+"a1b2"+secret.
            sb.append(AppKeyUtils.singleInstance.stringOTAAppKeySafe(AppGlobals.get()!!))
            // associateBy builds a LinkedHashMap, so iteration keeps the sorted order.
            sortedMap.forEach { key, value ->
                sb.append(value.key)
                sb.append(value.value)
            }
            sb.append(AppKeyUtils.singleInstance.stringOTAAppSecretSafe(AppGlobals.get()!!))
            val signStr = sb.toString()
            //sha256
            val digest = MessageDigest.getInstance("SHA-256")
            val bytes = digest.digest(signStr.toByteArray(Charsets.UTF_8))
            // Each byte becomes two lowercase hex digits, giving a 64-character sign.
            val result = bytes.joinToString("") { "%02x".format(it) }
            // host变化或尚未创建时重新创建接口实例
            val host = getDefaultHost()
            // Comparing against baseUrl lets a host change take effect on the next request; the
            // null check covers a first call where baseUrl already matches.
            if (baseUrl != host) {
                baseUrl = host
                service = createService(FirmwareApi::class.java)
            }
            if (service == null) {
                service = createService(FirmwareApi::class.java)
            }
            val api = service as FirmwareApi
            // appid is the same key that opens the signed string, sent as empty when it is null.
            api.checkFirmwareVersion(
                AppKeyUtils.singleInstance.stringOTAAppKeySafe(AppGlobals.get()!!) ?: "",
                timeMillis,
                nonce,
                result,
                sortedRequestParams
            )
        }
    }
}
