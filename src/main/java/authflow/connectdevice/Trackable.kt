/*
 * Declares the single no-argument invoke hook that tracker classes implement.
 */
package authflow.connectdevice

internal interface Trackable {fun invoke()}
