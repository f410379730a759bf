package app.dialog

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

/**
 * Base of the loading dialogs: the loading layout inside the panel layout. Subclasses decide when
 * the dialog shows and when it goes away.
 */
abstract class BaseDialogFragment : DialogFragment() {

    private lateinit var panelBinding: PanelBinding

    /**
     * The loading layout's binding, set once the view is created.
     */
    lateinit var binding: ViewDataBinding
        private set

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        panelBinding = DataBindingUtil.inflate(inflater, R.layout.base_activity, container, false)
        binding = DataBindingUtil.inflate(inflater, R.layout.base_loading_dialog, panelBinding.contentFrame, true)
        return panelBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        onBind(panelBinding)
    }

    open fun onBind(binding: PanelBinding) {}

    abstract fun showLoading(manager: FragmentManager)

    abstract fun dismissLoading()

    fun isDialogShowing(): Boolean = dialog?.isShowing == true
}
