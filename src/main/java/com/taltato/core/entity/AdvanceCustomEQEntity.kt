/*
 * Holds an on/off mode decoded from the first unsigned byte of a packet, and encodes it back with
 * intToShortBytes.
 */
package com.taltato.core.entity

import app.text.intToShortBytes
import app.text.readUnsignedByte

class AdvanceCustomEQEntity @JvmOverloads constructor(
  bytes: ByteArray? = null
) {

  var model: Mode? = null

  /**
   * If bytes is null or its first byte matches no entry, model stays null.
   */
  init {
    var mo: Mode? = null
    for (modeItem in Mode.entries) {
      if (bytes != null && modeItem.value == bytes.readUnsignedByte(0)) {
        mo = modeItem
        break
      }
    }
    model = mo
  }

  constructor(mode: Mode) : this() {
    model = mode
  }

  /**
   * A null model is sent as OFF, with value 0.
   */
  fun obtainDataPacket(): ByteArray = ((model ?: Mode.OFF).value).intToShortBytes()

  enum class Mode(val value: Int) {
    OFF(0),
    ON(1),
  }
}
