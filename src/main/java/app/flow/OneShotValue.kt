/*
 * Wraps a value with a mutable consumed flag shared by whoever receives the same instance.
 */
package app.flow

class OneShotValue<T>(val value: T) {
    var consumed = false
}
