/*
 * Runs the find-my-earbud screen, with a separate progress indicator, wave animation and play/stop
 * icon for each earbud. configureContent gets MelvoVanStateViewModel, loads the device and binds
 * it with this activity. The left and right ear state LiveData feed two different handler classes.
 * The companion functions switch one side at a time between three view states: loading, playing
 * and stopped. onBindingReady styles both wave views the same way, and onDestroy stops both
 * animations.
 */
package com.taltato.ear.stick.find

import android.os.Bundle
import android.view.View
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import app.dialog.ConfirmDialogParams
import app.valviria.MelvoVanStateColorHandler
import app.valviria.MelvoVanStateHandler
import app.valviria.MelvoVanStateViewModel
import app.text.DisplayUtils
import app.ui2.TitleBarConfig
import app.ui2.ViewConfig
import androidx.core.content.ContextCompat
import com.taltato.base.dialog.confirm.ConfirmMsgDialog
import com.taltato.base.view.BaseActivity
import com.taltato.ear.stick.R
import ui.binding.MelvoVanLayoutBinding
import ui.binding2.PanelBinding

class MelvoVanActivity : BaseActivity<ViewDataBinding>() {

    lateinit var melvoVanViewModel: MelvoVanStateViewModel
    lateinit var warningDialog: ConfirmMsgDialog
    @JvmField val textHolder = ConfirmDialogParams()

    /**
     * Each function below casts activity.binding to MelvoVanLayoutBinding, so it must only be
     * called after the binding exists; a different binding type throws ClassCastException.
     */
    companion object {
        const val DEFAULT_VALUE = 0

        /**
         *  *播放控制按钮
         *  * 展示暂停
         */
        fun showPlayButton(activity: MelvoVanActivity, isLeft: Boolean) {
            // Stopped state: the progress is hidden, the wave animation stops, and the play image
            // is shown with a transparent color filter.
            val binding = activity.binding as MelvoVanLayoutBinding
            if (isLeft) {
                binding.leftProgress.visibility = View.GONE
                binding.leftWaveView.stop()
                binding.leftPlayStatus.visibility = View.VISIBLE
                binding.leftPlayStatus.setImageResource(R.drawable.ic_find_play)
                binding.leftPlayStatus.setColorFilter(
                    ContextCompat.getColor(
                        activity, R.color.nt_transparent
                    )
                )
            } else {
                binding.rightProgress.visibility = View.GONE
                binding.rightWaveView.stop()
                binding.rightPlayStatus.visibility = View.VISIBLE
                binding.rightPlayStatus.setImageResource(R.drawable.ic_find_play)
                binding.rightPlayStatus.setColorFilter(
                    ContextCompat.getColor(
                        activity, R.color.nt_transparent
                    )
                )
            }
        }

        /**
         * 展示播放和停止
         */
        fun showStopButton(activity: MelvoVanActivity, isLeft: Boolean) {
            // Playing state: the progress is hidden, the wave animation starts, and the stop image
            // is shown.
            val binding = activity.binding as MelvoVanLayoutBinding
            if (isLeft) {
                binding.leftProgress.visibility = View.GONE
                binding.leftWaveView.start()
                binding.leftPlayStatus.visibility = View.VISIBLE
                binding.leftPlayStatus.setImageResource(R.drawable.ic_find_stop)
                binding.leftPlayStatus.setColorFilter(
                    ContextCompat.getColor(
                        activity, R.color.nt_transparent
                    )
                )
            } else {
                binding.rightProgress.visibility = View.GONE
                binding.rightWaveView.start()
                binding.rightPlayStatus.visibility = View.VISIBLE
                binding.rightPlayStatus.setImageResource(R.drawable.ic_find_stop)
                binding.rightPlayStatus.setColorFilter(
                    ContextCompat.getColor(
                        activity, R.color.nt_transparent
                    )
                )
            }
        }

        /**
         * 展示菊花
         */
        fun showEarPanel(activity: MelvoVanActivity, isLeft: Boolean) {
            // Loading state: the progress is shown, and the wave and the status icon are both
            // stopped and hidden.
            val binding = activity.binding as MelvoVanLayoutBinding
            if (isLeft) {
                binding.leftProgress.visibility = View.VISIBLE
                binding.leftWaveView.stop()
                binding.leftPlayStatus.visibility = View.GONE
            } else {
                binding.rightProgress.visibility = View.VISIBLE
                binding.rightWaveView.stop()
                binding.rightPlayStatus.visibility = View.GONE
            }
        }
    }

