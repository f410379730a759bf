/*
 * A version made of a list of numbers, built from varargs or read from a stream. `readFrom` reads
 * a count and then one `Int` per number.
 */
package binary.version

import java.io.DataInputStream
import java.io.InputStream
import metadata.a_2
import util.range.IntRange2

class BinaryVersion(vararg numbers: Int) : a_2(*numbers) {

    companion object {
        val LATEST_VERSION = BinaryVersion(1, 0, 7)

        init {
            BinaryVersion()
        }

        fun readFrom(stream: InputStream): BinaryVersion {
            // `DataInputStream` reads big-endian 4-byte ints and throws `EOFException` if the
            // stream ends early. The stream is not closed here.
            val dataStream = DataInputStream(stream)
            // A count, then that many version numbers
            val range = IntRange2(1, dataStream.readInt())
            val list = ArrayList<Int>()
            val iterator = range.iterator()
            while (iterator.hasNext()) {
                iterator.a()
                // The numbers are stored in the order they are read, so `1 0 7` gives the same
                // numbers as `LATEST_VERSION`.
                list.add(dataStream.readInt())
            }
            val numbers = list.toIntArray()
            return BinaryVersion(*numbers)
        }
    }
}
