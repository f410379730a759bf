/*
 * Uploads one record to the behavior endpoint: the UTF-8 text is encrypted with a fresh payload
 * key, gzipped and posted, with the key itself RSA-encrypted in a header.
 */
package event.log.net

import crypto.AppContextHolder
import crypto.PayloadCipher
import app.base.repo.PayloadCodec
import com.taltato.base.util.NothingOSUtil
import okhttp3.RequestBody
import okhttp3.ResponseBody

suspend fun reportBehaviorCoroutine(encryptContent: String): ResponseBody {
    val timestamp = System.currentTimeMillis()
    val signContent = LogRepo.createSignature(timestamp)
    val payloadKey = AppContextHolder().generateKey()
    val secretContent = LogRepo.rsaEncrypt(payloadKey)
    // Throws NullPointerException if the cipher returns null.
    val encryptedBody = PayloadCipher.encrypt(encryptContent.toByteArray(Charsets.UTF_8), payloadKey)!!
    val gzipped: RequestBody = PayloadCodec.gzip(encryptedBody)
    return LogRepo.getApiService().reportBehavior(
        timestamp, signContent, secretContent, NothingOSUtil.isNotGooglePlay, gzipped
    )
}
