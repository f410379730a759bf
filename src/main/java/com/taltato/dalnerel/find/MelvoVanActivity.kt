/*
 * Runs the screen that finds the earbuds, with separate left and right sides. configureContent
 * creates the MelvoVanViewModel, initializes it with null and binds it with the activity.
 * onInitData prepares the texts for the volume warning dialog. observeLiveData routes the left and
 * right find-state LiveData to lambda objects and styles both wave views with identical values.
 * The companion helpers switch one side's progress bar, wave and play icon among the searching,
 * play and stop looks, so the state objects can call them with the activity and a side flag.
 */
package com.taltato.dalnerel.find

import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.taltato.base.dialog.confirm.ConfirmMsgDialog
import com.taltato.base.view.BaseActivity
import com.taltato.dalnerel.R
import app.text.DisplayUtils
import app.ui2.TitleBarConfig
import app.ui2.ViewConfig
import ui.binding2.PanelBinding
import app.binding3.MelvoVanBaseBinding
import melvovan.EarPlayingStateLambda
import melvovan.EarStoppedStateLambda
import melvovan.MelvoVanViewModel
import app.dialog.ConfirmDialogParams

class MelvoVanActivity : BaseActivity<ViewDataBinding>() {
    lateinit var melvoVanViewModel: MelvoVanViewModel
    lateinit var warningDialog: ConfirmMsgDialog
    @JvmField val dialogTexts = ConfirmDialogParams()

    companion object {
        private const val INITIAL_STATE = 0
        // Searching look: the progress bar shows, the wave is stopped and the play icon is hidden.
        // The isLeft flag picks the side, so the other side is left untouched.
        fun updateSearchingState(that: MelvoVanActivity, isLeft: Boolean) {
            if (isLeft) {
                that.binding<MelvoVanBaseBinding>().run {
                    leftProgressBar.setVisibility(View.VISIBLE)
                    waveLeft.stop()
                    leftPlayStatus.setVisibility(View.GONE)
                }
            } else {
                that.binding<MelvoVanBaseBinding>().run {
                    rightProgressBar.setVisibility(View.VISIBLE)
                    waveRight.stop()
                    rightPlayStatus.setVisibility(View.GONE)
                }
            }
        }

        // Play look: the progress bar is hidden, the wave is stopped and the icon shows
        // ic_find_play with the nt_transparent color filter.
        fun showPlayState(that: MelvoVanActivity, isLeft: Boolean) {
            if (isLeft) {
                that.binding<MelvoVanBaseBinding>().run {
                    leftProgressBar.setVisibility(View.GONE)
                    waveLeft.stop()
                    leftPlayStatus.setVisibility(View.VISIBLE)
                    leftPlayStatus.setImageResource(R.drawable.ic_find_play)
                    leftPlayStatus.setColorFilter(ContextCompat.getColor(that, R.color.nt_transparent))
                }
            } else {
                that.binding<MelvoVanBaseBinding>().run {
                    rightProgressBar.setVisibility(View.GONE)
                    waveRight.stop()
                    rightPlayStatus.setVisibility(View.VISIBLE)
                    rightPlayStatus.setImageResource(R.drawable.ic_find_play)
                    rightPlayStatus.setColorFilter(ContextCompat.getColor(that, R.color.nt_transparent))
                }
            }
        }

        // Stop look: the progress bar is hidden, the wave starts animating and the icon shows
        // ic_find_stop. This is the only helper that starts a wave.
        fun showStopState(that: MelvoVanActivity, isLeft: Boolean) {
            if (isLeft) {
                that.binding<MelvoVanBaseBinding>().run {
                    leftProgressBar.setVisibility(View.GONE)
                    waveLeft.start()
                    leftPlayStatus.setVisibility(View.VISIBLE)
                    leftPlayStatus.setImageResource(R.drawable.ic_find_stop)
                    leftPlayStatus.setColorFilter(ContextCompat.getColor(that, R.color.nt_transparent))
                }
            } else {
                that.binding<MelvoVanBaseBinding>().run {
                    rightProgressBar.setVisibility(View.GONE)
                    waveRight.start()
                    rightPlayStatus.setVisibility(View.VISIBLE)
                    rightPlayStatus.setImageResource(R.drawable.ic_find_stop)
                    rightPlayStatus.setColorFilter(ContextCompat.getColor(that, R.color.nt_transparent))
                }
            }
        }
    }

