/*
 * Formats a Number as two lowercase hex digits of its low byte, so 255 gives "ff"; a non-Number
 * argument throws.
 */
package app.ota.helper

internal object HexByteFormatter : (Any?) -> String {
    override fun invoke(p1: Any?): String {
        return String.format("%02x", (p1 as Number).toByte())
    }
}
