package app.util

/**
 * The log tag of an object: the simple name of its class.
 */
fun Any.logTag(): String = this::class.java.simpleName
