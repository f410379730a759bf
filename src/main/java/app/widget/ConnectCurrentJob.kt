/*
 * Runs one connect attempt for a device and shows its progress on the home-screen widgets.
 * ConnectTimeoutCollector emits status codes while it connects and waits: 1 at the start, 2 after
 * 15 s without a connection, and 3 after a further 2 s. ConnectStatusCollector receives each code.
 * It logs an event, writes the code into every active widget model bound to the device's address,
 * and notifies the listener. For example, a device that connects at 16 s produces 1 and then 2, so
 * its widgets stay at status 2.
 */
package app.widget

import app.bigdata.EventLogger
import com.taltato.event.log.database.entity.EventParams
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import log.LogUtil
import tws.device.TwsDevice

/**
 * 单个设备连接任务
 */
internal class ConnectCurrentJob(
    private val twsDevice: TwsDevice,
    private val delegate: DeviceEventHub,
    private val address: String
) {
    suspend fun run(coroutineScope: CoroutineScope) {
        val flow = flow<Int> { ConnectTimeoutCollector(twsDevice, delegate).run(this) }
        // flowOn moves only the emitting side, which includes device.connect() and the delays,
        // onto Main. The collector runs in the caller's context.
        flow.flowOn(Dispatchers.Main).collect(
            ConnectStatusCollector(
                delegate,
                coroutineScope,
                twsDevice,
                address
            )
        )
    }

    private class ConnectStatusCollector(
        private val delegate: DeviceEventHub,
        private val coroutineScope: CoroutineScope,
        private val device: TwsDevice,
        private val address: String
    ) : FlowCollector<Int> {
        override suspend fun emit(value: Int) {
            // Status 1 is logged as "0" and every other status as "2".
            val event = EventParams("Widget_connect", if (value == 1) "0" else "2", "int")
            EventLogger.logEventParams(event, sourceType = false)
            //设置所有widget的连接状态
            val widgetModels = delegate.widgetModels.filter {
                it.value.deviceAddress == device.address && delegate.isWidgetActive(it.key)
            }
            widgetModels.forEach {
                it.value.connectStatus = value
                // Status 1 turns on the fail animation and 3 turns it off. Status 2 leaves the
                // flag as it was.
                if (value == 1) {
                    it.value.isNeedFailAnimator = true
                }
                if (value == 3) {
                    it.value.isNeedFailAnimator = false
                }
                // Sends the address given to the job, not device.address.
                delegate.listener.onConnectStatusChanged(it.key, address)
            }
        }
    }

    private class ConnectTimeoutCollector(
        private val device: TwsDevice,
        private val delegate: DeviceEventHub
    ) {
        suspend fun run(emitter: FlowCollector<Int>) {
            emitter.emit(1)
            LogUtil.writeEntry(device.address ?: "", "Widget", "WIDGET_CONNECTED State Change")
            device.connect()

            // Only the first matching active model is checked. When none exists, the disconnect
            // test below is skipped.
            val widgetModel = delegate.widgetModels.filter {
                it.value.deviceAddress == device.address && delegate.isWidgetActive(it.key)
            }.values.firstOrNull()

            val connectTime: Long = 15 * 1000
            delay(connectTime)
            // If the device is connected or the widget reports it is disconnected, the job returns
            // early and emits nothing more.
            if (device.isConnected || (widgetModel != null && widgetModel!!.isDisconnected())) {
                return
            }
            emitter.emit(2)
            val reconnectTime: Long = 2 * 1000
            delay(reconnectTime)
            if (device.isConnected) {
                return
            }
            emitter.emit(3)
        }
    }
}
