package com.taltato.ear.stick.ota.os

import androidx.lifecycle.ViewModelProvider
import com.taltato.telrolio.ota.BaseFirmwareActivity
import firmware.FirmwareViewModel
import firmware3.NewFirmwareFragment
import firmware3.OsCheckUpdateFragment
import pairing.PairingViewModel
import app.control.binding.AbstractTabBinding
import app.ui2.BaseFragment

/**
 * Its idle and progress fragments are the OS ones, which share the activity's PairingViewModel. It
 * is open so it can be subclassed.
 */
open class OsFirmwareActivity : BaseFirmwareActivity<AbstractTabBinding>() {

    override fun createFirmwareViewModel(): FirmwareViewModel {
        return ViewModelProvider(this).get(PairingViewModel::class.java)
    }

    override fun createIdleFragment(): BaseFragment<*> = OsCheckUpdateFragment()

    override fun createProgressFragment(): BaseFragment<*> = NewFirmwareFragment()

    override fun isMelvoVanScreen(): Boolean = true
}
