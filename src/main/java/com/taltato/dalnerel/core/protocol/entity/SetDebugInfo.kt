/*
 * Counts as success when data is null or the value read from it is nonzero.
 */
package com.taltato.dalnerel.core.protocol.entity

import app.text.readUnsignedInt

class SetDebugInfo(data: ByteArray?) {

    var result: Int? = data?.readUnsignedInt(0, 3)
    var isSuccess = result == null || result != 0
}
