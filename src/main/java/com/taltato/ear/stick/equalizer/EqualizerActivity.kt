/*
 * Runs the equalizer screen: a grid of modes taken from EqualizerViewModel, and a radar view for
 * custom bands. configureContent gets the view model, calls initOnce and binds it with this
 * activity into the layout. onInitData sizes the bottom divider, sets up the grid and its adapter,
 * and registers this activity as the radar listener. After that, bandsLiveData updates feed the
 * radar through RadarListUpdater, and radar edits go back to the view model as sendCustomEq calls.
 */
package com.taltato.ear.stick.equalizer

import android.content.res.Configuration
import android.os.Bundle
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import adapter.BindingAdapter
import app.control.FunctionObserverCopy
import app.equalizer2.EqualizerViewModel
import app.equalizer2.RadarListUpdater
import app.radar.RadarAdapterListener
import app.text.DisplayUtils
import app.ui2.TitleBarConfig
import app.ui2.ViewConfig
import com.taltato.base.recycleview.NoScrollGridLayoutManager
import com.taltato.base.view.BaseActivity
import com.taltato.ear.stick.R
import ui.binding.EqualizerBinding
import ui.binding2.PanelBinding
import ui.spacing.GridSpacingDecoration

class EqualizerActivity : BaseActivity<ViewDataBinding>(), RadarAdapterListener {

    lateinit var viewModel: EqualizerViewModel

    override fun configureActionBar(config: TitleBarConfig) {
        config.subtitle = getString(R.string.equalizer)
    }

    override fun configureContent(config: ViewConfig) {
        // ViewModelProvider keeps the same view model across configuration changes, so initOnce is
        // called on an instance that may already hold state.
        viewModel = ViewModelProvider(this).get(EqualizerViewModel::class.java).apply {
            initOnce()
        }
        with(config) {
            layoutRes = R.layout.ear_stick_equalizer_activity
            // data-binding variable ids of the layout
            addBinding(7, viewModel)
            addBinding(4, this@EqualizerActivity)
        }
    }

    override fun onInitData(savedInstanceState: Bundle?) {
        binding.apply {
            this as EqualizerBinding
            val layoutParams = divider.layoutParams
            // With no navigation bar the divider gets a 24dp height (0 + 24dp in px). Otherwise
            // its height is exactly the navigation bar height. The layoutParams null check skips
            // the height change if the divider has none.
            if (DisplayUtils.getNavigationBarHeight(resources) == 0) {
                layoutParams?.height = DisplayUtils.getNavigationBarHeight(resources) + DisplayUtils.dpToPx(this@EqualizerActivity, 24)
            } else {
                layoutParams?.height = DisplayUtils.getNavigationBarHeight(resources)
            }
            divider.layoutParams = layoutParams

            val manager = NoScrollGridLayoutManager(this@EqualizerActivity)
            val size = viewModel.modes.size
            // With an odd count the last item takes 2 spans. For example, 5 modes gives special =
            // 4, so position 4 spans 2. An even count gives -1, which no position matches.
            val special = if (size % 2 != 0) size - 1 else -1
            manager.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
                override fun getSpanSize(position: Int): Int {
                    if (position == special) {
                        return 2
                    }
                    return 1
                }
            }
            bandList.addItemDecoration(GridSpacingDecoration(DisplayUtils.dpToPx(this@EqualizerActivity, 8)))
            bandList.layoutManager = manager
            // The adapter gets each mode from viewModel.modes plus this activity as extra state.
            bandList.adapter = BindingAdapter(BindingAdapter.Builder<Any>().apply {
                layoutRes = R.layout.ear_stick_equalizer_item
                extraState = this@EqualizerActivity
                setItems(viewModel.modes)
            })
            radarView.setChangeListener(this@EqualizerActivity)
        }
    }



    override fun onBindingReady(binding: ViewDataBinding) {
        binding as EqualizerBinding
        with(viewModel) {
            // Band list updates reach the radar only while this activity is at least started.
            bandsLiveData.observe(this@EqualizerActivity, FunctionObserverCopy(RadarListUpdater(this@EqualizerActivity), 2))
        }
    }

    override fun onRadarChanged(index: Int) {
        // Only the changed index is passed on; the view model builds and sends the custom EQ.
        viewModel.sendCustomEq(index)
    }

    override fun applyStatusBarPadding(binding: PanelBinding) {
        binding.contentFrame.setPadding(0, DisplayUtils.getStatusBarHeight(resources), 0, 0)
    }


    /**
     * Nothing is added here beyond the superclass handling.
     */
    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
    }


}
