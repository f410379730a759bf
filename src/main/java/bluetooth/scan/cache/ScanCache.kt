/*
 * Holds shared scan results for classic and BLE devices in two concurrent maps keyed by string,
 * plus a helper that renders bytes as lowercase hex.
 */
package bluetooth.scan.cache

import com.taltato.link.bluetooth.scan.entity.BleScanMapItem
import com.taltato.link.bluetooth.scan.entity.ClassicScanMapItem
import java.util.concurrent.ConcurrentHashMap

object ScanCache {

    // classic
    val classicScanMap = ConcurrentHashMap<String, ClassicScanMapItem>()

    // ble
    val bleScanMap = ConcurrentHashMap<String, BleScanMapItem>()

    fun toHexString(byteString: ByteArray): String {
        // Masking with 0xff maps negative bytes to 0..255, and single digits get a leading zero,
        // so -1 gives "ff" and 10 gives "0a".
        fun byteToHexStr(b: Byte) = (b.toInt() and 0xff).toString(16).let {
            if (it.length < 2) "0${it}" else it
        }

        val sb = StringBuilder()
        for (byte in byteString) {
            sb.append(byteToHexStr(byte))
        }
        return sb.toString()
    }
}
