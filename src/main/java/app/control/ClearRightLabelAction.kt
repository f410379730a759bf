/*
 * Empties the text of the action bar's right label each time this action is invoked.
 */
package app.control

import com.taltato.dalnerel.control.ControlActivity

/**
 * 清空右标签的操作
 */
class ClearRightLabelAction(private val activity: ControlActivity) : () -> Unit {
    override fun invoke() {
        activity.actionBarBinding.actionView.rightLabel.text = ""
    }
}
