/*
 * Configures the shared firmware activity with an update-check fragment while idle, a new-firmware
 * fragment during progress, and an activity-scoped PairingViewModel; the class is open so
 * subclasses can override these choices.
 */
package com.taltato.ear.two.ota.os

import androidx.lifecycle.ViewModelProvider
import app.control.binding.AbstractTabBinding
import app.firmware.FirmwareViewModel
import app.ui2.BaseFragment
import com.taltato.telrolio.ota.BaseFirmwareActivity
import firmware.ui2.NewFirmwareFragment
import firmware.ui2.OsCheckUpdateFragment
import pairing.PairingViewModel

open class OsFirmwareActivity : BaseFirmwareActivity<AbstractTabBinding>() {

    /**
     * Reports true to the base class's isMelvoVanScreen check; what that flag changes is decided
     * there.
     */
    override fun isMelvoVanScreen(): Boolean = true
    override fun createIdleFragment(): BaseFragment<*> {
        return OsCheckUpdateFragment()
    }

    override fun createProgressFragment(): BaseFragment<*> {
        return NewFirmwareFragment()
    }

    override fun createFirmwareViewModel(): FirmwareViewModel {
        return ViewModelProvider(this).get(PairingViewModel::class.java)
    }
}
