/*
 * Handles a result pair of a success code and an unassigned-keys flag, and sets the right label
 * from that flag at once.
 */
package app.control

import com.taltato.dalnerel.control.ControlActivity

/**
 * 右标签更新器
 *
 * 处理配置结果：结果为成功时刷新列表，并根据结果更新右侧标签
 */
class RightLabelUpdater(private val activity: ControlActivity) : (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        if (p1 != null) {
            // A non-null value that is not a Pair of Int and Boolean makes these casts throw.
            val pair = p1 as Pair<*, *>
            val success = pair.first as Int
            val hasUnassigned = pair.second as Boolean
            if (success == 1) {
                activity.updateItems(activity.viewModel, activity.isLeftSelected())
                // 列表刷新后延迟再次刷新右侧标签
                activity.binding.controlList.postDelayed(Runnable {
                    if (activity.viewModel.hasUnassignedKeys()) activity.actionBarBinding.actionView.rightLabel.text =
                        activity.resetLabel
                    else activity.actionBarBinding.actionView.rightLabel.text = ""
                }, 1000)
            }
            if (hasUnassigned) activity.actionBarBinding.actionView.rightLabel.text =
                activity.resetLabel
            else activity.actionBarBinding.actionView.rightLabel.text = ""
        }
    }
}