    override fun configureActionBar(config: TitleBarConfig) {
        with(config) {
            subtitle = getString(R.string.find_my_earbud)
        }
    }

    override fun configureContent(config: ViewConfig) {
        melvoVanViewModel = ViewModelProvider(this).get(MelvoVanStateViewModel::class.java).apply {
            // The device is loaded with null before the layout is bound, so bound views see the
            // loaded state.
            loadDevice(null)
        }
        with(config) {
            layoutRes = R.layout.ear_stick_find_ear_activity
            // data-binding variable ids of the layout
            addBinding(7, melvoVanViewModel)
            addBinding(4, this@MelvoVanActivity)
        }
    }

    override fun onInitData(savedInstanceState: Bundle?) {
        // The warning dialog is created here rather than in configureContent, so it does not exist
        // before onInitData runs.
        warningDialog = ConfirmMsgDialog()
        with(textHolder) {
            positiveText.set(getString(R.string.ear_tip_spec_fit_init_play))
            cancelText.set(getString(R.string.cancel))
            content.set(getString(R.string.findme_volume_warming_body))
            titleText.set(getString(R.string.findme_volume_warming_title))
        }
    }


    override fun onDestroy() {
        super.onDestroy()
        // Both wave animations are stopped after super.onDestroy, so the binding must still be
        // readable at that point.
        val findBinding = binding as MelvoVanLayoutBinding
        findBinding.rightWaveView.stop()
        findBinding.leftWaveView.stop()
    }

    override fun applyStatusBarPadding(binding: PanelBinding) {
        binding.contentFrame.setPadding(0, DisplayUtils.getStatusBarHeight(resources), 0, 0)
    }

    override fun onBindingReady(binding: ViewDataBinding) {
        binding as MelvoVanLayoutBinding

        // The left side uses MelvoVanStateHandler and the right side MelvoVanStateColorHandler.
        melvoVanViewModel.leftEarState.observe(
            this,
            Observer(MelvoVanStateHandler(this))
        )

        // The right ear state is handled by the color-variant handler, which is a different class
        // from the left side's handler.
        melvoVanViewModel.rightEarState.observe(
            this,
            Observer(MelvoVanStateColorHandler(this))
        )

        // The style value is 1dp converted to pixels as a float.
        binding.leftWaveView.setStyle(
            DisplayUtils.dpToPx(
                this,
                1f
            ).toFloat()
        )
        binding.leftWaveView.setColor(
            ContextCompat.getColor(
                this,
                R.color.nt_D71921
            )
        )
        //初始半径
        binding.leftWaveView.setInitialRadius(
            DisplayUtils.dpToPx(
                this,
                40f
            ) / 2f
        )
        //最大半径
        binding.leftWaveView.setMaxRadius(
            DisplayUtils.dpToPx(
                this,
                80f
            ) / 2f
        )
        //播放速度
        binding.leftWaveView.setDuration(1950)
        binding.leftWaveView.setSpeed(1000)
        // The right wave view is given exactly the same style, color, radii, duration and speed as
        // the left one, so changes need to be made to both sides.
        binding.rightWaveView.setStyle(
            DisplayUtils.dpToPx(
                this,
                1f
            ).toFloat()
        )
        binding.rightWaveView.setColor(
            ContextCompat.getColor(
                this,
                R.color.nt_D71921
            )
        )
        binding.rightWaveView.setInitialRadius(
            DisplayUtils.dpToPx(
                this,
                40f
            ) / 2f
        )
        binding.rightWaveView.setMaxRadius(
            DisplayUtils.dpToPx(
                this,
                80f
            ) / 2f
        )
        //播放速度
        binding.rightWaveView.setDuration(1950)
        binding.rightWaveView.setSpeed(1000)
    }



}
