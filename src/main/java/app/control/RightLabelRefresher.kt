/*
 * Shows the reset label on the right when the view model reports unassigned keys and empties it
 * otherwise; a null label is skipped.
 */
package app.control

import com.taltato.dalnerel.control.ControlActivity

/**
 * 右标签刷新器
 *
 * 根据未分配按键的状态更新重置标签显示
 */
class RightLabelRefresher(private val activity: ControlActivity) : () -> Unit {
    override fun invoke() {
        if (activity.viewModel.hasUnassignedKeys()) {
            activity.actionBarBinding.actionView.rightLabel?.text = activity.resetLabel
        } else {
            activity.actionBarBinding.actionView.rightLabel?.text = ""
        }
    }
}
