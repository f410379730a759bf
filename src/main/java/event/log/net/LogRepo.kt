/*
 * Supplies what each report upload needs: a Retrofit service cached per data-collection host, a
 * signature header and RSA encryption of a per-request key. Callers fetch the service through
 * getApiService on every request so that a host change rebuilds it.
 */
package event.log.net

import crypto.RsaKeys
import android.app.Application
import android.util.Base64
import app.base.repo.ApiResult
import app.base.repo.EndpointConfig
import app.base.repo.NetworkRepoFactory
import com.taltato.base.util.AppGlobals
import com.taltato.event.log.cpp.AppKeyUtils
import okhttp3.ResponseBody
import java.io.ByteArrayOutputStream
import java.io.IOException
import java.nio.charset.StandardCharsets
import java.security.KeyFactory
import java.security.MessageDigest
import java.security.interfaces.RSAPublicKey
import java.security.spec.X509EncodedKeySpec
import javax.crypto.Cipher

object LogRepo : NetworkRepoFactory() {

    /**
     * Rebuilds when the inherited baseUrl differs from the current host, so a host switch applies
     * on the next call; the null check covers an unchanged host with no service created yet.
     */
    fun getApiService(): LogApiService {
        val currentBaseUrl = getDefaultHost()
        if (baseUrl != currentBaseUrl) {
            baseUrl = currentBaseUrl
            service = createService(LogApiService::class.java)
        }
        if (service == null) {
            service = createService(LogApiService::class.java)
        }
        return service as LogApiService
    }

    /**
     * Returns the 32-character lowercase hex MD5 of the app key followed by the decimal timestamp,
     * e.g. key K and 1700000000000 hash K1700000000000; throws IllegalArgumentException when no
     * application is registered.
     */
    fun createSignature(timestamp: Long): String {
        val application: Application = requireNotNull(AppGlobals.get())
        {
            "application is null"
        }
        val appKey: String = AppKeyUtils.singleInstance.stringPointAppKeySafe(application)
        val bytes = "$appKey$timestamp".toByteArray(Charsets.UTF_8)
        return MessageDigest.getInstance("MD5").digest(bytes).joinToString("", transform = HexByteFormatter)
    }

    fun rsaEncrypt(s: String): String {
        val x509EncodedKeySpec = X509EncodedKeySpec(RsaKeys.rsaPublicKey)
        val rsaPublicKey = KeyFactory.getInstance("RSA").generatePublic(x509EncodedKeySpec)
        val instance = Cipher.getInstance("RSA/ECB/PKCS1PADDING").apply {
            init(Cipher.ENCRYPT_MODE, rsaPublicKey)
        }
        val byteArray2 = s.toByteArray(StandardCharsets.UTF_8)
        // PKCS#1 v1.5 padding costs 11 bytes, so a 2048-bit key carries 245 plaintext bytes per
        // block and yields 256 bytes each.
        val keySize = (((rsaPublicKey as RSAPublicKey).modulus.bitLength() / 8) - 11)
        val byteArrayOutputStream = ByteArrayOutputStream()
        var index = 0
        var block = 0
        try {
            // Encrypts consecutive chunks and concatenates the ciphertexts: 300 bytes under a
            // 2048-bit key become blocks of 245 and 55 bytes, giving 512 output bytes.
            while (byteArray2.size > index) {
                val doFinal =
                    if (byteArray2.size - index > keySize) instance.doFinal(
                        byteArray2,
                        index,
                        keySize
                    )
                    else instance.doFinal(byteArray2, index, byteArray2.size - index)
                byteArrayOutputStream.write(doFinal, 0, doFinal.size)
                block++
                index = block * keySize
            }
        } catch (e: Exception) {
            throw RuntimeException("decrypt [$keySize] error", e)
        }

        val byteArray = byteArrayOutputStream.toByteArray()
        try {
            byteArrayOutputStream.close()
        } catch (e: IOException) {
            e.printStackTrace()
        }
        return Base64.encodeToString(byteArray, Base64.NO_WRAP)
    }

    /**
     * Success only when string() returns exactly "OK", case-sensitive; everything else becomes
     * Failure(-1, "Fail").
     */
    override fun <T : Any> toResult(response: Any): ApiResult<T> = when (response) {
        is ResponseBody -> if (response.string().equals("OK", false)) ApiResult.Success(
            "OK"
        ) as ApiResult<T>
        else ApiResult.Failure(-1, "Fail") as ApiResult<T>
        else -> ApiResult.Failure(-1, "Fail") as ApiResult<T>
    }

    /**
     * Looked up on every getApiService call to decide whether to rebuild.
     */
    override fun getDefaultHost(): String {
        return EndpointConfig.getEndpoint("HOST_DATA_COLLECTION")
    }
}
