/*
 * Requests the product list for one device type. The call is signed with the current timestamp and
 * posts the type as a JSON body through CMFRepo's service.
 */
package app.support.cmf

import app.base.repo.EndpointConfig
import app.support.net.SupportRepo
import com.taltato.network.core.ApiCommonResponse
import com.taltato.support.entity.CMFProductData
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody.Companion.toRequestBody

internal suspend fun getCMFDeviceList(): ApiCommonResponse<CMFProductData> {
    val timestamp = System.currentTimeMillis()
    val signature = SupportRepo.createSignature(timestamp)
    // Only the exact string "true" for DEBUG selects type3, and any other value selects earphone.
    val deviceType = if (EndpointConfig.getEndpoint("DEBUG") == "true") {
        "type3"
    } else {
        "earphone"
    }
    // Both candidate values are fixed literals, so this hand-built JSON needs no escaping.
    val jsonString = "{\"device_type\":\"$deviceType\"}"
    val body = jsonString.toRequestBody("application/json;charset=UTF-8".toMediaType())
    return CMFRepo.getService().getProducts("application/json", signature, timestamp.toString(), body)
}
