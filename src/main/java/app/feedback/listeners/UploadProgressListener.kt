package app.feedback.listeners

import android.util.Log
import com.amazonaws.mobileconnectors.s3.transferutility.TransferListener
import com.amazonaws.mobileconnectors.s3.transferutility.TransferState
import com.taltato.feedback.FeedBackActivity

class UploadProgressListener(val activity: FeedBackActivity) :
    TransferListener {
    /**
     * A failure is shown as progress -1. Posting to the root view runs the update on the UI
     * thread.
     */
    override fun onError(id: Int, e: Exception) {
        Log.d("TAG", "upload error: ${e.message}")
        activity.binding.root.post {
            activity.updateProgress(-1, activity.intent.getStringExtra(Constants.MSG_JIRA_ID) ?: "")
        }
    }

    override fun onProgressChanged(id: Int, bytesCurrent: Long, bytesTotal: Long) {

        // Truncates to a whole percent, e.g. 512 of 2048 bytes gives 25. A zero bytesTotal gives a
        // float NaN or Infinity before toInt.
        val percentDone =
            ((bytesCurrent.toFloat() / bytesTotal.toFloat()) * 100).toInt()

        activity.binding.root.post(
            FeedBackProgressRunnable(activity, percentDone)
        )

        Log.d(
            "TAG",
            "   ID:" + id + "   bytesCurrent: " + bytesCurrent + "   bytesTotal: " + bytesTotal + " " + percentDone + "%"
        )
    }

    override fun onStateChanged(id: Int, state: TransferState?) {

        // Only COMPLETED is handled. It is reported as 101, above the 0–100 progress range, and
        // the loading dialog shows its done state.
        if (TransferState.COMPLETED == state) {
            // Handle a completed upload
            activity.binding
                .root.post { activity.updateProgress(101, activity.intent.getStringExtra(Constants.MSG_JIRA_ID) ?: "") }
            activity.binding.root.post(androidx.activity.EarBasePostedAction(activity, 26))
        }
    }
}
