package ad

import java.nio.charset.StandardCharsets
import javax.crypto.Cipher
import javax.crypto.spec.SecretKeySpec

/**
 * Decrypts the product pictures the support server sends, AES-encrypted with a text key.
 */
object ImageCrypto {

    /**
     * The key's UTF-8 bytes are the AES key. Returns null when the data can't be decrypted with it.
     */
    fun decrypt(data: ByteArray, key: String): ByteArray? {
        return try {
            val cipher = Cipher.getInstance("AES/ECB/PKCS5Padding")
            cipher.init(Cipher.DECRYPT_MODE, SecretKeySpec(key.toByteArray(StandardCharsets.UTF_8), "AES"))
            cipher.doFinal(data)
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }
}
