/*
 * Runs the base activity's firmware update flow with OsCheckUpdateFragment while idle and
 * OsNewFirmwareFragment during progress, and answers true to isMelvoVanScreen.
 */
package com.taltato.dalnerel.ota.os

import androidx.lifecycle.ViewModelProvider
import app.control.binding.AbstractTabBinding
import app.firmware.FirmwareViewModel
import app.ui2.BaseFragment
import com.taltato.telrolio.ota.BaseFirmwareActivity
import device.detail.DeviceViewModel
import firmware.ui.OsCheckUpdateFragment
import firmware.ui.OsNewFirmwareFragment

/**
 * OS风格的固件升级Activity
 * 继承自BaseFirmwareActivity，覆写Fragment创建方法以使用OS风格的Fragment
 */
open class OsFirmwareActivity : BaseFirmwareActivity<AbstractTabBinding>() {

    /**
     * Reports true to the base activity's isMelvoVanScreen check.
     */
    override fun isMelvoVanScreen(): Boolean = true

    override fun createIdleFragment(): BaseFragment<*> = OsCheckUpdateFragment()

    override fun createProgressFragment(): BaseFragment<*> = OsNewFirmwareFragment()

    override fun createFirmwareViewModel(): FirmwareViewModel {
        // Uses the same activity-scoped DeviceViewModel as FirmwareActivity, and the provider
        // keeps one instance per activity across configuration changes.
        return ViewModelProvider(this).get(DeviceViewModel::class.java)
    }
}
