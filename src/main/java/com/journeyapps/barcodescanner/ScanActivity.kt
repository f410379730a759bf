/*
 * Shows a barcode camera view that decodes continuously and, on the first decoded code, returns
 * its text to the caller with RESULT_OK under Intents.Scan.RESULT, then finishes. A CaptureManager
 * built in onInitData gets each lifecycle, permission and state-saving callback after the
 * superclass handles it. Until onInitData has run, the null-safe calls on capture make those
 * forwards do nothing. Key presses go to the barcode view before default handling.
 */
package com.journeyapps.barcodescanner

import android.content.Intent
import android.os.Bundle
import android.view.KeyEvent
import com.google.zxing.client.android.Intents
import com.journeyapps.barcodescanner.camera.CameraSettings
import com.taltato.base.view.BaseActivity
import com.taltato.ear.base.R
import app.dialog.ConfirmDialogParams
import app.databinding.BarcodeScannerBinding
import app.ui2.ViewConfig

class ScanActivity : BaseActivity<BarcodeScannerBinding>() {
    var capture: CaptureManager? = null
    /**
     * Its title, message and button text are filled from string resources in onInitData.
     */
    val errorStrings = ConfirmDialogParams()

    override fun configureContent(viewConfig: ViewConfig) {
        viewConfig.run { layoutRes = R.layout.base_scan_activity }
    }

    override fun onInitData(savedInstanceState: Bundle?) {
        errorStrings.title.set(getString(R.string.eq_advanced_eqerror_title))
        errorStrings.message.set(getString(R.string.eq_advanced_eqerror_body))
        errorStrings.positiveText.set(getString(R.string.okay))
        // The lifecycle overrides below reach this manager only through capture, so it must exist
        // before they fire.
        capture = CaptureManager(this, binding.barcodeView)
        capture?.apply {
            initializeFromIntent(intent, savedInstanceState)
            // Keeps the camera refocusing while the user aims at a code.
            binding.barcodeView.cameraSettings.focusMode = CameraSettings.FocusMode.CONTINUOUS
            // Turns off the library's own dialog for a missing camera permission.
            setShowMissingCameraPermissionDialog(false, "")
        }
        binding.barcodeView.apply {
            setOnClickListener { }
            // Each decoded result sets the activity result and finishes, so the caller gets the
            // text of one code.
            decodeContinuous { result ->
                this@ScanActivity.setResult(
                    RESULT_OK,
                    Intent().putExtra(Intents.Scan.RESULT, result.text)
                )
                this@ScanActivity.finish()
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        capture?.onDestroy()
    }

    override fun onPause() {
        super.onPause()
        capture?.onPause()
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String?>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(
            requestCode, permissions, grantResults
        )
        capture?.onRequestPermissionsResult(requestCode, permissions, grantResults)
    }

    override fun onResume() {
        super.onResume()
        capture?.onResume()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        capture?.onSaveInstanceState(outState)
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        // Default key handling runs only when the barcode view returns false.
        return binding.barcodeView.onKeyDown(keyCode, event) || super.onKeyDown(keyCode, event)
    }
}
