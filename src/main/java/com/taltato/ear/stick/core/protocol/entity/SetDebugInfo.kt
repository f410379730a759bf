/*
 * Wraps a set-debug reply, where a null payload or nonzero value counts as success.
 */
package com.taltato.ear.stick.core.protocol.entity

import app.text.readUnsignedInt

class SetDebugInfo(data: ByteArray?) {
    var result: Int? = data?.let { it.readUnsignedInt(0, 3) }
    var isSuccess  = result != 0
}
