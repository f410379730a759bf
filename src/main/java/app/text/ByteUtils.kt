/*
 * Reads and writes little-endian integers, floats and count-prefixed record lists in byte arrays,
 * and supplies hex formatting, MD5 digests, string capitalisation and a dotted version comparison.
 * The integer readers all go through readUnsignedByte and readUnsignedByteLong, which give 0 for
 * any index outside the array, so short input yields zeros instead of exceptions. readRecords and
 * readPairs take their record count from byte 0 and decode each field with readUnsignedInt. The
 * writers floatToBytes, intToShortBytes and longToIntBytes emit the same low-byte-first order the
 * readers expect.
 */
package app.text

import android.util.SparseArray
import java.math.BigDecimal
import java.math.RoundingMode
import java.nio.ByteBuffer
import java.security.MessageDigest
import java.util.Locale

/**
 * Each byte becomes two uppercase hex digits joined by colons; Formatter treats a negative Byte as
 * unsigned, so [1, -1] gives "01:FF".
 */
fun ByteArray.toColonHex() = joinToString(":") { "%02X".format(it) }

/**
 * Returns null when index is outside the array, otherwise the byte masked into 0..255.
 */
fun ByteArray.unsignedByteOrNull(index: Int): Int? = getOrNull(index)?.let {
    it.toInt() and 0xFF
}

/**
 * Decodes little-endian: the loop walks from the last index down to offset, shifting left, so the
 * byte at offset ends least significant and [0x34, 0x12] gives 0x1234. An offset past the end
 * yields 0, and a range running past the end is cut at size.
 */
fun ByteArray.readUnsignedInt(offset: Int = 0, length: Int = this.size): Int {
    var value = 0
    if (offset > this.size - 1) {
        return value
    }
    when {
        // A length of 0 or less still reads the single byte at offset.
        length <= 1 -> {
            value = this.readUnsignedByte(offset)
        }
        else -> {
            val endIndex = offset + length
            // With more than four bytes the earliest shifted bytes fall off the top of the Int, so
            // only the four bytes starting at offset survive.
            for (i in (offset until minOf(this.size, endIndex)).reversed()) {
                value = value shl 8 or readUnsignedByte(i)
            }
        }
    }
    return value
}

/**
 * Same little-endian decoding as readUnsignedInt but into a Long, so up to eight bytes keep their
 * value.
 */
fun ByteArray.readLong(offset: Int = 0, length: Int = this.size): Long {
    var value: Long = 0
    if (offset > this.size - 1) {
        return value
    }
    when {
        length <= 1 -> {
            value = readUnsignedByteLong(offset)
        }
        else -> {
            val endIndex = offset + length
            for (i in (offset until minOf(this.size, endIndex)).reversed()) {
                value = value shl 8 or readUnsignedByteLong(i)
            }
        }
    }
    return value
}

/**
 * Byte 0 holds the record count; records follow back to back, each made of fields whose byte
 * widths are given by recordSizes.
 */
fun ByteArray.readRecords(vararg recordSizes: Int): List<IntArray> {
    val recordCount = readUnsignedInt(0, 1)
    val recordLength = recordSizes.sum()
    val records = ArrayList<IntArray>(recordCount)

    for (recordIndex in 0 until recordCount) {
        val recordOffset = 1 + recordIndex * recordLength
        // Each field starts after the widths of the fields before it: with sizes (1, 2), record 1
        // begins at 1 + 3 = 4, with fields at byte 4 and bytes 5..6. Bytes past the array read as
        // 0.
        val values = IntArray(recordSizes.size) { index ->
            readUnsignedInt(recordOffset + recordSizes.take(index).sum(), recordSizes[index])
        }
        records.add(values)
    }

    return records
}

/**
 * Like readRecords with two one-byte fields: byte 0 is the count and pair n occupies bytes 1 + 2n
 * and 2 + 2n.
 */
fun ByteArray.readPairs(): List<Pair<Int, Int>> {
    val recordCount = readUnsignedInt(0, 1)
    val recordLength = 2
    val records = ArrayList<Pair<Int, Int>>(recordCount)

    for (recordIndex in 0 until recordCount) {
        val recordOffset = 1 + recordIndex * recordLength
        val first = readUnsignedInt(recordOffset, 1)
        val second = readUnsignedInt(recordOffset + 1, 1)
        records.add(Pair(first, second))
    }

    return records
}

/**
 * Keys by each pair's first value; a null from action skips that pair, and a later pair with the
 * same first value replaces the earlier entry.
 */
inline fun <reified T : Any> List<Pair<Int, Int>>.toSparseArray(action: ((index: Int, Int) -> T?)): SparseArray<T> {
    val sparse = SparseArray<T>()
    for (pair in this) {
        sparse.put(pair.first, action.invoke(pair.first, pair.second) ?: continue)
    }
    return sparse
}

/**
 * Reads the first three bytes unsigned; any missing byte becomes 0.
 */
fun ByteArray.readTriple(): Triple<Int, Int, Int> {
    val first = readUnsignedInt(0, 1)
    val second = readUnsignedInt(1, 1)
    val third = readUnsignedInt(2, 1)
    return Triple(first, second, third)
}

/**
 * Out-of-range indexes give 0, which lets the multi-byte readers run past the end without failing.
 */
fun ByteArray.readUnsignedByte(index: Int) = getOrNull(index)?.let {
    it.toInt() and 0xFF } ?: 0

fun ByteArray.readUnsignedByteLong(index: Int) = getOrNull(index)?.let {
    it.toLong() and 0xFF } ?: 0L

