/*
 * Launches the system crop activity on a picked or captured picture and hands the cropped image to
 * the result callback inherited from ChoosePictureDialog. All three selection callbacks lead into
 * startCrop, which builds a square 480x480 crop intent and picks an output location by SDK level.
 * From R on, that location is a MediaStore row whose URI is kept in the shared AvatarCapture.uri;
 * below R it is a file: URI in the activity's external pictures directory. When the crop activity
 * returns, the launch handler resolves the output to a File and calls dispatchResult with that
 * file and the source URI, then tearDown.
 */
package com.taltato.user.profile

import android.content.ContentValues
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.provider.MediaStore
import android.util.Log
import androidx.lifecycle.ViewModel
import app.util.LogHelper
import com.taltato.base.dialog.choose.ChoosePictureDialog
import files.EqProfile
import user.profile.AvatarCapture
import java.io.File
import java.text.SimpleDateFormat
import java.util.Date

class ChangeProfileAvatarDialog(
    viewModel: ViewModel,
    resultCallback: (fileMsg: EqProfile.EqProfileInfo) -> Unit
) :
    ChoosePictureDialog(viewModel, true, resultCallback) {


    /**
     * Pictures arriving here are cropped with tempPhoto true, which only matters from N to Q,
     * where it adds URI read and write grants to the crop intent.
     */
    override fun onFileChosen(fileMsg: EqProfile.EqProfileInfo) {
        startCrop(fileMsg.uri, true)
    }

    /**
     * Set only on the R and later branch after the MediaStore row is created; a non-null value
     * makes the launch handler read the result path back from AvatarCapture.uri.
     */
    private var captureFile: File? = null
    /**
     * Logs the picked file's size and name, then crops without the N to Q URI grants.
     */
    override fun chooseLibCallBack(fileMsg: EqProfile.EqProfileInfo) {
        LogHelper.log(Log.INFO,"filesize  = " + fileMsg.file.length() + "  " + fileMsg.file.name)
        startCrop(fileMsg.uri, false)
    }

    /**
     * desUri is not used; only the source uri is passed on to the crop.
     */
    override fun chooseLibBellowRCallBack(
        uri: Uri,
        desUri: Pair<String, Uri?>
    ) {

        startCrop(uri, false)
    }

    /**
     * Crop destination passed as MediaStore.EXTRA_OUTPUT: the inserted MediaStore URI from R on,
     * otherwise a file: URI built from cropImagePath.
     */
    private var outputUri: Uri? = null
    /**
     * uri is both the crop input and the second field of the EqProfileInfo passed to
     * dispatchResult, whichever output location is chosen.
     */
    private fun startCrop(uri: Uri, tempPhoto: Boolean) {
        val intent = Intent("com.android.camera.action.CROP")
        intent.setDataAndType(uri, "image/*")
        intent.putExtra("crop", "true")
        intent.putExtra("aspectX", 1)
        intent.putExtra("aspectY", 1)
        intent.putExtra("outputX", 480)
        intent.putExtra("outputY", 480)
        // Millisecond-timestamped path that serves as the crop output and as the result file on
        // the branches below R.
        val cropImagePath =
            activity?.getExternalFilesDir(Environment.DIRECTORY_PICTURES)?.path + "/" + System.currentTimeMillis() + ".jpg"
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            // From R on, the crop output is written through a MediaStore entry
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION or Intent.FLAG_GRANT_WRITE_URI_PERMISSION)
            val context = activity
            var file: File? = null
            try {
                // The display name joins IMG_, this second-resolution timestamp and _CROP.jpg.
                val sf = SimpleDateFormat("yyyyMMdd_HHmmss")
                val timeStamp = sf.format(Date())
                val imageFileName =
                    "IMG_" + timeStamp + "_CROP.jpg"
                // Both !! can throw; the catch then abandons the crop without launching it.
                val fileDir =
                    context!!.getExternalFilesDir(null)!!.absoluteFile.toString() + File.separator + "capture"
                // Creates the capture directory under the app's external files directory if it is
                // missing; the result of mkdirs is not checked.
                val parentDir = File(fileDir)
                if (!parentDir.exists()) {
                    parentDir.mkdirs()
                }
                // Always true here because the outer branch already requires R, so the MediaStore
                // path is taken.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                    val picturesDir =
                        Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES)
                    val image =
                        File(picturesDir.toString() + File.separator + imageFileName)
                    // DATA points into the public Pictures directory; insert returns the new row's
                    // content URI, or null, and stores it in the shared AvatarCapture.uri for the
                    // handler to query.
                    val values = ContentValues()
                    values.put(MediaStore.Images.Media.DATA, image.absolutePath)
                    values.put(MediaStore.Images.Media.DISPLAY_NAME, imageFileName)
                    values.put(
                        MediaStore.Images.Media.MIME_TYPE,
                        "image/jpeg"
                    )
                    AvatarCapture.uri = context.contentResolver
                        .insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values)
                    file = image
                } else {
                    file =
                        File(parentDir.absolutePath + File.separator + imageFileName)
                }
            } catch (e: Exception) {
                e.printStackTrace()
                return
            }
            // Set here because setup completed.
            captureFile = file
            outputUri = AvatarCapture.uri
        } else if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
            outputUri = Uri.parse("file:///$cropImagePath")
        } else {
            // From N to Q the same file: URI is used; grants are added only for pictures coming
            // from onFileChosen.
            outputUri = Uri.parse("file:///$cropImagePath")
            if (tempPhoto) {
                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION or Intent.FLAG_GRANT_WRITE_URI_PERMISSION)
            }
        }
        intent.putExtra(MediaStore.EXTRA_OUTPUT, outputUri)
        // With return-data false the crop activity is asked not to send back a bitmap, so the
        // result is read only from outputUri.
        intent.putExtra("return-data", false)
        intent.putExtra(
            "outputFormat",
            Bitmap.CompressFormat.JPEG.toString()
        )
        intent.putExtra("noFaceDetection", true) // no face detection
        // Runs when the crop activity returns; a non-null captureFile means the R branch prepared
        // the output.
        activity?.permissionRegistry?.launch(intent) {
            if (captureFile != null) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                    // If the MediaStore insert returned null, nothing is dispatched and tearDown
                    // is not called.
                    val captureUri = AvatarCapture.uri
                    if (captureUri != null) {
                        val context = activity!!
                        val projection = arrayOf(
                            MediaStore.Images.Thumbnails.DATA
                        )
                        val contentResolver = context.contentResolver
                        // Queries the DATA column of the inserted row to learn the path the crop
                        // was written to; an empty cursor sets captureFile to null.
                        val cursor = contentResolver.query(
                            captureUri, projection, null, null, null
                        )
                        captureFile = if (cursor!!.moveToFirst()) {
                            val filePath = cursor.getString(
                                cursor.getColumnIndexOrThrow(
                                    MediaStore.Images.Thumbnails.DATA
                                )
                            )
                            cursor.close()
                            File(filePath)
                        } else {
                            null
                        }
                        dispatchResult(EqProfile.EqProfileInfo(captureFile!!, uri))
                        tearDown()
                    }
                } else {
                    // A non-null captureFile below R falls back to cropImagePath, as in the branch
                    // below.
                    dispatchResult(EqProfile.EqProfileInfo(File(cropImagePath), uri))
                    tearDown()
                }
            } else {
                // Reached below R.
                dispatchResult(EqProfile.EqProfileInfo(File(cropImagePath), uri))
                tearDown()
            }
        }
    }
}
