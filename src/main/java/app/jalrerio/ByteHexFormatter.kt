/*
 * Formats one byte as two lowercase hex digits; for example, -1 becomes "ff".
 */
package app.jalrerio

object ByteHexFormatter : (Byte) -> CharSequence {
    override fun invoke(byte: Byte): CharSequence {
        return "%02x".format(byte)
    }
}
