/*
 * Receives the result of a barcode scan started from the advanced equalizer fragment. It decodes
 * any scanned text as an equalizer preset and hands the result to the fragment. Whatever the
 * outcome, it then clears the fragment's pending-import flag.
 */
package equalizer.advanced;

import android.content.Intent;

import androidx.activity.result.ActivityResultCallback;

import app.eq.qr.EqQrDecoder;
import com.journeyapps.barcodescanner.ScanIntentResult;

public final class CameraPermissionCallback implements ActivityResultCallback<ScanIntentResult> {
    public final AdvancedEqualizerFragment host;

    public CameraPermissionCallback(AdvancedEqualizerFragment host) {
        this.host = host;
    }

    @Override
    public final void onActivityResult(ScanIntentResult resultObject) {
        AdvancedEqualizerFragment fragment = host;
        ScanIntentResult scanResult = resultObject;
        String contents = scanResult.getContents();
        if (contents == null) {
            // no contents: the scan was cancelled or the camera permission is missing
            Intent intent = scanResult.getOriginalIntent();
            if (intent != null) {
                intent.hasExtra("MISSING_CAMERA_PERMISSION");
            }
        } else {
            fragment.handleImportResult(EqQrDecoder.INSTANCE.decodeEqPreset(contents));
        }
        // This runs after both branches, so a cancelled scan also ends the pending import.
        fragment.setImportPending(false);
    }
}
