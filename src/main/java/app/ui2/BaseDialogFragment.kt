/*
 * Base dialog whose view is a shared panel layout, with a layout chosen by the subclass inflated
 * into the panel's top bar. onCreateView inflates the panel and applies the background. It then
 * calls inflateContent, which asks configureContent for a ViewConfig, inflates that layout and
 * applies its binding variables in order. onViewCreated then runs onRestoreState and onBind.
 * Showing, dismissing and view teardown swallow exceptions, and onDismissAction runs after every
 * dismissal.
 */
package app.ui2

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import com.taltato.util.R
import ui.binding2.PanelBinding

abstract class BaseDialogFragment<Binding : ViewDataBinding> : DialogFragment() {

    private lateinit var mBinding: Binding

    var onDismissAction: (() -> Unit)? = null

    /**
     * Read in onCreateDialog, so it must be set before the dialog is created; changing the field
     * afterwards does not reach that dialog.
     */
    var dialogCancelable = true

    fun getBinding(): Binding = mBinding

    final override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        dialog.setCancelable(dialogCancelable)
        dialog.setCanceledOnTouchOutside(dialogCancelable)
        setCancelable(dialogCancelable)
        return dialog
    }

    fun isDialogShowing(): Boolean = getDialog()?.isShowing ?: false

    final override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val panelBinding =
            DataBindingUtil.inflate<PanelBinding>(inflater, R.layout.base_activity, container, false)
        applyBackground(panelBinding)
        val configValues = ArrayList<Pair<Int, Any>>()
        inflateContent(panelBinding)
        return panelBinding.root
    }

    /**
     * An override that skips super leaves mBinding unset, and onViewCreated then throws when it
     * passes the binding to onBind.
     */
    open fun inflateContent(panelBinding: PanelBinding) {
        val config = ViewConfig()
        configureContent(config)
        val binding = DataBindingUtil.inflate<ViewDataBinding>(
            layoutInflater, config.layoutRes, panelBinding.topBar, true
        )
        // Unchecked cast: if the layout's binding class differs from Binding, the failure shows up
        // only where the binding is first used as that type.
        this.mBinding = binding as Binding
        for (dataHolder in config.bindingValues) {
            this.mBinding.setVariable(dataHolder.first, dataHolder.second)
        }
    }

    abstract fun configureContent(config: ViewConfig)

    open fun applyBackground(panelBinding: PanelBinding) {
        panelBinding.contentFrame.setBackgroundResource(R.color.nt_06080A_D7D8D8)
    }

    open fun onBind(binding: Binding) {}

    final override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        onRestoreState(savedInstanceState)
        onBind(mBinding)
    }

    open fun onRestoreState(savedInstanceState: Bundle?) {}

    final override fun onDestroyView() {
        try {
            super.onDestroyView()
        } catch (ignored: Exception) {
        }
    }

    final override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        onDismissAction?.invoke()
    }

    override fun show(manager: FragmentManager, tag: String?) {
        try {
            // A fragment already registered under this tag stops a second copy from being shown.
            if (manager.findFragmentByTag(tag) == null) {
                super.show(manager, tag)
            }
        } catch (ignored: Exception) {
        }
    }

    open fun showDialog(manager: FragmentManager, tag: String?) = show(manager, tag)

    open fun dismissSafely() {
        try {
            dismiss()
        } catch (ignored: Exception) {
        }
    }
}