/**
 * Reads a little-endian float: the copied bytes are reversed so the ByteBuffer's default
 * big-endian read sees them in order, then the value is truncated toward zero to scale decimals
 * via its string form, so 1.239 becomes 1.23 and -1.239 becomes -1.23. At least four bytes must
 * lie in the range or getFloat throws BufferUnderflowException.
 */
fun ByteArray.readFloat(offset: Int = 0, length: Int = size, scale: Int = 2): Float {
    if (offset > size - 1) return 0f
    val bytes = copyOfRange(offset, minOf(size, length + offset))
    ByteBuffer.wrap(bytes).apply {
        array().reverse()
        rewind()
        return BigDecimal(float.toString()).setScale(scale, RoundingMode.DOWN).toFloat()
    }
}

/**
 * An empty prefix returns true, a prefix longer than the array returns false, and the first
 * mismatching byte returns false straight out of the fold.
 */
fun ByteArray.startsWith(other: ByteArray) : Boolean {
    if (size >= other.size) {
        return this.take(other.size).foldIndexed(true) { index, acc, byte ->
            if (other[index] != byte)
                return false
            acc
        }
    }
    return false
}

/**
 * Zero-pads to two uppercase hex digits, so 10 gives "0x0A"; a negative Int prints as eight
 * digits.
 */
fun Int.toHexLiteral() = "0x%02X".format(this)

/**
 * Both versions split on dots, with non-numeric parts counted as 0. A current value that is empty,
 * "0" or has fewer than four parts gives false; an empty latest, or one with fewer than four
 * parts, gives true.
 */
fun isUpgradeRequired(current: String, latest: String) : Boolean {
    if (current.isNotEmpty() && current != "0") {
        val currentNumbers = current.split(".").map { it.toIntOrNull() ?: 0 }
        if (currentNumbers.size > 3) {
            if (latest.isEmpty()) return true
            val latestNumbers = latest.split(".").map { it.toIntOrNull() ?: 0 }
            if (latestNumbers.size > 3) {
                val latestMajor = latestNumbers.getOrNull(0) ?: 0
                val latestMinor = latestNumbers.getOrNull(1) ?: 0
                val latestChange = latestNumbers.getOrNull(2) ?: 0
                val latestPatch = latestNumbers.getOrNull(3) ?: 0
                val currentMajor = currentNumbers.getOrNull(0) ?: 0
                return if (latestMajor == currentMajor) {
                    val currentMinor = currentNumbers.getOrNull(1) ?: 0
                    if (latestMinor == currentMinor) {
                        val currentChange = currentNumbers.getOrNull(2) ?: 0
                        if (currentChange > latestChange) {
                            true
                        } else if (latestChange == currentChange) {
                            val currentPatch = currentNumbers.getOrNull(3) ?: 0
                            currentPatch >= latestPatch
                        } else {
                            false
                        }
                    } else {
                        false
                    }
                } else {
                    false
                }
            }

            return true
        }
    }
    return false
}

/**
 * Produces text such as "[0A,FF](size:2)".
 */
fun ByteArray.describeBytes() = "${joinToString(",", prefix="[", postfix="]") {
    "%02X".format(it)}}(size:$size)"

/**
 * Title-cases only the first character using Locale.ROOT, leaves the rest untouched and returns an
 * empty string unchanged.
 */
fun String.capitalize() =
    if (isNotEmpty())
        replaceFirstChar{
            if (it.isLowerCase())
                it.titlecase(Locale.ROOT) else it.toString()
        } else this

/**
 * Splits on single spaces and adds a separator only before non-empty words, so runs of spaces
 * collapse: "a  b" gives "A B", a trailing space is dropped, while " a" keeps its leading space as
 * " A".
 */
fun String.capitalizeWords(): String {
    val words = this.split(" ")
    val builder = StringBuilder()
    for ((index, word) in words.withIndex()) {
        if (index > 0 && word.isNotEmpty()) builder.append(" ")
        builder.append(word.capitalize())
    }
    return builder.toString()
}

/**
 * True when value and flag share any set bit, not necessarily every bit of flag.
 */
fun hasFlag(value: Int, flag: Int) = ((value and flag) != 0)

/**
 * ByteBuffer writes big-endian, so reversing yields little-endian bytes, the order readFloat
 * expects.
 */
fun floatToBytes(value: Float) : ByteArray {
    val bytes = ByteBuffer.allocate(4).putFloat(value).array()
    return bytes.reversedArray()
}

/**
 * Writes the low 16 bits low byte first, 0x1234 giving [0x34, 0x12]; higher bits are discarded.
 */
fun Int.intToShortBytes(): ByteArray {
    val bytes = ByteArray(2)
    var num = this
    for (i in bytes.indices) {
        if ( i > 0) num = num shr 8
        bytes[i] = (num and 0xFF).toByte()
    }
    return bytes
}

/**
 * Same low-byte-first scheme for the low 32 bits of the Long, matching readLong with length 4.
 */
fun Long.longToIntBytes(): ByteArray {
    val bytes = ByteArray(4)
    var num = this
    for (i in bytes.indices) {
        if ( i > 0) num = num shr 8
        bytes[i] = (num and 0xFF).toByte()
    }
    return bytes
}

/**
 * Lowercase hex of the 16-byte digest, 32 characters long.
 */
fun md5HexOfBytes(array: ByteArray) : String =
    MessageDigest.getInstance("MD5").digest(array).joinToString("") { "%02x".format(it) }

/**
 * The string is encoded as UTF-8, Kotlin's toByteArray default, before hashing, so the result
 * equals md5HexOfBytes on those bytes.
 */
fun md5HexOfString(value: String) : String {
    val bytes = MessageDigest.getInstance("MD5").digest(value.toByteArray())
    return bytes.joinToString("") { "%02x".format(it) }
}
