package app.db

import com.taltato.event.log.service.FetchBuriedLogService

/**
 * Shows one fetch progress step on the main thread: updates the fetch notification (done at 100)
 * and hands progress and text to the fetch's listener.
 */
class ProgressRunnable(
    private val wrapper: FetchBuriedLogService.WrapperFetch,
    private val progress: Int,
    private val text: String
) : Runnable {
    override fun run() {
        wrapper.notifier?.notifyProgress(progress, text, progress == 100)
        wrapper.listener?.onResult(progress, text)
    }
}
