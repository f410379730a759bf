/*
 * Holds one dual-connection device as observable fields for data binding. The connect image tracks
 * the connected flag only when the state is changed through setConnectState. Equality and hashing
 * compare the current name, connected, address, isChangeState and ownerDevice values and ignore
 * the raw address bytes and the image.
 */
package com.taltato.ear.two.dual.entity

import androidx.databinding.ObservableField
import com.taltato.ear.two.R
import java.util.Objects

class DualDeviceItem {
    val name = ObservableField("")
    val connected = ObservableField(false)
    val ownerDevice = ObservableField(true)
    val address = ObservableField("")
    val isChangeState = ObservableField(false)
    val connectImage = ObservableField(R.drawable.ic_device_dual_disconnect_state)

    var addressByte: ByteArray? = null

    /**
     * connected starts false, so the image begins as the disconnected drawable.
     */
    init {
        setConnectImage()
    }

    private fun setConnectImage() {
        if (connected.get() == true) {
            connectImage.set(R.drawable.ic_device_dual_connect_state)
        } else {
            connectImage.set(R.drawable.ic_device_dual_disconnect_state)
        }
    }

    /**
     * Setting connected directly skips the image update, so state changes should go through here.
     */
    fun setConnectState(connect: Boolean) {
        connected.set(connect)
        setConnectImage()
    }

    fun setAddressByteArray(address: ByteArray) {
        addressByte = address
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is DualDeviceItem) return false
        return name.get() == other.name.get()
                && connected.get() == other.connected.get()
                && address.get() == other.address.get()
                && isChangeState.get() == other.isChangeState.get()
                && ownerDevice.get() == other.ownerDevice.get()
    }

    /**
     * Both this and equals read mutable observable values, so the hash changes whenever one of
     * those fields is set.
     */
    override fun hashCode(): Int {
        return Objects.hash(
            name.get(),
            connected.get(),
            address.get(),
            isChangeState.get(),
            ownerDevice.get()
        )
    }
}
