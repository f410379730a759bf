/*
 * Abstract contract for an over-the-air update run that takes an OtaDevice, exposes an SPP UUID
 * and send progress, and suspends in process() until it reports success.
 */
package com.taltato.ota.entity

import ota.OtaDevice
import java.io.FileNotFoundException
import java.security.NoSuchAlgorithmException
import java.util.UUID

abstract class OTAProcess {

    abstract fun setOTADevice(device: OtaDevice)
    abstract val sppUUID : UUID
    abstract val sendProcess :Int
    @Throws(FileNotFoundException::class, NoSuchAlgorithmException::class)
    abstract suspend fun process() : Boolean


}
