/*
 * Builds the option list and display state for one gesture entry of a control configuration, then
 * applies the user's pick. onConfigure uses the operation's gesture value to choose which
 * companion code array becomes child DialogItemViewModels. It marks the child whose code equals
 * the configured operation and sets the key text, suffix, selection flag and operationCode that
 * come from ControlItemViewModel. selectChild later moves the selection to the picked child and
 * hands that child's code to applyOperation.
 */
package app.control

import android.content.Context
import com.taltato.telrolio.control.entity.ControlConfigurationEntity
import telrolio.control.ControlItemViewModel
import telrolio.control.DialogItemViewModel

/**
 * 手势操作ViewModel - 继承自ControlItemViewModel
 *
 * 负责单个手势项的数据处理、状态管理和配置更新
 *
 */
class GestureOperationViewModel(
    operation: ControlConfigurationEntity.Operation,
    context: Context,
) :
    ControlItemViewModel(operation, context) {
    /**
     * 配置操作方法
     *
     * 根据手势操作配置初始化ViewModel的状态和子项
     *
     * @param operation 手势操作配置实体
     * @param context 上下文对象
     */
    public override fun onConfigure(operation: ControlConfigurationEntity.Operation, context: Context) {
        // 清空之前的子项
        children.clear()

        // 获取基本的操作标签
        val basicLabels = getActionLabel(operation.operation, context)
        // Key text is set from the configured operation's label before branching, so a gesture
        // value that no branch matches still shows it and gets no children.
        updateKeyText(basicLabels.first)

        // 根据手势类型进行不同的配置
        when (operation.gesture) {
            // Builds no option list, so the child list stays empty after the clear above.
            1 -> {
                updateKeyText(basicLabels.first)
                isSelected.set(false)
                enabledState.set(8)
                progress.set(0.65f)
            }

            // Example: configured operation 8 gives children 2, 9, 8, 11 with only 8 selected,
            // then a disabled, unselected child for code 3, whose label also forms the second line
            // of the name.
            2 -> {
                val doubleTapLabels = getActionLabel(3, context)
                nameSuffix.set("\n" + doubleTapLabels.first)
                updateKeyText(basicLabels.first)
                this.isSelected.set(true)
                this.operationCode = 9

                // 添加双击手势的可选操作
                for (operationCode in DOUBLE_TAP_OPERATIONS) {
                    val childItem =
                        DialogItemViewModel(operationCode, getActionLabel(operationCode, context))
                    childItem.setSelected(operation.operation == operationCode)
                    children.add(childItem)
                }

                // 添加被禁用的选项
                val disabledChild = DialogItemViewModel(
                    3,
                    getActionLabel(3, context)
                )
                disabledChild.enabledLive.setValue(false)
                disabledChild.setSelected(false)
                children.add(disabledChild)
            }

            // Mirrors the previous branch with TRIPLE_TAP_OPERATIONS, and code 4 serves as both
            // the name suffix and the disabled trailing child; operationCode becomes 8 instead of
            // 9.
            3 -> {
                val tripleTapLabels = getActionLabel(4, context)
                nameSuffix.set("\n" + tripleTapLabels.first)
                updateKeyText(basicLabels.first)
                this.isSelected.set(true)
                this.operationCode = 8

                // 添加三击手势的可选操作
                for (operationCode in TRIPLE_TAP_OPERATIONS) {
                    val childItem =
                        DialogItemViewModel(operationCode, getActionLabel(operationCode, context))
                    childItem.setSelected(operation.operation == operationCode)
                    children.add(childItem)
                }

                // 添加被禁用的选项
                val disabledChild = DialogItemViewModel(
                    4,
                    getActionLabel(4, context)
                )
                disabledChild.enabledLive.setValue(false)
                disabledChild.setSelected(false)
                children.add(disabledChild)
            }

            // Both gesture values share SWIPE_OPERATIONS; no suffix or disabled child is added,
            // and nameSuffix keeps whatever value it already had.
            8, 9 -> {
                updateKeyText(basicLabels.first)
                this.isSelected.set(true)
                this.operationCode = 1

                // 添加滑动手势的可选操作
                for (operationCode in SWIPE_OPERATIONS) {
                    val childItem =
                        DialogItemViewModel(operationCode, getActionLabel(operationCode, context))
                    childItem.setSelected(operation.operation == operationCode)
                    children.add(childItem)
                }
            }

            // isSelected is not touched here, so it keeps its earlier value.
            7 -> {
                updateKeyText(basicLabels.first)
                this.operationCode = 22

                // 添加长按手势的可选操作
                for (containerCode in HOLD_OPERATIONS) {
                    val childItem =
                        DialogItemViewModel(containerCode, getActionLabel(containerCode, context))
                    // Code 10 gets its selection from the flag that selectOperation returns for
                    // the configured operation and true; other codes are selected on plain
                    // equality.
                    if (containerCode == 10) {
                        val matchesContainer: Boolean = childItem.selectOperation(
                            operation.operation,
                            true
                        )
                        childItem.setSelected(matchesContainer)
                        children.add(childItem)
                    } else {
                        childItem.setSelected(operation.operation == containerCode)
                        children.add(childItem)
                    }
                }
            }
        }
        // 根据设备类型设置启用状态
        when (operation.device) {
            // Device values other than 2 and 3 leave isEnabled as it was.
            2 -> isEnabled.set(
                true
            )

            3 -> isEnabled.set(false)
        }
    }

    /**
     * 选择子项目方法
     *
     * 当用户选择手势的某个操作选项时调用
     * 更新所有子项的选中状态并应用选中的操作
     *
     * @param context 上下文对象
     * @param selectedItemViewModel 被选中的子项ViewModel
     */
    override fun selectChild(context: Context, selectedItemViewModel: DialogItemViewModel) {
        // 更新所有子项的选中状态
        for (childItem in children) {
            // Children not equal to the passed item are deselected, which clears any earlier pick.
            childItem.setSelected(selectedItemViewModel == childItem)
        }

        // 获取选中的操作代码并应用操作
        val selectedOperationCode: Int = selectedItemViewModel.id

        // The child's own id serves as the operation code; false is passed here, where onConfigure
        // passes true for code 10.
        selectedItemViewModel.selectOperation(selectedOperationCode, false)

        // 调用父类的操作应用方法
        applyOperation(selectedOperationCode, context)
    }

    /**
     * These arrays set both the codes and the order of the options shown in each gesture branch.
     */
    companion object {
        /** 双击手势的可选操作 */
        @JvmField
        val DOUBLE_TAP_OPERATIONS: IntArray = intArrayOf(2, 9, 8, 11)

        /** 三击手势的可选操作 */
        @JvmField
        val TRIPLE_TAP_OPERATIONS: IntArray = intArrayOf(9, 8, 11)

        /** 长按手势的可选操作/容器动作 */
        @JvmField
        val HOLD_OPERATIONS: IntArray = intArrayOf(10, 11)

        /** 滑动手势的可选操作 */
        @JvmField
        val SWIPE_OPERATIONS: IntArray = intArrayOf(18, 19, 11, 1)
    }
}
