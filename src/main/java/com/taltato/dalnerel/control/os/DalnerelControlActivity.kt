/*
 * Shows control items and, when one is clicked, opens DalnerelControlOperationActivity with the
 * item's operation under "ITEM_DATA" and a side flag under "IS_LEFT", launched through
 * permissionRegistry with an IxriToResultCallback bound to this activity.
 */
package com.taltato.dalnerel.control.os

import android.content.Intent
import android.os.Bundle
import androidx.lifecycle.ViewModelProvider
import com.taltato.telrolio.os.control.IxriToActivity
import telrolio.control.BaseControlViewModel
import telrolio.control.ControlItemViewModel
import app.control.ControlViewModel
import app.drametia.IxriToResultCallback

/**
 * OS-level control page.
 */
class DalnerelControlActivity : IxriToActivity() {
    override fun onItemClicked(item: ControlItemViewModel) {
        val operation = item.operation
        // The side flag is taken from isEnabled, and a null value becomes true.
        val isLeft = item.isEnabled.get() ?: true
        val bundle = Bundle().apply {
            putParcelable("ITEM_DATA", operation)
            putBoolean("IS_LEFT", isLeft)
        }
        val intent = Intent(this, DalnerelControlOperationActivity::class.java).apply {
            putExtras(bundle)
        }
        permissionRegistry.launch(intent, IxriToResultCallback(this))
    }

    override fun createViewModel(): BaseControlViewModel {
        // ViewModelProvider(this) returns the activity-scoped ControlViewModel, which is created
        // once and reused for this activity.
        return ViewModelProvider(this).get(ControlViewModel::class.java)
    }
}
