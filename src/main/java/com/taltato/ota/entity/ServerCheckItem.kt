/*
 * Describes one server update offer for a device address and decides whether it is newer than the
 * device's version, also parsing the advertised size and matching an MD5 string. Versions are
 * split on dots, and any part that is not a number counts as 0.
 */
package com.taltato.ota.entity

class ServerCheckItem(
    val deviceAddress: String,
    val serverVersion: String? = "0",
    val serverFileSize: String? = "0",
    val serverFileMd5: String? = "",
    val deviceVersion: String? = "",
    val serverFileUrl:String? = ""
) {

    companion object {
        private const val INDEX_A = 0
        private const val INDEX_BCC = 1
        private const val INDEX_D = 2
        private const val INDEX_E = 3
    }

    fun compareVersion(): Boolean {
        if (serverVersion.isNullOrEmpty() || serverVersion == "0") {
            return false
        }
        val serverVersionCode = serverVersion.split(".").map{it.toIntOrNull()?:0}
        // Only server versions with more than three parts are compared, and a null or empty device
        // version counts as outdated.
        if (serverVersionCode.size > 3) {
            if (deviceVersion.isNullOrEmpty()) {
                return true
            }
            val deviceVersionCode = deviceVersion.split(".").map{it.toIntOrNull()?:0}
            if (serverVersionCode.size > 3) {
                val a = serverVersionCode.getOrNull(INDEX_A) ?: 0
                val bcc = serverVersionCode.getOrNull(INDEX_BCC) ?: 0
                val d = serverVersionCode.getOrNull(INDEX_D) ?: 0
                val e = serverVersionCode.getOrNull(INDEX_E) ?: 0
                val deviceA = deviceVersionCode.getOrNull(INDEX_A) ?: 0
                val deviceBcc = deviceVersionCode.getOrNull(INDEX_BCC) ?: 0
                val deviceD = deviceVersionCode.getOrNull(INDEX_D) ?: 0
                val deviceE = deviceVersionCode.getOrNull(INDEX_E) ?: 0
                return a == deviceA && bcc == deviceBcc && (d > deviceD || (d == deviceD && e > deviceE))
            }
        } else {
            return false
        }
        return true
    }

    fun getServerFileSize(): Long {
        // A missing or non-numeric size yields 0.
        return serverFileSize?.toLongOrNull() ?: 0L
    }

    /**
     * Exact, case-sensitive string comparison, so a null stored MD5 never matches.
     */
    fun checkFile(fileMd5: String): Boolean {
        return this@ServerCheckItem.serverFileMd5 == fileMd5
    }


}
