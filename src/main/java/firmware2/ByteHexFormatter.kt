/*
 * Formats one byte as two uppercase hex digits; -1 gives FF.
 */
package firmware2

object ByteHexFormatter : (Byte) -> String {
    override fun invoke(b: Byte): String {
        return String.format("%02X", b)
    }
}
