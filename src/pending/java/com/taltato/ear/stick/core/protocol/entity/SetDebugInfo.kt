package com.taltato.ear.stick.core.protocol.entity

import app.text.ByteUtils

class SetDebugInfo(data: ByteArray?) {
    var result: Int? = data?.let { ByteUtils.readInt(it, 0, 3) }
    /**
     * Null data leaves result null, which counts as success because null != 0.
     */
    var isSuccess  = result != 0
}
