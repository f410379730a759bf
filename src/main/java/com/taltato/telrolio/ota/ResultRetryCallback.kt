package com.taltato.telrolio.ota

import android.app.Activity
import androidx.activity.result.ActivityResult

/** Retries with OTA state 7 when the result screen asks for it, otherwise closes the firmware screen. **/
class ResultRetryCallback(val activity: BaseFirmwareActivity<*>) : (ActivityResult) -> Unit {
    override fun invoke(result: ActivityResult) {
        // Non-OK results, including cancel, leave the screen open and the state unchanged.
        if (result.resultCode == Activity.RESULT_OK) {
            val data = result.data
            // Missing data or a missing TRY_AGAIN counts as no retry, so the screen finishes.
            if (data != null && data.getBooleanExtra("TRY_AGAIN", false)) {
                activity.firmwareViewModel.otaStateLiveData.value = 7
            } else {
                activity.finish()
            }
        }
    }
}
