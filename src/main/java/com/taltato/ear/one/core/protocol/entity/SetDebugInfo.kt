package com.taltato.ear.one.core.protocol.entity

import app.text.readUnsignedInt

class SetDebugInfo(data: ByteArray?) {
    var result: Int? = null
    var isSuccess: Boolean = false

    init {
        // Null data leaves result null instead of zero, so it can't read as the zero that marks
        // failure.
        result = if(data != null)
            data.readUnsignedInt(0, 3)
        else
           null

        // a missing or non-zero result counts as success
        isSuccess = result == null || result != 0
    }
}
