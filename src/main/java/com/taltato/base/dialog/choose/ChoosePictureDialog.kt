/*
 * Bottom popup with three actions: pick a gallery image, take a camera photo, or cancel. A gallery
 * pick is decoded and rewritten as PNG into a new file on the IO dispatcher in the view model's
 * scope. Back on the main thread, that file goes to resultCallback and the popup is torn down. A
 * camera photo is passed on as written, with no re-encoding. onBind sets activity, and the
 * callbacks rely on it with !!, so they only work once onBind has run.
 */
package com.taltato.base.dialog.choose

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import android.os.Build
import android.provider.MediaStore
import android.view.View
import android.widget.PopupWindow
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.picker.UriResultCallback
import com.taltato.base.popupwindow.ForBottomPopupWindow
import com.taltato.base.view.BaseActivity
import com.taltato.util.R
import files.EqProfile
import files.EqProfile.EqProfileInfo
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import ui.binding2.AbstractPhotoBinding
import java.io.File
import java.io.FileOutputStream

open class ChoosePictureDialog(
    private val viewModel: ViewModel,
    private val showRemoveButton: Boolean,
    private val resultCallback: (EqProfileInfo) -> Unit
) : ForBottomPopupWindow<ViewDataBinding>(R.layout.choose_picture_dialog) {

    protected var activity: BaseActivity<*>? = null

    final override fun onBind(activity: Activity, pop: PopupWindow, binding: ViewDataBinding) {
        // Any other binding type throws here; the cast lets the block below use the photo views.
        binding as AbstractPhotoBinding
        super.onBind(activity, pop, binding)
        binding.apply {
            // The gallery's pick goes to chooseLibCallBack (from R, copied into a file of its own)
            // or chooseLibBellowRCallBack; a cancelled pick leaves the menu open.
            photoLibrary.setOnClickListener {
                // When activity is not a BaseActivity, it stays null and this click does nothing.
                this@ChoosePictureDialog.activity?.permissionRegistry?.pickImage { uri ->
                    if (uri != null) {
                        // From R on, the picked content is copied into this "library" file, and
                        // that copy is what gets decoded. Below R, only its path goes along, with
                        // a null destination, so the new file keeps its own location.
                        val fileMsg = EqProfile.create(activity, "library")
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                            EqProfile.importFile(activity, uri, fileMsg.file.absolutePath)
                            chooseLibCallBack(fileMsg)
                        } else {
                            chooseLibBellowRCallBack(uri, fileMsg.file.absolutePath to null)
                        }
                    }
                }
            }
            // With showRemoveButton false, the camera button is hidden.
            if (!showRemoveButton) photo.visibility = View.GONE
        }

        this.activity = activity as? BaseActivity<*>
        // The camera writes its picture into the file, which then goes to onFileChosen.
        binding.photo.setOnClickListener {
            val fileMsg = EqProfile.create(activity, "zipFile")
            // The camera app is asked to write the full-size image to the file's uri.
            val camera = Intent(MediaStore.ACTION_IMAGE_CAPTURE).putExtra(MediaStore.EXTRA_OUTPUT, fileMsg.uri)
            this.activity?.permissionRegistry?.launch(camera, UriResultCallback({ onFileChosen(fileMsg) }, fileMsg.uri))
        }

        binding.bt_cancel.setOnClickListener {
            // Closes without calling resultCallback.
            tearDown()
        }
    }

    open fun chooseLibCallBack(fileMsg: EqProfileInfo) {
        // If writePng fails, the coroutine returns with no result and no teardown, so the popup
        // stays open.
        viewModel.viewModelScope.launch(Dispatchers.IO) {
            val context: Context = activity!!
            val eqFileName = "zipFile"
            val bmpFile = EqProfile.create(context, eqFileName)
            if (!writePng(context, fileMsg.uri, bmpFile.file)) return@launch
            // The result callback and teardown run on the main thread.
            withContext(Dispatchers.Main) {
                dispatchResult(bmpFile)
                tearDown()
            }
        }
    }

    open fun chooseLibBellowRCallBack(uri: Uri, desUri: Pair<String, Uri?>) {
        viewModel.viewModelScope.launch(Dispatchers.IO) {
            val context: Context = activity!!
            val eqFileName = "zipFile"
            val bmpFile = EqProfile.create(context, eqFileName)
            desUri.second?.let {
                // Write into the file behind the given destination uri
                bmpFile.uri = it
                // Requires a uri with a path, such as a file uri; a null path throws.
                bmpFile.file = File(it.path!!)
            }
            if (!writePng(context, uri, bmpFile.file)) return@launch
            withContext(Dispatchers.Main) {
                dispatchResult(bmpFile)
                tearDown()
            }
        }
    }

    /**
     * Decodes the picture at source and writes it into file as PNG; false when it can't be
     * decoded. The file is opened first and closed on every path.
     */
    private fun writePng(context: Context, source: Uri, file: File): Boolean {
        // The file is created or truncated before decoding, so a failed decode leaves it empty.
        FileOutputStream(file.absolutePath).use { fops ->
            val bitmap = context.contentResolver?.openInputStream(source)
                ?.use { BitmapFactory.decodeStream(it) } ?: return false

            // The quality value has no effect here, because PNG is lossless.
            bitmap.compress(Bitmap.CompressFormat.PNG, 80, fops)
            // Frees the pixel memory once it has been written.
            bitmap.recycle()
        }
        return true
    }

    /**
     * Reports the camera's picture on the calling thread.
     */
    open fun onFileChosen(fileMsg: EqProfileInfo) {
        dispatchResult(fileMsg)
        this.tearDown()
    }

    fun dispatchResult(fileMsg: EqProfileInfo) {
        // All results reach the caller through this one call.
        resultCallback(fileMsg)
    }
}
