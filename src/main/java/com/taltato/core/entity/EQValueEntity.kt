/*
 * One equaliser band: filter type, gain, frequency and quality. These four fields carry Gson's
 * Expose mark, so a Gson built to honour Expose serializes only them and leaves the min and max
 * frequency bounds out.
 */
package com.taltato.core.entity

import java.util.Objects
import com.google.gson.annotations.Expose

class EQValueEntity(
  filterType: Int,
  gain: Float,
  frequency: Float,
  quality: Float,
  minFrequency: Float = 0f,
  maxFrequency: Float = 0f
) {

  @Expose var filterType: Int = filterType

  @Expose var gain: Float = gain

  @Expose var frequency: Float = frequency

  @Expose var quality: Float = quality

  var minFrequency: Float = minFrequency

  var maxFrequency: Float = maxFrequency

  /**
   * Equality compares only gain, frequency and quality, so bands that differ only in filterType or
   * in their bounds count as equal. hashCode uses the same three fields.
   */
  override fun equals(other: Any?): Boolean {
    if (this === other) {
      return true
    }
    if (other !is EQValueEntity) return false
    return this.gain == other.gain &&
      this.frequency == other.frequency &&
      this.quality == other.quality
  }

  override fun toString(): String {
    return "filterType : $filterType,gain : $gain,frequency : $frequency,quality : $quality"
  }

  override fun hashCode(): Int {
    return Objects.hash(gain, frequency, quality)
  }
}
