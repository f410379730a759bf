/*
 * Hosts the feedback screen and connects it to FetchLogService. configureContent assigns the
 * lateinit viewModel and binds it and the activity to the layout, so it must run before
 * onInitData, whose picker callback reads viewModel. onInitData binds the service, and the
 * connection callback stores the binder and sets the activity as the service's pendingTask.
 * Cancelling goes through the stored binder: it stops the service timer, sends command 0xFC07 to
 * the device, clears the device handler queue, leaves the foreground and finishes.
 */
package com.taltato.feedback

import android.annotation.SuppressLint
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.ServiceConnection
import android.os.Bundle
import android.os.IBinder
import android.view.WindowManager
import androidx.lifecycle.ViewModelProvider
import com.taltato.base.dialog.choose.ChoosePictureDialog
import com.taltato.base.view.BaseActivity
import com.taltato.feedback.service.FetchLogService
import feedback.databinding.FeedBackActivityBinding
import java.nio.ByteBuffer
import java.text.SimpleDateFormat
import java.util.Calendar
import listener.FeedbackActionListener
import app.ui2.TitleBarConfig
import app.ui2.ViewConfig
import app.feedback.listeners.FeedbackUiViewModel
import app.feedback.listeners.FeedbackViewModel

class FeedBackActivity : BaseActivity<FeedBackActivityBinding>(),
    FeedbackActionListener {
    /**
     * Non-null only while connected; when null, onCancel skips every device step and only
     * finishes.
     */
    var fetchLogBinder: FetchLogService.FetchLogBinder? = null

    lateinit var viewModel: FeedbackUiViewModel
    lateinit var picturePickerDialog: ChoosePictureDialog

    val loadingFragment by lazy {
        LoadingDialogFragment().apply { arguments = Bundle() }
    }

    override fun onInitData(bundle: Bundle?) {
        // Each picked file becomes an attachment holding its URI, absolute path and name.
        picturePickerDialog = ChoosePictureDialog(viewModel, false) { fileMsg ->
            val attachment = FeedbackViewModel().apply {
                fileUri.set(fileMsg.uri)
                title.set(fileMsg.file.absolutePath)
                description.set(fileMsg.file.name)
            }

            viewModel.attachments.add(attachment)
            // Submit stays enabled below three attachments; adding the third makes size 3 and
            // disables it.
            viewModel.submitEnabled.set(viewModel.attachments.size < 3)
        }

        // BIND_AUTO_CREATE creates the service if it is not running; onDestroy holds the matching
        // unbind.
        bindService(
            Intent(this, FetchLogService::class.java),
            serviceConnection,
            Context.BIND_AUTO_CREATE
        )

        binding.submitButton.isSoundEffectsEnabled = false
    }

    override fun onCancel() {

        fetchLogBinder?.let {
            it.service.timeoutTimer.cancel()

            val fileManager = it.service.deviceManager
            // The payload is two zero bytes, sent as the buffer's backing array.
            val buffer = ByteBuffer.allocate(2)
            buffer.put(0.toByte())
            buffer.put(0.toByte())
            buffer.rewind()
            // Notify the device, then drop its pending message callbacks
            fileManager.device?.sendCommand(0xFC07, buffer.array())
            fileManager.device?.let { device ->
                device.mainHandler.removeCallbacksAndMessages(null)
            }

            // Passing true also removes the service's foreground notification.
            it.service.stopForeground(true)
        }

        // Runs whether or not a binder was connected.
        finish()
    }

    override fun configureActionBar(config: TitleBarConfig) {
        config.subtitle = getString(R.string.feedback_title)
    }

    override fun configureContent(config: ViewConfig) {
        // Scoped to this activity, so the same view model survives configuration changes.
        viewModel = ViewModelProvider(this).get(FeedbackUiViewModel::class.java)
        config.layoutRes = R.layout.feedback_activity
        // data-binding variable ids for the view model and the listener
        config.addBinding(7, viewModel)
        config.addBinding(4, this)
    }

    override fun onDestroy() {
        super.onDestroy()

        unbindService(serviceConnection)
    }

    private val serviceConnection = object : ServiceConnection {
        override fun onServiceConnected(name: ComponentName?, service: IBinder?) {
            if (service != null) {
                val binder = service as FetchLogService.FetchLogBinder
                fetchLogBinder = binder
                // Stores the binder for onCancel and hands this activity to the service.
                binder.service.pendingTask = this@FeedBackActivity
            }
        }

        override fun onServiceDisconnected(name: ComponentName?) {
            fetchLogBinder = null
        }
    }

    @SuppressLint("SimpleDateFormat")
    fun formatCurrentTime(colon: Boolean): String {
        val time = Calendar.getInstance().time
        // colon true gives slash- and colon-separated date and time; false gives 14 digits with no
        // separators.
        val simpleDateFormat = if (colon) SimpleDateFormat("yyyy/MM/dd HH:mm:ss") else SimpleDateFormat("yyyyMMddHHmmss")
        return simpleDateFormat.format(time)
    }

    /**
     * index drives the progress bar and percentText is shown unchanged.
     */
    override fun updateProgress(index: Int, percentText: String) {
        viewModel.progressText.set(percentText)
        viewModel.progressValue.set(index)
    }

    override fun setupSystemBars() {
        super.setupSystemBars()

        // Keeps the screen awake while this window is visible.
        window.addFlags(android.view.WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
    }

    override fun onPreCreate() {
        // The window pans rather than resizes when the soft keyboard opens.
        window.setSoftInputMode(
            WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN
        )
    }

    companion object {
        const val DEFAULT_INDEX = 0
    }
}
