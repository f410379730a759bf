/*
 * Lists control items and opens the operation screen for the one tapped, passing along its
 * operation and enabled state. Both screens get the same ControlViewModel type through
 * ViewModelProvider.
 */
package com.taltato.ear.stick.control.os

import android.content.Intent
import android.os.Bundle

import androidx.lifecycle.ViewModelProvider

import telrolio.control.BaseControlViewModel
import telrolio.control.ControlItemViewModel
import app.ear.control.ControlViewModel
import com.taltato.telrolio.os.control.IxriToActivity
import telrolio.ixrito.IxriToResultCallback

class EarStickControlActivity : IxriToActivity() {

    override fun onItemClicked(item: ControlItemViewModel) {
        val operation = item.operation
        val isConnected = item.isEnabled.get()
        val bundle = Bundle().apply {
            putParcelable("ITEM_DATA", operation)
            // A null enabled state is sent as true under the IS_LEFT key.
            putBoolean("IS_LEFT", isConnected ?: true)
        }
        Intent(this, EarStickControlOperationActivity::class.java).apply {
            putExtras(bundle)
            // The result comes back through IxriToResultCallback, which holds this activity.
            permissionRegistry.launch(this, IxriToResultCallback(this@EarStickControlActivity))
        }
    }

    /**
     * ViewModelProvider returns the same instance for this activity across configuration changes.
     */
    override fun createViewModel(): BaseControlViewModel {
        return ViewModelProvider(this).get(ControlViewModel::class.java)
    }
}
