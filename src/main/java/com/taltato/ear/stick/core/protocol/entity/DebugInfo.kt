/*
 * Parses an optional payload into a debug state of open flag, level and module; all are
 * null-tolerant.
 */
package com.taltato.ear.stick.core.protocol.entity

import app.text.readTriple

class DebugInfo(data: ByteArray?) {
    var result: Triple<Int?, Int?, Int?>? = data?.let { it.readTriple() }
    val isOpen: Boolean =  result?.first == 1
    val level: Int? = result?.second
    val module: Int? = result?.third
}
