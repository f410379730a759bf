package app.util2

import android.content.res.AssetFileDescriptor
import android.net.Uri
import android.os.ParcelFileDescriptor
import android.util.Log
import app.util.LogHelper
import com.taltato.log.util.AppGlobals
import java.io.FileInputStream
import java.io.FileNotFoundException
import java.io.IOException

/**
 * The firmware file an OTA run reads: where it is (filePath) and what kind of source it is
 * (sourceType), set before the read functions are called. The app's own part of AppUtils.
 */
object FirmwareFile {
    @JvmField
    var filePath: String? = null

    /**
     * 0 means an asset name, 1 a content URI string, and 2 a filesystem path without a scheme.
     * Any other value makes the getters return null.
     */
    @JvmField
    var sourceType: Int = 0

    @JvmStatic
    @Throws(FileNotFoundException::class)
    fun readFileData(): ByteArray? = readFileDataAligned(null)

    @JvmStatic
    @Throws(FileNotFoundException::class)
    fun readFileDataAligned(alignSize: Int?): ByteArray? {
        // A null alignSize reads the full available size.
        val filePath = filePath
        if (filePath.isNullOrEmpty()) {
            LogHelper.log(Log.ERROR, "getFileData:filePath is null.")
            return null
        }
        val sourceType = sourceType
        val ret: ByteArray?

        if (sourceType == 0) {
            val fd = AppGlobals.get()!!.getResources().getAssets().openFd(filePath)
            ret = readFileData(fd, alignSize)
        } else if (sourceType == 1) {
            val pfd =
                AppGlobals.get()!!.getContentResolver().openFileDescriptor(Uri.parse(filePath), "r")
            ret = readFileData(pfd, alignSize)
        } else if (sourceType == 2) {
            val pfd = AppGlobals.get()!!.getContentResolver().openFileDescriptor(
                Uri.parse("file://${filePath}"),
                "r"
            )
            ret = readFileData(pfd, alignSize)
        } else {
            ret = null
        }
        return ret
    }

    @JvmStatic
    @Throws(IOException::class)
    fun readFileData(assetFileDescriptor: AssetFileDescriptor?, alignSize: Int?): ByteArray? {
        // Both the stream and the descriptor are closed in finally. Returns null for a null
        // descriptor and for an IOException while reading.
        var fd: FileInputStream? = null
        if (assetFileDescriptor == null) {
            LogHelper.log(Log.ERROR, "getFileData:fd is null.")
            return null
        }

        try {
            fd = assetFileDescriptor.createInputStream()
            var dataSize: Int = fd.available()
            if (alignSize != null) {
                // Leave out the trailing 4 bytes and round up to the alignment.
                dataSize -= 4
                if (dataSize % alignSize > 0) {
                    dataSize = (dataSize / alignSize + 1) * alignSize
                }
            }

            // The array can be longer than what read fills; unfilled bytes stay 0.
            val data = ByteArray(dataSize)
            fd.read(data, 0, dataSize)
            return data
        } catch (e: IOException) {
            e.printStackTrace()
        } finally {
            fd?.close()
            assetFileDescriptor.close()
        }

        return null
    }

    @JvmStatic
    @Throws(IOException::class)
    fun readFileData(fd: ParcelFileDescriptor?, alignSize: Int?): ByteArray? {
        // Returns null for a null descriptor without logging. In every other case the stream
        // and fd are closed before returning.
        var inputStream: FileInputStream? = null
        if (fd == null) {
            return null
        }

        try {
            inputStream = FileInputStream(fd.fileDescriptor)

            // Same sizing as the AssetFileDescriptor overload.
            var dataSize: Int = inputStream.available()
            LogHelper.log(Log.INFO, "dataSize:${dataSize}")

            if (alignSize != null) {
                dataSize -= 4
                if (dataSize % alignSize > 0) {
                    dataSize = (dataSize / alignSize + 1) * alignSize
                }
            }

            val data = ByteArray(dataSize)
            inputStream.read(data, 0, dataSize)
            return data
        } catch (e: IOException) {
            e.printStackTrace()
        } finally {
            inputStream?.close()
            fd.close()
        }

        return null
    }
}
