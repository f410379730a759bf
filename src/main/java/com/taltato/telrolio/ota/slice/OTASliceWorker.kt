/*
 * WorkManager job that runs one OTA update for the device whose address arrives in the input data
 * under MAC_ADDRESS. doWork looks the device up in DeviceRegistry and registers this worker as a
 * callback on the device's OtaDevice. It then connects, waits three seconds, runs the process and
 * turns the outcome into a Result. The callback methods only log or do nothing, so the outcome
 * depends only on what process() returns.
 */
package com.taltato.telrolio.ota.slice

import android.content.Context
import android.util.Log
import androidx.work.CoroutineWorker
import androidx.work.Data
import androidx.work.WorkerParameters
import androidx.work.workDataOf
import app.device4.DeviceRegistry
import ota.OtaDevice
import app.util.LogHelper
import java.util.concurrent.CancellationException

class OTASliceWorker(
    context: Context,
    val workerParams: WorkerParameters
) : CoroutineWorker(context, workerParams), OtaDevice.OtaDeviceCallback {
    var otaController: OtaDevice? = null

    override suspend fun doWork(): Result {
        // A missing address, an unknown device or a missing deviceInfo each fail with error_code
        // 10000.
        val address = workerParams.inputData.getString("MAC_ADDRESS") ?: return Result.failure(createErrorResult(
            10000))

        val device = DeviceRegistry.getDevice(address) ?: return Result.failure(createErrorResult(
            10000))

        otaController = device.deviceInfo ?: return Result.failure(createErrorResult(
            10000))

        try {
            otaController?.addCallback(this)

            otaController?.connect()

            val startTime = System.currentTimeMillis()

            // Busy-wait for 3 seconds before starting the update
            while (System.currentTimeMillis() - startTime < 3000L) {
            }

            // Only an explicit true counts as success; a null controller gives null and takes the
            // failure branch.
            return if (otaController?.let { it.process.process() } == true) {
                LogHelper.log(Log.DEBUG, "reportUserData event_name:ota success")
                Result.success(
                    workDataOf(
                        "device" to otaController?.device?.address
                    )
                )
            } else {
                LogHelper.log(
                    Log.ERROR,
                    "ota fail. isConnected:" + otaController?.isPaired() + " " + this.runAttemptCount
                )
                otaController?.notifyCancelled()

                // Retries only while the device is still paired and fewer than three attempts have
                // run (runAttemptCount 0, 1 or 2); otherwise the job fails with error_code 10002.
                if (otaController?.isPaired() == true && this.runAttemptCount < 3) {
                    Result.retry()
                } else {
                    LogHelper.log(Log.DEBUG, "reportUserData event_name:ota fail. isConnected")
                    Result.failure(createErrorResult(10002))
                }
            }

        } catch (error: CancellationException) {
            // Cancellation ends the job as a failure with no error code.
            LogHelper.log(Log.DEBUG, "reportUserData event_name:ota CancellationException")
            return Result.failure()

        }
    }

    /**
     * Packs the code under the key error_code to form the failure output.
     */
    fun createErrorResult(errorCode: Int): Data {
        return workDataOf("error_code" to errorCode)
    }

    override fun onProgress(progress: Int) {
        LogHelper.log(Log.DEBUG, "Worker onUpdateProgress progress:" + progress)
    }

    override fun onSuccess() {
    }

    override fun onError(error: Int, description: String?) {
        LogHelper.log(Log.ERROR, "onError $error $description")
    }

    override fun onCancelled() {
    }

    override fun onConnected() {
    }

    override fun onDisconnected() {
        LogHelper.log(Log.DEBUG, "onDisconnected")
    }
}
