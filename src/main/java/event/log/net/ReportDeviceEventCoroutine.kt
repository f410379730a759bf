/*
 * Uploads one record to the quality endpoint with the same steps as reportBehaviorCoroutine: a
 * fresh key encrypts the UTF-8 text, the body is gzipped, and the key goes RSA-encrypted in a
 * header.
 */
package event.log.net

import crypto.AppContextHolder
import crypto.PayloadCipher
import app.base.repo.PayloadCodec
import com.taltato.base.util.NothingOSUtil
import okhttp3.RequestBody
import okhttp3.ResponseBody

suspend fun reportDeviceEventCoroutine(encryptContent: String): ResponseBody {
    val timestamp = System.currentTimeMillis()
    // One timestamp serves both the header and the signature.
    val signContent = LogRepo.createSignature(timestamp)
    val payloadKey = AppContextHolder().generateKey()
    val secretContent = LogRepo.rsaEncrypt(payloadKey)
    val encryptedBody = PayloadCipher.encrypt(encryptContent.toByteArray(Charsets.UTF_8), payloadKey)!!
    val gzipped: RequestBody = PayloadCodec.gzip(encryptedBody)
    return LogRepo.getApiService().reportQuality(
        timestamp, signContent, secretContent, NothingOSUtil.isNotGooglePlay, gzipped
    )
}
