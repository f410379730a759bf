/*
 * Uploads screenshot files and then submits a feedback ticket through the view model. A
 * main-thread coroutine gives a copy of the files to UploadCompletionHandler, which waits for
 * ImageUploadTask to add one server path per uploaded file to the shared assetPaths list. The
 * handler appends the paths to the comment body and sends the ticket only when every file produced
 * a path; otherwise it logs the failure and updates the view model's submission state.
 */
package app.feedback

import com.taltato.support.entity.PutImageItem
import okhttp3.ResponseBody
import kotlinx.coroutines.Dispatchers

import app.bigdata.EventLogger
import app.base.repo.ApiResult
import app.support.net.PutImageMessageRequest
import app.support.net.PutImageUploadRequest
import app.support.net.SupportRepo
import app.support.net.UploadImagePathRequest
import androidx.lifecycle.viewModelScope
import com.taltato.event.log.database.entity.EventParams
import com.taltato.support.entity.CommentItem
import com.taltato.support.entity.RequesterItem
import java.io.File
import java.util.ArrayList
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking

class UploadScreenShotAction(
    private val files: List<File>,
    private val assetPaths: ArrayList<String>,
    private val comment: CommentItem,
    private val viewModel: SupportFeedbackViewModel,
    private val requester: RequesterItem,
    private val source: String,
) {
    /**
     * Declared as a CoroutineScope extension inside the class, so a caller needs both this action
     * and a scope in context, and the launch runs in that scope.
     */
    fun CoroutineScope.uploadScreenShot() {
        // 如果有附件图, 同步上传, 然后创建reply
        val tempFiles = ArrayList<File>(files)
        // The launched coroutine tries every image and launches the ticket upload without holding
        // the calling thread; the ticket upload itself is not awaited.
        launch(Dispatchers.Main) {
            UploadCompletionHandler(
                assetPaths,
                comment,
                tempFiles,
                viewModel,
                requester,
                source,
            ).run(this)
        }
    }

    class UploadCompletionHandler(
        private val assetPaths: ArrayList<String>,
        private val comment: CommentItem,
        private val files: ArrayList<File>,
        private val viewModel: SupportFeedbackViewModel,
        private val requester: RequesterItem,
        private val source: String,
    ) {
        suspend fun run(scope: CoroutineScope) {
            // Launched in the caller's scope and joined right after, so the steps below see the
            // final assetPaths contents.
            val uploadJob = scope.launch(Dispatchers.IO) {
                ImageUploadTask(files, assetPaths).run()
            }
            uploadJob.join()
            // With paths a and b the body gains "\nassetPaths:a\nb\n", so the first path follows
            // the colon directly; the body changes even when the ticket is then not sent.
            if (assetPaths.size != 0) {
                comment.body = comment.body + "\nassetPaths:"
                assetPaths.forEach {
                    comment.body = comment.body + it + "\n"
                }
            }

            // Compares path count with file count; with no files and an empty path list both are
            // zero, so the ticket is sent straight away.
            if (assetPaths.size == files.size) {
                // 图片上传成功，上传 Ticket
                viewModel.viewModelScope.launch(Dispatchers.IO) {
                    ProblemUploader(
                        viewModel,
                        requester,
                        comment,
                        source,
                    ).upload()
                }
            } else {
                EventLogger.instance.logEvent(
                    EventParams("submit", "1", "int"),
                    "App_feedback",
                )
                // Reached when at least one file produced no path.
                viewModel.isSubmitting.value = false
                viewModel.resultState.value = 2
            }
        }

        class ImageUploadTask(
            private val files: ArrayList<File>,
            private val assetPaths: ArrayList<String>,
        ) {
            suspend fun run() {
                for (file in files) {
                    // Each file takes three calls: an image ticket, the file upload with that
                    // ticket's data, then a path lookup by its upload token; a failure at any
                    // stage skips that file without retrying or stopping the loop.
                    val ticketResult = SupportRepo.instance.safeCall<PutImageItem>(PutImageMessageRequest())
                    if (ticketResult is ApiResult.Success) {
                        // upload image
                        val uploadResult = SupportRepo.instance.safeCall<ResponseBody>(
                            PutImageUploadRequest(
                                file,
                                ticketResult.data
                            )
                        )
                        if (uploadResult is ApiResult.Success) {
                            val token = ticketResult.data.upload.token
                            val result = SupportRepo.instance.safeCall<String>(UploadImagePathRequest(token))
                            if (result is ApiResult.Success) {
                                assetPaths.add(result.data)
                            }
                        }
                    }

                }
            }
        }

    }

}
