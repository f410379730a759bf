/*
 * Zips whichever of the given paths exist into zipFile, then switches to the main thread to upload
 * the archive with an S3 TransferUtility. UploadProgressListener reports progress, completion and
 * errors back to the FeedBackActivity. Input paths that do not exist are skipped. If the archive
 * is missing or larger than FileSizeLimits.MAX_FILE_SIZE, it is not uploaded, and the error goes
 * to the listener's onError instead.
 */
package app.feedback.listeners

import android.util.Log
import com.amazonaws.mobileconnectors.s3.transferutility.TransferNetworkLossHandler
import com.amazonaws.mobileconnectors.s3.transferutility.TransferState
import com.amazonaws.mobileconnectors.s3.transferutility.TransferUtility
import com.amazonaws.regions.Region
import com.amazonaws.services.s3.AmazonS3Client
import com.taltato.feedback.FeedBackActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.json.JSONException
import transfer.S3TransferHelper
import upload.FileSizeLimits
import java.io.BufferedInputStream
import java.io.BufferedOutputStream
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.util.zip.ZipEntry
import java.util.zip.ZipOutputStream

class FeedbackLogZipper(
    private val files: ArrayList<String>,
    private val zipFile: File,
    private val activity: FeedBackActivity
) {

    /**
     * The caller's coroutine runs the zipping on its own dispatcher; only the upload step below
     * moves to Dispatchers.Main.
     */
    suspend operator fun invoke() {
        val path: String = zipFile.absolutePath
        val dest = FileOutputStream(path)
        val bos = BufferedOutputStream(dest)
        val out = ZipOutputStream(bos)

        try {
            // One 4096-byte buffer is reused for every input file.
            val data = ByteArray(4096)
            for (i in files.indices) {
                if (File(files[i]).exists()) {
                    val fi = FileInputStream(files[i])
                    val origin = BufferedInputStream(fi, 4096)
                    try {
                        // The entry name is the text after the last slash, so "/a/b/log.txt"
                        // becomes "log.txt". Two inputs with the same file name give the same
                        // entry name, and putNextEntry throws ZipException on a duplicate.
                        val entry =
                            files[i].substring(files[i].lastIndexOf("/") + 1)
                        out.putNextEntry(ZipEntry(entry))
                        var count: Int
                        // read returns -1 at end of stream; count holds the length of each chunk,
                        // so a short final read writes only that many bytes.
                        while (origin.read(data, 0, 4096).also {
                                count = it
                            } != -1) {
                            out.write(data, 0, count)
                        }
                    } finally {
                        // Closes each input even if writing its entry throws.
                        origin.close()
                    }
                }
            }
        } finally {
            // Closing the zip stream finishes the archive and closes the buffered and file streams
            // under it. This must happen before the size check below reads zipFile.length().
            out.close()
        }
        withContext(Dispatchers.Main){
            // upload zip file
            val uploadListener = UploadProgressListener(activity)
            Log.d("a", "uploadData Enter")
            if (zipFile.exists()) {
                if (zipFile.length() > FileSizeLimits.MAX_FILE_SIZE) {
                    Log.d("a", "file size exceeds 2G, return!")
                    // Error code -1 makes the listener show progress -1.
                    uploadListener.onError(-1, IllegalArgumentException("file size exceeds 2G"))
                } else {
                    TransferNetworkLossHandler.getInstance(activity)
                    val transferHelper = S3TransferHelper()
                    // build the transfer utility (and its S3 client) on first use
                    if (transferHelper.transferUtility == null) {
                        val builder = TransferUtility.builder().context(activity)
                        if (transferHelper.s3Client == null) {
                            try {
                                // The region comes from the "Region" key of the
                                // "S3TransferUtility" object in the AWS configuration. On
                                // JSONException the error is only logged and s3Client is left as
                                // it was.
                                val regionName = transferHelper.awsConfiguration()
                                    .optJsonObject("S3TransferUtility").getString("Region")
                                Log.d("b", "getS3Client, region: $regionName")
                                val region = Region.getRegion(regionName)
                                transferHelper.s3Client =
                                    AmazonS3Client(transferHelper.credentialsProvider(activity), region)
                            } catch (e: JSONException) {
                                Log.e("b", "getS3Client exception: ${e.message}")
                            }
                        }
                        // The builder is given s3Client whether or not the lookup above set it.
                        transferHelper.transferUtility = builder.s3Client(transferHelper.s3Client)
                            .awsConfiguration(transferHelper.awsConfiguration()).build()
                    }
                    // The object key is the zip file's name.
                    val observer = transferHelper.transferUtility!!.upload(zipFile.name, zipFile)
                    observer.setTransferListener(uploadListener)
                    if (TransferState.COMPLETED == observer.state) {
                        Log.d("a", "upload COMPLETED")
                    }
                }
            } else {
                Log.d("a", "file not exists, return!")
                uploadListener.onError(-1, IllegalArgumentException("file not exists"))
            }
        }
    }
}
