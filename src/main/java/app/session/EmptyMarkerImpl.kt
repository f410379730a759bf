/*
 * Implements the empty marker interface with a stateless class.
 */
package app.session

internal class EmptyMarkerImpl : EmptyMarker
