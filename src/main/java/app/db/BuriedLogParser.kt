package app.db

import app.text.readUnsignedInt
import com.taltato.event.log.parse.entity.BuriedEntity

/**
 * Reads the earbud's buried-log records (8 bytes each) into BuriedEntity.
 * A record is headLength bytes of header (first byte) and timestamp (the rest), then one byte each
 * for event id and the three infos. A block shorter than a record gives null; the caller keeps it
 * in pending and parses it again joined with the next block (merged = true).
 */
class BuriedLogParser(private val headLength: Int) {
    val entities = ArrayList<BuriedEntity>()
    var pending: ByteArray? = null

    fun parse(bytes: ByteArray, merged: Boolean = false): BuriedEntity? {
        if (bytes.size < headLength + 4) {
            return null
        }
        return BuriedEntity(
            bytes.readUnsignedInt(0, 1),
            bytes.readUnsignedInt(1, headLength - 1),
            bytes.readUnsignedInt(headLength, 1),
            bytes.readUnsignedInt(headLength + 1, 1).toString(),
            bytes.readUnsignedInt(headLength + 2, 1).toString(),
            bytes.readUnsignedInt(headLength + 3, 1).toString()
        )
    }

    fun reset() {
        entities.clear()
        pending = null
    }
}
