package crypto

import android.util.Base64
import javax.crypto.Cipher
import javax.crypto.spec.IvParameterSpec
import javax.crypto.spec.SecretKeySpec

/**
 * Password encryption of the account requests: [renew] draws a fresh 16-character AES key and
 * IV per request; the password travels AES/CBC encrypted with them, while key and IV themselves
 * travel RSA-encrypted with the server's key (LogRepo.rsaEncrypt).
 */
object LoginCipher {
    var key: String = ""
    var iv: String = ""

    fun renew() {
        key = AppContextHolder().generateKey()
        iv = AppContextHolder().generateKey()
    }

    /** Base64 (one line) of the UTF-8 text encrypted with the current key and IV. */
    fun encrypt(text: String): String {
        val cipher = Cipher.getInstance("AES/CBC/PKCS5Padding")
        cipher.init(
            Cipher.ENCRYPT_MODE,
            SecretKeySpec(key.toByteArray(Charsets.UTF_8), "AES"),
            IvParameterSpec(iv.toByteArray(Charsets.UTF_8))
        )
        return Base64.encodeToString(cipher.doFinal(text.toByteArray(Charsets.UTF_8)), Base64.NO_WRAP)
    }
}
