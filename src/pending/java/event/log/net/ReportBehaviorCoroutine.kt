package event.log.net

import crypto.AppContextHolder
import crypto.PayloadCipher
import app.base.repo.PayloadCodec
import com.taltato.base.util.NothingOSUtil
import zm.b0_2
import zm.e0_2

suspend fun reportBehaviorCoroutine(encryptContent: String): e0_2 {
    val timestamp = System.currentTimeMillis()
    val signContent = LogRepo.createSignature(timestamp)
    // A new key for each call; it travels RSA-encrypted as secretContent.
    val payloadKey = AppContextHolder().generateKey()
    val secretContent = LogRepo.rsaEncrypt(payloadKey)
    // The body is encrypted first and gzipped after; !! throws if encryption returns null.
    val encryptedBody = PayloadCipher.encrypt(encryptContent.toByteArray(Charsets.UTF_8), payloadKey)!!
    val gzipped: b0_2 = PayloadCodec.gzip(encryptedBody)
    return LogRepo.getApiService().reportBehavior(
        timestamp, signContent, secretContent, NothingOSUtil.isNotGooglePlay(), gzipped
    )
}
