package crypto

import android.util.Base64

/**
 * The telemetry server's RSA public key (X.509, as Base64) is a setting, the system property
 * "app.server.rsa.key", like the server's address; without it the key is empty and the upload
 * fails when the key is read.
 */
object RsaKeys {
    val rsaPublicKey: ByteArray
        get() = Base64.decode(System.getProperty("app.server.rsa.key", ""), Base64.NO_WRAP)
}
