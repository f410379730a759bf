/*
 * Supplies the integer code that HteController.setInteractionMode hands to the native wrapper.
 */
package io.mimi.hte

interface RawValueProvider {
  fun rawValue(): Int
}
