package com.taltato.ear.one.find

import android.os.Bundle
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.taltato.base.dialog.confirm.ConfirmMsgDialog
import com.taltato.base.view.BaseActivity
import com.taltato.ear.one.R
import androidx.core.content.ContextCompat
import app.databinding2.MelvoVanBinding
import app.dialog.ConfirmDialogParams
import app.text.DisplayUtils
import ear.find.FindBooleanObserver as BusyStateHandler
import ear.find.EarViewModel as FindEarViewModel
import ear.find.FindStateObserver as ModeStateHandler
import ui.binding2.PanelBinding
import app.ui2.TitleBarConfig
import app.ui2.ViewConfig

/**
 * Find-my-earbud screen that connects without a device address and drives a sonar wave view from
 * the view model's state.
 */
class MelvoVanActivity : BaseActivity<ViewDataBinding>() {

    // use lateinit as the FindEarViewModel associated with MelvoVanActivity will be initialized later
    lateinit var melvoVanViewModel: FindEarViewModel

    // Confirm dialog associated with MelvoVanActivity, created in onInitData
    lateinit var warningDialog: ConfirmMsgDialog

    // Texts for the confirm dialog
    @JvmField val textHolder = ConfirmDialogParams()

    /**
     * Configures the action bar with the subtitle
     */
    override fun configureActionBar(titleBar: TitleBarConfig) {
        titleBar.subtitle = getString(R.string.find_my_earbud)
    }

    /**
     * Configures the UI content for the MelvoVan activity.
     */
    override fun configureContent(config: ViewConfig) {
        //  Initialize FindEarViewModel
        melvoVanViewModel = ViewModelProvider(this)[FindEarViewModel::class.java]
        //  Connect to the device
        melvoVanViewModel.connect(null)
        //  Set the activityLayoutId to R.layout.ear_one_find_ear_activity
        config.layoutRes = R.layout.ear_one_find_ear_activity
        //  Add the view model and MelvoVanActivity as data binding variables
        config.addBinding(7, melvoVanViewModel)
        // Binding ids 7 and 4 carry the view model and the activity, the same ids the other
        // screens use for these roles.
        config.addBinding(4, this)
    }

    /**
     * Initializes the confirmDialog5 and sets its text.
     */
    override fun onInitData(bundle: Bundle?) {
        // Initialize the confirmDialog5
        warningDialog = ConfirmMsgDialog()
        // Set the text for various dialog elements.
        textHolder.apply {
            // These texts are filled in onInitData, before onBindingReady runs.
            positiveText.set(getString(R.string.ear_tip_spec_fit_init_play))
            cancelText.set(getString(R.string.cancel))
            content.set(getString(R.string.findme_volume_warming_body))
            titleText.set(getString(R.string.findme_volume_warming_title))
        }
    }

    /**
     * Observes modeState and busy of the view model.
     * Also Configures a sonar wave view.
     */
    override fun onBindingReady(binding: ViewDataBinding) {
        binding<MelvoVanBinding>().apply {
            with(melvoVanViewModel) {
                // Both observers follow the activity lifecycle and stop when it is destroyed.
                modeState.observe(this@MelvoVanActivity, Observer(ModeStateHandler(this@MelvoVanActivity)))

                busy.observe(this@MelvoVanActivity, Observer(BusyStateHandler(this@MelvoVanActivity)))

                // Set style
                waveView.setStyle(DisplayUtils.dpToPxRounded(this@MelvoVanActivity, 2f))
                // Set line color
                waveView.setColor(ContextCompat.getColor(this@MelvoVanActivity, R.color.nt_D71921))
                // Set initial radius
                waveView.setInitialRadius(DisplayUtils.dpToPxRounded(this@MelvoVanActivity, 124f).toFloat() / 2)
                // Set max radius
                waveView.setMaxRadius(280f)
            }
        }
    }

    // Release waveView
    override fun onDestroy() {
        super.onDestroy()
        // The wave view is released when the activity is destroyed.
        binding<MelvoVanBinding>().waveView.release()
    }

    /**
     * Applies status bar padding to the content frame using DisplayUtils
     */
    override fun applyStatusBarPadding(panel: PanelBinding) {
        panel.contentFrame.setPadding(0, DisplayUtils.getStatusBarHeight(resources), 0, 0)
    }

    companion object {
        const val DEFAULT_VALUE = 0
    }
}
