/*
 * Turns an optional picked image into a compressed JPEG attachment and shows thumbnails for the
 * attachments this call adds. The image is first copied into a file made by EqProfile.create. That
 * copy is decoded and re-encoded at falling quality. The result is written to a second file, whose
 * info is appended to the view model's attachment list only when the write succeeded. Each
 * thumbnail then goes into one of three fixed slots chosen by its list position.
 */
package app.feedback

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import android.view.View
import com.blankj.utilcode.util.ScreenUtils
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.taltato.support.feedback.SupportFeedbackActivity
import files.EqProfile
import files.EqProfile.EqProfileInfo
import java.io.ByteArrayOutputStream
import java.io.FileOutputStream

/**
 * Copies the picked image, compresses it to a JPEG of at most 500 KB, adds it
 * to the attachments and shows the new attachments as thumbnails.
 */
class ImageAttachHandler(
    private val activity: SupportFeedbackActivity,
) : (Uri?) -> Unit {
    /**
     * A null uri skips the import but still runs the thumbnail loop, which starts at the current
     * list size and so draws nothing new.
     */
    override fun invoke(uri: Uri?) {
        var compressed = false
        val fileMsg: EqProfileInfo
        val zipEqProfileInfo: EqProfileInfo
        // This is the list size before adding, so later steps draw only positions at or after it
        // and existing thumbnails are not reloaded.
        val index = activity.viewModel.attachmentItems.size
        if (uri != null) {
            fileMsg = EqProfile.create(activity, "support")
            EqProfile.importFile(
                activity,
                uri,
                fileMsg.file.absolutePath
            )
            zipEqProfileInfo = EqProfile.create(activity, "supportZipFile")
            // Opening this stream creates or empties the target file; the JPEG bytes are written
            // through a separate stream below, and this one is closed at the end of the branch.
            val zipOutputStream = FileOutputStream(zipEqProfileInfo.file.absolutePath)
            // Decoding reads the imported copy, not the picked uri; if the stream cannot be opened
            // or decoding returns null, the block is skipped and compressed stays false.
            activity.contentResolver?.openInputStream(fileMsg.uri)?.use { input ->
                BitmapFactory.decodeStream(input)
            }?.let {
                val byteStream = ByteArrayOutputStream()
                // Quality steps down by 5 from 95 to 0, so the loop re-encodes at most 19 more
                // times.
                var quality = 95
                it.compress(Bitmap.CompressFormat.JPEG, quality, byteStream)
                // Lower the quality step by step until the image fits in 500 KB
                while (byteStream.toByteArray().size / 1024 > 500 && quality > 0) {
                    // Reset drops the previous attempt so the stream holds only the newest
                    // encoding.
                    byteStream.reset()
                    quality -= 5
                    it.compress(Bitmap.CompressFormat.JPEG, quality, byteStream)
                }
                try {
                    FileOutputStream(zipEqProfileInfo.file).use { fileStream ->
                        fileStream.write(byteStream.toByteArray())
                    }
                    // This is set only after the whole write; an exception leaves it false, so the
                    // file is not listed.
                    compressed = true
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                // The bitmap is recycled after the try block, whether or not the write threw.
                it.recycle()
            }
            zipOutputStream.close()

            if (compressed) {
                activity.viewModel.attachmentItems.add(zipEqProfileInfo)
            }
        }
        // Truncated value of the screen height × 8 / 920; for example, 1080 gives 9.
        val cornerLength = (ScreenUtils.getScreenHeight() * 1.0f / 920 * 8).toInt()
        // The single RoundedCorners transform is shared by every thumbnail request.
        val options = RequestOptions().transform(RoundedCorners(cornerLength))
        for ((i, item) in activity.viewModel.attachmentItems.withIndex()) {
            // Positions 3 and up match no branch and get no thumbnail.
            if (i >= index) {
                when (i) {
                    0 -> {
                        // Thumbnails are decoded at a square size of screen height × 100 / 920;
                        // for example, a height of 1840 gives 200.
                        Glide.with(activity).load(item.uri)
                            .apply(options)
                            .override(
                                (ScreenUtils.getScreenHeight() * 1.0f / 920 * 100).toInt(),
                                (ScreenUtils.getScreenHeight() * 1.0f / 920 * 100).toInt()
                            )
                            .into(activity.binding.attachIcon)
                        activity.binding.attachLayout.visibility = View.VISIBLE
                    }

                    1 -> {
                        Glide.with(activity).load(item.uri)
                            .apply(options)
                            .override(
                                (ScreenUtils.getScreenHeight() * 1.0f / 920 * 100).toInt(),
                                (ScreenUtils.getScreenHeight() * 1.0f / 920 * 100).toInt()
                            )
                            .into(activity.binding.galleryIcon)
                        activity.binding.galleryLayout.visibility = View.VISIBLE
                    }

                    2 -> {
                        Glide.with(activity).load(item.uri)
                            .apply(options)
                            .override(
                                (ScreenUtils.getScreenHeight() * 1.0f / 920 * 100).toInt(),
                                (ScreenUtils.getScreenHeight() * 1.0f / 920 * 100).toInt()
                            )
                            .into(activity.binding.previewIcon)
                        activity.binding.previewLayout.visibility = View.VISIBLE
                        // Filling the third slot also hides backIcon.
                        activity.binding.backIcon.visibility = View.GONE
                    }
                }
            }
        }
    }
}
