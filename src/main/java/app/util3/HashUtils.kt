/*
 * Hashes a string's bytes with MessageDigest and returns lowercase hex.
 */
package app.util3

import java.math.BigInteger
import java.security.MessageDigest

/** Compute the hash of a String. */
internal fun String.hash(algorithm: HashAlgorithm): String {
  val bytes = MessageDigest.getInstance(algorithm.algorithmName)
    .digest(this.toByteArray())
  return when (algorithm) {
    HashAlgorithm.SHA256 -> {
      // Keeps only 16 of SHA-256's 32 bytes, giving 32 hex digits.
      bytes.take(16).joinToString("") { "%02x".format(it) }
    }
    HashAlgorithm.MD5 -> {
      // padStart restores leading zeros that toString(16) drops.
      BigInteger(1, bytes).toString(16).padStart(32, '0')
    }
  }
}
