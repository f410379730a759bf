/*
 * Supplies the shared firmware activity with its screens: a pairing fragment while idle, a pairing
 * step fragment during progress, and a pairing view model scoped to this activity.
 */
package com.taltato.ear.two.ota

import androidx.lifecycle.ViewModelProvider
import app.control.binding.AbstractTabBinding
import app.firmware.FirmwareViewModel
import app.ui2.BaseFragment
import com.taltato.telrolio.ota.BaseFirmwareActivity
import pairing.PairingFragment
import pairing.PairingStepFragment
import pairing.PairingViewModel

class FirmwareActivity : BaseFirmwareActivity<AbstractTabBinding>() {

    override fun createIdleFragment(): BaseFragment<*> = PairingFragment()

    override fun createProgressFragment(): BaseFragment<*> = PairingStepFragment()

    override fun createFirmwareViewModel(): FirmwareViewModel {
        // ViewModelProvider(this) keeps one PairingViewModel per activity, and that instance
        // survives configuration changes.
        return ViewModelProvider(this).get(PairingViewModel::class.java)
    }
}
