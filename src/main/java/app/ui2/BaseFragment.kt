/*
 * Base screen fragment built on the same panel layout. onCreateView can first inflate a title bar
 * described by configureTitleBar; setupContent then inflates the configureContent layout, stores
 * it as the typed binding and applies its variables. onViewCreated runs onRestoreState before
 * onBind. The show-dialog helpers post tasks to the bound root view, so the hosting activity shows
 * the dialog on a later pass of the main loop. Any call that touches the binding before
 * setupContent has run throws, and isBound lets callers check first.
 */
package app.ui2

import android.content.res.Configuration
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.databinding.DataBindingUtil
import androidx.databinding.ObservableField
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import app.dialog.ConfirmDialogParams
import app.ui3.ActionClickListener
import app.ui3.ClickDispatcher
import com.taltato.util.R
import equalizer.advanced.AdvancedEqualizerFragment
import ui.binding2.BaseActionBarViewBinding
import ui.binding2.PanelBinding

abstract class BaseFragment<Binding : ViewDataBinding> : Fragment() {

    fun getBinding(): Binding = mBinding

    open fun getHeaderView(): View? = null

    open fun getHeaderIcon(): ImageView? = null

    open fun onThemeChanged() {}

    fun isBound(): Boolean = ::mBinding.isInitialized

    /**
     * Lifecycle marker read in onResume; once it holds 2, later resumes skip onStateChanged.
     */
    @JvmField
    var state: Int = 0

    /**
     * Starts false and is flipped on every configuration change, so bound views that observe it
     * are evaluated again.
     */
    val flag = ObservableField(false)

    companion object {
        const val DEFAULT_CODE: Int = 0
    }

    final override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        flag.set(!flag.get()!!)
        onThemeChanged()
    }

    /**
     * By default only AdvancedEqualizerFragment instances take part in the onResume state
     * handling, and all other fragments return early.
     */
    open fun usesBaseLayout(): Boolean = this is AdvancedEqualizerFragment

    override fun onResume() {
        super.onResume()
        if (!usesBaseLayout()) return
        // Example: on the first resume state is 0, so onStateChanged(0) runs and state becomes 2;
        // a second resume returns here.
        if (state == 2) return
        onStateChanged(state)
        state = 2
    }

    final override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        onRestoreState(savedInstanceState)
        onBind(mBinding)
    }

    final override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val panelBinding = DataBindingUtil.inflate<PanelBinding>(inflater, R.layout.base_activity, container, false)
        val titleBarConfig = TitleBarConfig()
        configureTitleBar(titleBarConfig)
        // layoutRes 0 means no title bar; otherwise the layout must bind as BaseActionBarViewBinding.
        if (titleBarConfig.layoutRes != 0) {
            val titleBinding = DataBindingUtil.inflate<ViewDataBinding>(
                layoutInflater, titleBarConfig.layoutRes, panelBinding.topBar, true
            )
            titleBinding as BaseActionBarViewBinding
            titleBinding.actionView.setTitle(titleBarConfig.title)
            titleBinding.actionView.setSubtitleText(titleBarConfig.subtitle)
            titleBinding.actionView.setRightLabel(titleBarConfig.rightLabel)
            // The back icon is fixed at 0 here rather than taken from the config; only rightIcon
            // comes from it.
            titleBinding.actionView.setBackIcon(0)
            titleBinding.actionView.setRightIcon(titleBarConfig.rightIcon)
            titleBinding.actionView.rightLabel.setOnClickListener(ClickDispatcher(this, 4))
            titleBinding.actionView.back.setOnClickListener(ActionClickListener(this, 6))
            // Title-bar variables go to the title binding only, in insertion order, so a repeated
            // id ends up with its last value.
            for (dataHolder in titleBarConfig.bindingValues) {
                titleBinding.setVariable(dataHolder.first, dataHolder.second)
            }
        }
        setupContent(panelBinding)
        return panelBinding.root
    }

    open fun configureTitleBar(config: TitleBarConfig) {}

    open fun setupContent(panelBinding: PanelBinding) {
        val config = ViewConfig()
        configureContent(config)
        // Content is inflated into the same topBar container as the title bar and attached, so it
        // is added after the title view.
        val binding = DataBindingUtil.inflate<ViewDataBinding>(
            layoutInflater, config.layoutRes, panelBinding.topBar, true
        )
        this.mBinding = binding as Binding
        for (dataHolder in config.bindingValues) {
            this.mBinding.setVariable(dataHolder.first, dataHolder.second)
        }
    }

    abstract fun configureContent(config: ViewConfig)

    open fun onRestoreState(savedInstanceState: Bundle?) {}

    open fun onBind(binding: Binding) {}

    open fun onReady() {}

    open fun onStateChanged(newState: Int) {}

    private lateinit var mBinding: Binding

    fun showConfirmDialog(
        viewModel: ConfirmDialogParams,
        positiveAction: () -> Unit,
        negativeAction: (() -> Unit)? = null
    ) {
        // Posting defers the dialog until the view's queue runs, and ShowConfirmTask then checks
        // that the activity is not finishing. mBinding must already be set.
        mBinding.root.post(ShowConfirmTask(this, viewModel, positiveAction, negativeAction))
    }

    fun showFullDialog(
        viewModel: ConfirmDialogParams,
        positiveAction: () -> Unit,
        negativeAction: (() -> Unit)? = null,
        cancelAction: (() -> Unit)? = null
    ) {
        mBinding.root.post(ShowFullDialogTask(this, viewModel, positiveAction, negativeAction, cancelAction))
    }

    fun showChoiceDialog(
        viewModel: ConfirmDialogParams,
        positiveAction: () -> Unit,
        actionsVariadic: ((Int) -> Unit)? = null
    ) {
        mBinding.root.post(ShowChoiceTask(this, viewModel, positiveAction, actionsVariadic))
    }
}
