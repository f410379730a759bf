/*
 * Formats a number's low byte as two uppercase hex digits, e.g. 0x1FF gives FF.
 */
package ota2

object ByteHexFormatter: (Any?)->String {
    override fun invoke(value: Any?): String = "%02X".format((value as Number).toByte())
}
