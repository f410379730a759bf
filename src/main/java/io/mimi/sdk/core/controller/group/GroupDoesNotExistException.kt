/*
 * A plain exception with no message or cause, so callers can tell this failure apart only by its
 * type.
 */
package io.mimi.sdk.core.controller.group

class GroupDoesNotExistException : Exception()
