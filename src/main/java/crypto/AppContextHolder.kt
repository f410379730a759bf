package crypto

import java.security.SecureRandom

/**
 * Makes the one-off key an upload payload is encrypted with: 16 random letters and digits.
 */
class AppContextHolder {
    fun generateKey(): String {
        val random = SecureRandom()
        return (1..16).map { KEY_CHARS[random.nextInt(KEY_CHARS.length)] }.joinToString("")
    }

    private companion object {
        const val KEY_CHARS = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789"
    }
}
