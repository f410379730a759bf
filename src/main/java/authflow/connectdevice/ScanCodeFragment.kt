/*
 * Drives a QR scanner screen that reads a device approval code and submits it to the network
 * store. On each resume it checks camera permission, requests it at most once while a launch flag
 * is set, and starts single-shot decoding, which onPause pauses again. A decoded text that matches
 * the code pattern is sent on an IO coroutine, after which the UI switches to a success animation;
 * otherwise an error dialog is shown. The view model holds the permission flags, the dialog-shown
 * flag and the trackers, so they survive recreation of the fragment. The dialog callbacks retry,
 * close or open the app settings.
 */
package authflow.connectdevice

import android.Manifest
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Bundle
import android.os.Vibrator
import android.provider.Settings
import android.view.View
import android.widget.ImageView
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import app.authflow.AuthFlowHostFragment
import app.config.MimiSdkHolder
import app.ui.binding.AuthCloseBinding
import app.ui.binding.ScannerBinding
import app.ui.feedback.LottieStateController
import app.ui.feedback.ViewHelper.setThrottledClickAction
import io.mimi.sdk.core.util.Log
import com.google.zxing.ResultPoint
import com.zhuinden.fragmentviewbindingdelegatekt.viewBinding
import com.journeyapps.barcodescanner.BarcodeCallback
import com.journeyapps.barcodescanner.BarcodeResult
import io.mimi.sdk.authflow.R
import io.mimi.sdk.core.MimiCoreException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * A fragment that shows a QR code scanner to be used to connect a device
 */