    override fun configureActionBar(actionBarConfig: TitleBarConfig) {
        actionBarConfig.subtitle = getString(R.string.find_my_earbud)
    }

    override fun configureContent(contentBuilder: ViewConfig) {
        melvoVanViewModel = ViewModelProvider(this)[MelvoVanViewModel::class.java]
        // Initializes the view model with null before it is bound, so the layout sees an already
        // initialized view model.
        melvoVanViewModel.initMelvoVan(null)
        with(contentBuilder) {
            layoutRes = R.layout.dalnerel_find_ear_activity
            addBinding(7, melvoVanViewModel)
            addBinding(4, this@MelvoVanActivity)
        }
    }

    override fun onInitData(data: Bundle?) {

        // Creates the dialog here, but it is only built, not shown. Its texts go into dialogTexts.
        warningDialog = ConfirmMsgDialog()
        dialogTexts.positiveText.set(getString(R.string.ear_tip_spec_fit_init_play))
        dialogTexts.cancelText.set(getString(R.string.cancel))
        dialogTexts.content.set(getString(R.string.findme_volume_warming_body))
        dialogTexts.titleText.set(getString(R.string.findme_volume_warming_title))
    }

    override fun observeLiveData(view: ViewDataBinding) {
        // Throws if the binding is not a MelvoVanBaseBinding.
        view as MelvoVanBaseBinding
        // Each side gets its own observer object, so the left and right states update
        // independently.
        melvoVanViewModel.leftFindState.observe(this, Observer(EarPlayingStateLambda(this)))
        melvoVanViewModel.rightFindState.observe(this, Observer(EarStoppedStateLambda(this)))
        //left wave view
        binding<MelvoVanBaseBinding>().waveLeft.setStyle(DisplayUtils.dpToPxRounded(this, 1f).toFloat())
        binding<MelvoVanBaseBinding>().waveLeft.setColor(ContextCompat.getColor(this, R.color.nt_D71921))
        // The radius is half the rounded pixel size. At 3x density, 40 dp gives 120 px and an
        // initial radius of 60 px. 80 dp gives a maximum of 120 px.
        binding<MelvoVanBaseBinding>().waveLeft.setInitialRadius(DisplayUtils.dpToPxRounded(this, 40f) / 2f)
        binding<MelvoVanBaseBinding>().waveLeft.setMaxRadius(DisplayUtils.dpToPxRounded(this, 80f) / 2f)
        binding<MelvoVanBaseBinding>().waveLeft.setDuration(1950L)
        binding<MelvoVanBaseBinding>().waveLeft.setSpeed(1000)
        //right wave view
        binding<MelvoVanBaseBinding>().waveRight.setStyle(DisplayUtils.dpToPxRounded(this, 1f).toFloat())
        binding<MelvoVanBaseBinding>().waveRight.setColor(ContextCompat.getColor(this, R.color.nt_D71921))
        binding<MelvoVanBaseBinding>().waveRight.setInitialRadius(DisplayUtils.dpToPxRounded(this, 40f) / 2f)
        binding<MelvoVanBaseBinding>().waveRight.setMaxRadius(DisplayUtils.dpToPxRounded(this, 80f) / 2f)
        binding<MelvoVanBaseBinding>().waveRight.setDuration(1950L)
        binding<MelvoVanBaseBinding>().waveRight.setSpeed(1000)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Stops both waves after super.onDestroy, so the binding must still be reachable at this
        // point. This halts any pulse a showStopState call left running.
        binding<MelvoVanBaseBinding>().waveRight.stop()
        binding<MelvoVanBaseBinding>().waveLeft.stop()
    }

    /**
     * Only the top padding is set, equal to the status bar height, and the other sides stay 0.
     */
    override fun applyStatusBarPadding(panelBinding: PanelBinding) {
        panelBinding.contentFrame
            .setPadding(0, DisplayUtils.getStatusBarHeight(resources), 0, 0)
    }
}
