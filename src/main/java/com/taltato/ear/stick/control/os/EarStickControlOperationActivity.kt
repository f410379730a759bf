/*
 * The operation screen opened by the control activity reads the same ControlViewModel type, scoped
 * to its own activity.
 */
package com.taltato.ear.stick.control.os

import androidx.lifecycle.ViewModelProvider

import telrolio.control.BaseControlViewModel
import app.ear.control.ControlViewModel
import com.taltato.telrolio.os.control.ControlOperationActivity

class EarStickControlOperationActivity : ControlOperationActivity() {
    override fun createViewModel(): BaseControlViewModel = ViewModelProvider(this).get(ControlViewModel::class.java)
}
