/*
 * Reads a triple from optional data; null data makes every derived field null, and isOpen false.
 */
package com.taltato.dalnerel.core.protocol.entity

import app.text.readTriple

class DebugInfo(data: ByteArray?) {

    var result: Triple<Int, Int, Int>? = data?.readTriple()
    val isOpen = result?.first == 1
    val level = result?.second
    val module = result?.third
}
