/*
 * Takes a result pair and, when its first value is 1, rebuilds the gesture items of the activity's
 * view model for the current left or right selection; a null result does nothing.
 */
package app.control

import com.taltato.dalnerel.control.ControlOperationActivity

/**
 * 操作状态处理器
 *
 * 结果为成功时，根据当前选择刷新手势项显示
 */
class OperationStateHandler(private val activity: ControlOperationActivity) : (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        val operationData = p1 as Pair<Int, Boolean>?
        val isSuccess = operationData?.let { it.first == 1 } ?: false

        if (isSuccess) {
            if (activity.isLeftSelected) {
                activity.updateGestureItems(activity.viewModel, true)
            } else {
                activity.updateGestureItems(activity.viewModel, false)
            }
        }
    }
}
