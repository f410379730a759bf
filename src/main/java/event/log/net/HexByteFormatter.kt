/*
 * Formats one byte as two lowercase hex digits, for joining digests.
 */
package event.log.net

object HexByteFormatter : (Byte) -> CharSequence {
    override fun invoke(byte: Byte): String {
        return String.format("%02x", byte)
    }
}
