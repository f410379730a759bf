/*
 * Firmware screen variant that reports isMelvoVanScreen as true and supplies OsCheckUpdateFragment
 * for the idle state, OsNewFirmwareFragment for progress, and an activity-scoped
 * ControlSharedViewModel as the firmware view model.
 */
package com.taltato.ear.one.ota.os

import androidx.lifecycle.ViewModelProvider

import control.viewmodel.ControlSharedViewModel
import ear.one.ota.OsCheckUpdateFragment
import ear.one.ota.OsNewFirmwareFragment
import com.taltato.telrolio.ota.BaseFirmwareActivity
import app.control.binding.AbstractTabBinding
import app.ui2.BaseFragment
import app.firmware.FirmwareViewModel

/**
 * The class is open, but every override in it is final, so a subclass inherits these four choices
 * and cannot replace them.
 */
open class OsFirmwareActivity : BaseFirmwareActivity<AbstractTabBinding>() {

    final override fun isMelvoVanScreen() = true

    final override fun createIdleFragment(): BaseFragment<*> {
        return OsCheckUpdateFragment()
    }

    final override fun createProgressFragment(): BaseFragment<*> {
        return OsNewFirmwareFragment()
    }

    final override fun createFirmwareViewModel(): FirmwareViewModel {
        return ViewModelProvider(this).get(ControlSharedViewModel::class.java)
    }

}
