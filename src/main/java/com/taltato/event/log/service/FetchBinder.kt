/*
 * Binder given to bound clients. It starts a fetch through a weakly held FetchStarter and keeps
 * the returned per-device wrapper, so a result callback can be attached or cleared later.
 */
package com.taltato.event.log.service

import android.os.Binder
import app.data.AppPreferences
import app.device.ResultCallback
import tws.device.TwsDevice
import java.lang.ref.WeakReference

class FetchBinder(action: FetchStarter) : Binder() {

    private var serviceRef: WeakReference<FetchStarter>? = WeakReference(action)
    var currentWrapper: FetchBuriedLogService.WrapperFetch? = null

    fun setCallback(callback: ResultCallback?) {
        currentWrapper?.listener = callback
    }

    fun startFetch(success: Boolean, device: TwsDevice) {
        AppPreferences.currentModel
        // If the starter has been garbage collected, this sets currentWrapper to null, and
        // setCallback then does nothing.
        currentWrapper = serviceRef?.get()?.startFetch(success, device)
    }
}
