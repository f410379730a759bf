/*
 * Interaction modes none, tone, noise and both, exposed as raw codes 0 to 3 for
 * setInteractionMode.
 */
package io.mimi.hte

enum class NorvoFenAdjustmentInteractionMode(val value: Int) : RawValueProvider {

  NONE(0),

  TONE(1),

  NOISE(2),

  BOTH(3);

  override fun rawValue() = value
}
