/*
 * Supplies the base firmware screen with an activity-scoped FirmwareViewModel, a
 * BaseFirmwareFragment for the idle state and a FirmwareUpdateFragment for update progress.
 */
package com.taltato.ear.stick.ota

import androidx.lifecycle.ViewModelProvider
import com.taltato.telrolio.ota.BaseFirmwareActivity
import firmware.FirmwareViewModel
import firmware.BaseFirmwareFragment
import firmware.FirmwareUpdateFragment
import app.control.binding.AbstractTabBinding
import app.ui2.BaseFragment

class FirmwareActivity : BaseFirmwareActivity<AbstractTabBinding>() {

    override fun createFirmwareViewModel(): FirmwareViewModel {
        // ViewModelProvider(this) returns the same instance for this activity across configuration
        // changes.
        return ViewModelProvider(this).get(FirmwareViewModel::class.java)
    }

    override fun createIdleFragment(): BaseFragment<*> = BaseFirmwareFragment()

    override fun createProgressFragment(): BaseFragment<*> = FirmwareUpdateFragment()
}
