/*
 * Fills the three hooks of BaseFirmwareActivity: an ActivityViewModelProvider instance as the idle
 * fragment, a ControlDeviceViewModelProvider instance as the progress fragment, and a
 * ControlSharedViewModel as the firmware view model.
 */
package com.taltato.ear.one.ota

import androidx.lifecycle.ViewModelProvider

import control.viewmodel.ActivityViewModelProvider
import control.viewmodel.ControlDeviceViewModelProvider
import control.viewmodel.ControlSharedViewModel
import com.taltato.telrolio.ota.BaseFirmwareActivity
import app.control.binding.AbstractTabBinding
import app.ui2.BaseFragment
import app.firmware.FirmwareViewModel

class FirmwareActivity : BaseFirmwareActivity<AbstractTabBinding>() {

    override fun createIdleFragment(): BaseFragment<*> {
        return ActivityViewModelProvider()
    }

    override fun createProgressFragment(): BaseFragment<*> {
        return ControlDeviceViewModelProvider()
    }

    override fun createFirmwareViewModel(): FirmwareViewModel {
        // ViewModelProvider(this) scopes the model to this activity, so repeated calls return the
        // same instance while the activity lives.
        return ViewModelProvider(this).get(ControlSharedViewModel::class.java)
    }

}