internal class ScanCodeFragment :
    Fragment(R.layout.mimi_fragment_connectdevice_scan_code),
    BarcodeCallback,
    ScanDialogCallback {

    // Logging
    private val log by Log

    /** Regex pattern to detect a device approval code */
    private val codePattern = "^[A-Z0-9]{4}-[A-Z0-9]{4}$".toRegex()

    // View model to hold state across rotations and track event logging
    private val viewModel by viewModels<ScanCodeViewModel>()

    // View binding
    private val binding by viewBinding(ScannerBinding::bind)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (AuthCloseBinding.bindClose(binding.root).primaryView as ImageView).apply {
            setImageResource(R.drawable.mimi_ic_close)
            setThrottledClickAction {
                close()
            }
        }

        // Setup analytics
        viewModel.firstLaunch = true
        // The start tracker fires only on a fresh creation, not when the view is restored from
        // saved state such as after rotation, while the scan tracker fires on every view creation.
        if (savedInstanceState == null) {
            viewModel.startTracker.invoke()
        }
        viewModel.scanTracker.invoke()
    }

    /**
     * An empty grantResults, as for an interrupted request, changes no flag and does nothing.
     */
    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        when (requestCode) {
            PERMISSION_REQUEST_CAMERA -> {
                if (grantResults.isNotEmpty()) {
                    // Only the first entry is checked because the request in onResume asks for the
                    // camera permission alone.
                    if (permissions.first() == Manifest.permission.CAMERA) {
                        // Camera permission approved
                        if (grantResults.firstOrNull() == PackageManager.PERMISSION_GRANTED) {
                            viewModel.approvalSent = false
                            viewModel.approvalTracker.onCameraPermissionResult(true)
                            startScanning()
                            return
                        }
                    }
                    // Permanent denial is inferred when no rationale is shown now and none was
                    // shown before the request (scanStarted false). For example, a first-time
                    // denial flips the rationale to true and takes the else branch to close, while
                    // a repeat request under "never ask again" keeps both false and shows the
                    // camera error dialog.
                    if (!ActivityCompat.shouldShowRequestPermissionRationale(
                            requireActivity(),
                            Manifest.permission.CAMERA
                        ) && !viewModel.scanStarted
                    ) {
                        viewModel.approvalSent = false
                        viewModel.scanCodeTracker.invoke()
                        // User has denied permission and requested to never see this prompt again
                        showDialogOnce(DeviceAuthCameraErrorDialogFragment::class.java)
                    } else {
                        viewModel.approvalSent = false
                        viewModel.approvalTracker.onCameraPermissionResult(false)
                        close()
                    }
                }
            }
            else -> {
                super.onRequestPermissionsResult(requestCode, permissions, grantResults)
            }
        }
    }

    //BarcodeCallback
    override fun barcodeResult(result: BarcodeResult) {
        // Vibrate to indicate scan has completed
        (requireActivity().getSystemService(Context.VIBRATOR_SERVICE) as Vibrator).vibrate(
            200
        )

        // Fires for every decoded result, whether or not it is a valid code.
        viewModel.sessionTracker.invoke()

        // If valid code, pass to api
        if (result.text.matches(codePattern)) {
            // The network call runs on IO, and the binding and dialogs are only touched after
            // switching back to Main.
            lifecycleScope.launch(Dispatchers.IO) {
                try {
                    val simpleClient = MimiSdkHolder.networkStore
                    // The scanned text is passed unchanged as the code.
                    simpleClient.verifyEmail(result.text)

                    withContext(Dispatchers.Main) {
                        // Set UI to reflect success
                        binding.animationView.visibility = View.VISIBLE
                        // Hiding the scanner and its container leaves only the animation and the
                        // success message visible.
                        binding.barcodeView.visibility = View.GONE
                        binding.containerLayout.visibility = View.GONE
                        binding.textView.setText(R.string.mimi_device_auth_tv_scan_message_success)
                        val animationState = LottieStateController(binding.animationView)
                        animationState.setState(
                            LottieStateController.AnimationState.SUCCESS,
                            true
                        )
                        // This runs in its own coroutine on lifecycleScope, so it is cancelled if
                        // the fragment's lifecycle is destroyed first.
                        lifecycleScope.launch {
                            closeAfterApproval(this@ScanCodeFragment)
                        }

                        // Cleanup any captured data
                        viewModel.cleanupAction.invoke()
                    }
                } catch (e: MimiCoreException.OAuth2Response) {
                    // Both failure types show the same generic dialog and pass the exception to
                    // the success tracker; they differ only in log level.
                    withContext(Dispatchers.Main) {
                        log.info("Could not approve device grant", e)

                        showDialogOnce(DeviceAuthGenericErrorDialogFragment::class.java)

                        viewModel.successTracker.onFailure(e)
                    }
                } catch (e: MimiCoreException.Generic) {
                    withContext(Dispatchers.Main) {
                        log.warn("Error during device approval. Device is probably offline", e)

                        showDialogOnce(DeviceAuthGenericErrorDialogFragment::class.java)
                        viewModel.successTracker.onFailure(e)
                    }
                }
            }
            // This runs as soon as the request is launched, without waiting for its outcome.
            viewModel.errorTracker.invoke()
        } else {
            // Text that does not match, such as lowercase "ab12-cd34" or "AB12CD34" without the
            // hyphen, lands here.
            log.debug("Invalid scan result: ${result.text}")
            showDialogOnce(DeviceAuthQrErrorDialogFragment::class.java)
            viewModel.dialogTracker.invoke()
        }
    }

    override fun possibleResultPoints(resultPoints: MutableList<ResultPoint>) {
        //no-op
    }

    /**
     * analyticsEnabled works as a shown-once flag: the first call shows the dialog and sets it,
     * and later calls do nothing until onSuccess clears it. Class.newInstance needs a public
     * no-argument constructor on each dialog class.
     */
    private fun showDialogOnce(dialogClass: Class<out DialogFragment>) {
        if (!viewModel.analyticsEnabled) {
            dialogClass.newInstance()
                .show(childFragmentManager, "error_dialog")
            viewModel.analyticsEnabled = true
        }
    }

    /**
     * Starts the barcode scanner and lets it report results to this fragment
     */
    private fun startScanning() {
        // decodeSingle delivers one result to barcodeResult and then stops decoding, so each
        // further scan needs another decodeSingle call, as retry makes.
        viewModel.explanationTracker.invoke()
        binding.barcodeView.apply {
            // This is balanced by the pause call in onPause.
            resume()
            decodeSingle(this@ScanCodeFragment)
        }
    }

    override fun onResume() {
        super.onResume()
        // This check runs on every resume, including the return from the settings screen, so a
        // permission granted there starts scanning at once.
        if (ContextCompat.checkSelfPermission(
                requireActivity(),
                Manifest.permission.CAMERA
            ) == PackageManager.PERMISSION_GRANTED
        ) {
            startScanning()
        } else if (viewModel.firstLaunch && !viewModel.approvalSent) {
            // Clearing firstLaunch and setting approvalSent keep later resumes from asking again
            // until openSettings sets firstLaunch back to true.
            viewModel.firstLaunch = false
            // Request Camera permission
            viewModel.approvalSent = true
            // The rationale state is stored before the request, so the result handler can compare
            // it with the state after the user answers.
            viewModel.scanStarted =
                ActivityCompat.shouldShowRequestPermissionRationale(
                    requireActivity(),
                    Manifest.permission.CAMERA
                )
            requestPermissions(
                arrayOf(Manifest.permission.CAMERA),
                PERMISSION_REQUEST_CAMERA
            )
        }
    }

    override fun onPause() {
        super.onPause()
        binding.barcodeView.pause()
    }

    override fun onSuccess() {
        // This re-arms showDialogOnce, so the next failure can show a dialog again.
        viewModel.analyticsEnabled = false
    }

    override fun retry() {
        viewModel.connectionTracker.invoke()
        // Decoding restarts for one more result after an error dialog.
        binding.barcodeView.decodeSingle(this)
    }

    /**
     * The parent must be an AuthFlowHostFragment, otherwise the cast throws
     * ClassCastException.
     */
    override fun close() {
        (parentFragment as AuthFlowHostFragment).dismiss()
    }

    override fun openSettings() {
        val intent = Intent()
        intent.action = Settings.ACTION_APPLICATION_DETAILS_SETTINGS
        // This builds a package URI for this app's own details screen.
        val uri = Uri.fromParts("package", requireActivity().packageName, null)
        intent.data = uri
        requireActivity().startActivity(intent)
        // Reset, so that when the user decides to come back to the app they
        // are asked for Camera permission again.
        viewModel.firstLaunch = true
    }

    companion object {
        /**
         * Only this request code is handled in onRequestPermissionsResult; any other code is
         * passed to the superclass.
         */
        private const val PERMISSION_REQUEST_CAMERA = 1

        fun create() = ScanCodeFragment()
    }
}
