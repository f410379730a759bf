/*
 * Formats one byte as two uppercase hex digits, for example -1 gives FF.
 */
package ear.ota

internal object HexByteFormatter : (Byte) -> String {
    override fun invoke(value: Byte): String = "%02X".format(value)
}
