/*
 * Formats a number's low byte as two uppercase hex digits: 255 gives FF.
 */
package device.firmware

object HexByteFormatter : Function1<Number, String> {
    override fun invoke(v: Number): String = String.format("%02X", v.toByte())
}
