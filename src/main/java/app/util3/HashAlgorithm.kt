/*
 * Pairs each hash choice with its MessageDigest algorithm name.
 */
package app.util3

internal enum class HashAlgorithm(internal val algorithmName: String) {
  SHA256("SHA-256"),
  MD5("MD5");
}
