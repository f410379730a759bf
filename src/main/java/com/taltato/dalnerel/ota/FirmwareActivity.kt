/*
 * Supplies the base firmware activity with DeviceFragment for the idle state,
 * DeviceSettingsFragment for the progress state, and an activity-scoped DeviceViewModel as its
 * firmware view model.
 */
package com.taltato.dalnerel.ota

import androidx.lifecycle.ViewModelProvider
import app.control.binding.AbstractTabBinding
import app.firmware.FirmwareViewModel
import app.ui2.BaseFragment
import com.taltato.telrolio.ota.BaseFirmwareActivity
import device.detail.DeviceFragment
import device.detail.DeviceSettingsFragment
import device.detail.DeviceViewModel

class FirmwareActivity : BaseFirmwareActivity<AbstractTabBinding>() {

    override fun createIdleFragment(): BaseFragment<*> = DeviceFragment()
    override fun createProgressFragment(): BaseFragment<*> = DeviceSettingsFragment()

    override fun createFirmwareViewModel(): FirmwareViewModel {
        return ViewModelProvider(this).get(DeviceViewModel::class.java)
    }
}
