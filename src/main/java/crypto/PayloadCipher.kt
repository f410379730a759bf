package crypto

import javax.crypto.Cipher
import javax.crypto.spec.SecretKeySpec

/**
 * Encrypts a telemetry upload with its one-off key (AppContextHolder.generateKey): AES with the
 * key's UTF-8 bytes, ECB, PKCS5 padding. The key itself travels RSA-encrypted with the request.
 */
object PayloadCipher {
    /** Null when the key is no valid AES key or the cipher fails. */
    fun encrypt(data: ByteArray, key: String): ByteArray? {
        return try {
            val cipher = Cipher.getInstance("AES/ECB/PKCS5Padding")
            cipher.init(Cipher.ENCRYPT_MODE, SecretKeySpec(key.toByteArray(Charsets.UTF_8), "AES"))
            cipher.doFinal(data)
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }
}
