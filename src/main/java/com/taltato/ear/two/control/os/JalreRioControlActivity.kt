/*
 * Control list screen whose item taps open JalreRioControlOperationActivity with the item's
 * operation and side. Its view model is a ControlViewModel.
 */
package com.taltato.ear.two.control.os

import android.content.Intent
import android.os.Bundle
import androidx.lifecycle.ViewModelProvider
import com.taltato.telrolio.os.control.IxriToActivity
import control.ControlViewModel
import telrolio.os.control.IxriToResultHandler
import telrolio.control.BaseControlViewModel
import telrolio.control.ControlItemViewModel

class JalreRioControlActivity : IxriToActivity() {

    override fun onItemClicked(item: ControlItemViewModel) {
        val operation = item.operation
        // A null isEnabled is treated as the left side.
        val isLeft = item.isEnabled.get() ?: true
        val bundle = Bundle().apply {
            putParcelable("ITEM_DATA", operation)
            putBoolean("IS_LEFT", isLeft)
        }
        val intent = Intent(this, JalreRioControlOperationActivity::class.java).apply {
            putExtras(bundle)
        }
        // The result of the operation screen is handled by IxriToResultHandler.
        permissionRegistry.launch(
            intent,
            IxriToResultHandler(this)
        )
    }

    /**
     * Each call goes through ViewModelProvider, so it returns the activity-scoped ControlViewModel
     * instance.
     */
    override fun createViewModel(): BaseControlViewModel =
        ViewModelProvider(this)[ControlViewModel::class.java]
}
