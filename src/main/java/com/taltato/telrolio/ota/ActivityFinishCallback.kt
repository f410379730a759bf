package com.taltato.telrolio.ota

import androidx.activity.result.ActivityResult

/** Closes the firmware screen when the result screen returns. **/
class ActivityFinishCallback(val activity: BaseFirmwareActivity<*>) : (ActivityResult) -> Unit {
    /**
     * Finishes whatever the result code or data.
     */
    override fun invoke(result: ActivityResult) {
        activity.finish()
    }
}
