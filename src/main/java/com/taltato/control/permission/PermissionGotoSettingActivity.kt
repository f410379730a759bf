/*
 * Shows a permission prompt screen with no title bar layout. It gives the title an accessibility
 * label that depends on the Android version. Whenever the screen resumes and BluetoothBroadcast
 * reports that Bluetooth permission is held, the screen closes itself.
 */
package com.taltato.control.permission

import android.os.Build
import android.os.Bundle
import android.view.View
import app.control.binding.PermissionGotoSettingBinding
import bluetooth.broadcast.BluetoothBroadcast
import com.taltato.base.view.BaseActivity
import com.taltato.control.R
import ui.binding2.PanelBinding
import app.ui2.TitleBarConfig
import app.ui2.ViewConfig
import app.text.DisplayUtils

class PermissionGotoSettingActivity: BaseActivity<PermissionGotoSettingBinding>() {

    override fun configureContent(config: ViewConfig) {
        config.layoutRes = R.layout.control_permission_goto_setting_activity
        // binds this activity to the layout variable with id 4
        config.addBinding(4, this)
    }

    override fun configureActionBar(config: TitleBarConfig) {
        // A layout resource id of 0 means this screen supplies no title bar layout.
        config.layoutRes = 0
    }

    override fun onInitData(savedInstanceState: Bundle?) {
        // From API level S the spoken header names Bluetooth. Below S it names location.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            // The Bluetooth title is passed as the argument of header_prefix, and the result
            // becomes the title's content description rather than its visible text.
            binding.titleText.contentDescription = String.format(
                getString(
                    R.string.header_prefix,
                    getString(R.string.bluetooth_title)
                )
            )
        } else {
            binding.titleText.contentDescription = String.format(
                getString(R.string.header_prefix,
                    getString(R.string.location)
                )
            )
        }

    }

    override fun onResume() {
        super.onResume()
        // This check runs on every resume, so coming back to this screen after the permission was
        // granted elsewhere closes it at once.
        if (BluetoothBroadcast.instance.hasBluetoothPermission()) {
            finish()
        }
    }

    override fun applyStatusBarPadding(panelBinding: PanelBinding) {
        // Only the bottom edge gets padding, equal to the navigation bar height, despite the
        // method name; the top gets none.
        panelBinding.contentFrame.setPadding(
            0,
            0,
            0,
            DisplayUtils.getNavigationBarHeight(resources)
        )
    }
}
