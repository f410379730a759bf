/*
 * Shows a system-switch screen whose accessibility label names either Bluetooth or location,
 * chosen by the "isBluetooth" intent extra. Two observable flags exposed to the layout hold that
 * choice and its opposite. Back navigation does not simply pop this screen: it always opens
 * DrawerActivity and then finishes.
 */
package com.taltato.control.permission

import android.os.Bundle
import android.view.View
import androidx.databinding.ObservableField
import app.control.binding.SystemSwitchBinding
import com.taltato.base.view.BaseActivity
import com.taltato.control.R
import com.taltato.control.device.DrawerActivity
import ui.binding2.PanelBinding
import app.ui2.TitleBarConfig
import app.ui2.ViewConfig
import app.text.ActivityNavigator
import app.text.DisplayUtils

class SystemSwitchActivity: BaseActivity<SystemSwitchBinding>() {
    /**
     * Both flags are reset from the intent in onInitData, so these starting values (true and
     * false) last only until then.
     */
    @JvmField val isBluetoothEnabled = ObservableField(true)
    @JvmField val isBluetoothDisabled = ObservableField(!isBluetoothEnabled.get()!!)

    override fun configureContent(config: ViewConfig) {
        config.layoutRes = R.layout.control_switch_close_activity
        // binds this activity to the layout variable with id 4
        config.addBinding(4, this)
    }

    override fun configureActionBar(config: TitleBarConfig) {
        config.layoutRes = 0
    }

    override fun onInitData(savedInstanceState: Bundle?) {
        isBluetoothEnabled.set(intent.extras?.getBoolean("isBluetooth"))
        // Without extras the first flag holds null and this one becomes true, the same result as
        // an explicit false or a missing key.
        isBluetoothDisabled.set(!(isBluetoothEnabled.get() ?: false))
        // True selects the Bluetooth-off title, while false or null selects the location string;
        // the safe call skips this when the binding has no actionView.
        binding.actionView?.contentDescription = String.format(
            getString(
                R.string.header_prefix,
                getString(if (isBluetoothEnabled.get() == true) R.string.bluetooth_off_title else R.string.location)
            )
        )
    }

    override fun applyStatusBarPadding(panelBinding: PanelBinding) {
        // Adds only bottom padding, equal to the navigation bar height.
        panelBinding.contentFrame.setPadding(
            0,
            0,
            0,
            DisplayUtils.getNavigationBarHeight(resources)
        )
    }

    private fun handleGotoSystemClose() {
        // DrawerActivity starts with no extras before this screen finishes.
        ActivityNavigator.start(this, DrawerActivity::class.java, null)
        finish()
    }

    override fun onBackClick() {
        handleGotoSystemClose()
    }
}
