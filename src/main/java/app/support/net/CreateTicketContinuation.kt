package app.support.net

import app.device.DeviceInfo
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody.Companion.toRequestBody

/**
 * Create ticket: build body and call SupportApiService.createTicket.
 * @param ticketJson JSON body for the request.
 */
suspend fun createTicketContinuation(ticketJson: String): okhttp3.ResponseBody {
    // The same millisecond value feeds the signature and the timestamp header.
    val time = System.currentTimeMillis()
    val auth = SupportRepo.createSignature(time)
    // The body's media type carries a charset, while the Content-Type header is sent as plain
    // application/json.
    val body = ticketJson.toRequestBody("application/json;charset=UTF-8".toMediaType())
    return SupportRepo.getApiService().createTicket(
        "application/json",
        auth,
        time.toString(),
        DeviceInfo.getLanguage(false),
        body
    )
}
