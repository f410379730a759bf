/*
 * Tracks an on/off switch on the connected device. toggleSwitch sends the new value and, once it
 * is acknowledged, waits 40 seconds to check whether the device has disconnected. onConnected
 * reads the value back and flags a timeout when it differs from the requested one, and
 * onDataReceived updates state from pushed messages. Only the toggleSwitch job is stored in
 * fetchTask, so a new toggle, a reconnect, or an incoming message stops a running watch.
 */
package app.valdario

import android.app.Application
import android.os.Bundle
import android.util.Log
import androidx.databinding.ObservableField
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.bigdata.EventLogger
import app.home.HomeViewModel
import app.text.intToShortBytes
import app.util.LogHelper
import com.taltato.event.log.database.entity.EventParams
import com.taltato.protocol.model.Message
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class LHDCViewModel(application: Application) : HomeViewModel(application) {

    var highQuality: Boolean = false
        private set
    /**
     * Set by toggleSwitch and consumed by the next onConnected, which compares the read value
     * against highQuality only while this flag is set.
     */
    private var pendingStateChange: Boolean = false
    private var fetchTask: Job? = null

    val timeOut = MutableLiveData(false)
    val isWatching = MutableLiveData(false)
    val state = ObservableField(false)

    override fun onConnected() {
        isWatching.postValue(false)
        cancelFetchTask()
        viewModelScope.launch(Dispatchers.IO) {
            val adapter = controller.getConnectedDevice() ?: return@launch
            val response = adapter.request(49193, null)
            if (response != null) {
                // A missing payload counts as 1, so state becomes true, and any nonzero value
                // means on.
                state.set(((response.payloadAs(Int::class.java) ?: 1) != 0))
                if (pendingStateChange) {
                    pendingStateChange = false
                    if (state.get() != highQuality) {
                        timeOut.postValue(true)
                        LogHelper.log(Log.DEBUG, "HIGH-QUALITY 8s delay set command not equals get command")
                    }
                }
            }
        }
    }

    fun toggleSwitch(newState: Boolean, extras: Bundle) {
        cancelFetchTask()
        fetchTask = viewModelScope.launch (Dispatchers.IO){
            val level = if (newState) "0" else "1"
            var success = false
            EventLogger.instance.logEvent(EventParams("lhdc", level, "int"), null, true)
            highQuality = newState
            pendingStateChange = true
            isWatching.postValue(true)
            val adapter = controller.getConnectedDevice()
            if (adapter != null) {
                val payload = (if (newState) 1 else 0).intToShortBytes()
                // Without a connected device, success stays false and the timeout branch runs.
                success = adapter.sendAndWait(0xF01C, payload)
            }
            if (!success) {
                pendingStateChange = false
                isWatching.postValue(false)
                timeOut.postValue(true)
                LogHelper.log(Log.DEBUG, "HIGH-QUALITY 5s timeOut set command")
            } else {
                state.set(newState)
                // Cancelling fetchTask during this wait ends the coroutine, so the disconnect
                // check below is skipped.
                delay(40000L)
                val currentAdapter = controller.getConnectedDevice()
                if (currentAdapter != null && !currentAdapter.isConnected) {
                    isWatching.postValue(false)
                    LogHelper.log(Log.DEBUG, "HIGH-QUALITY 40s timeOut connect")
                    timeOut.postValue(true)
                }
            }
        }
    }

    override fun onDataReceived(type: Int, data: Message) {
        if (type == 49193) {
            state.set(((data.payloadAs(Int::class.java) ?: 1) != 0))
            // A pushed value ends any toggle watch that is still in its 40-second wait.
            cancelFetchTask()
        }
    }

    private fun cancelFetchTask() {
        fetchTask?.cancel()
    }

}
