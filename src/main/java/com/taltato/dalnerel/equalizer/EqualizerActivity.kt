/*
 * Sets up the equalizer screen. configureContent creates and initializes the view model and binds
 * it with the activity. onInitData sizes a divider above the navigation bar, lays out the view
 * model's modes as a grid list with a spacing decoration and a BindingAdapter, and registers this
 * activity as the radar view's listener. The data flows in a loop: bandsLiveData updates reach the
 * screen through RadarListUpdater, and user changes on the radar come back through onRadarChanged
 * to sendCustomEq.
 */
package com.taltato.dalnerel.equalizer

import android.content.res.Configuration
import android.os.Bundle
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import com.taltato.base.recycleview.NoScrollGridLayoutManager
import com.taltato.base.view.BaseActivity
import com.taltato.dalnerel.R
import app.ui2.TitleBarConfig
import app.ui2.ViewConfig
import app.text.DisplayUtils
import app.binding3.EqualizerBindingBase
import ui.binding2.PanelBinding
import ui.spacing.GridSpacingDecoration
import adapter.BindingAdapter
import equalizer.ui2.EqualizerViewModel
import equalizer.ui2.RadarListUpdater
import app.radar.RadarAdapterListener

class EqualizerActivity : BaseActivity<ViewDataBinding>(), RadarAdapterListener {
    lateinit var viewModel: EqualizerViewModel

    override fun configureActionBar(actionBarConfig: TitleBarConfig) {
        actionBarConfig.subtitle = getString(R.string.equalizer)
    }

    override fun configureContent(contentBuilder: ViewConfig) {
        viewModel = ViewModelProvider(this)[EqualizerViewModel::class.java]
        // Runs each time the activity builds its content. Because the view model survives
        // recreation, a rotated activity calls it again on the same instance.
        viewModel.initOnce()
        with(contentBuilder) {
            layoutRes = R.layout.dalnerel_equalizer_activity
            addBinding(7, viewModel)
            addBinding(4, this@EqualizerActivity)
        }
    }

    override fun onInitData(data: Bundle?) {
        val layoutParams = binding<EqualizerBindingBase>().dividerView.layoutParams
        // With no navigation bar, the divider gets 24 dp plus zero, so 72 px at 3x density.
        // Otherwise it matches the bar height exactly, such as 126 px for a 126 px bar.
        if (DisplayUtils.getNavigationBarHeight(resources) == 0) {
            if (layoutParams != null) {
                layoutParams.height = DisplayUtils.dpToPxRounded(this, 24f) + DisplayUtils.getNavigationBarHeight(resources)
            }
        } else {
            if (layoutParams != null) {
                layoutParams.height = DisplayUtils.getNavigationBarHeight(resources)
            }
        }
        // Applies the layout params again so the changed height takes effect. When the params were
        // null, no height was changed.
        this.binding<EqualizerBindingBase>().dividerView.setLayoutParams(layoutParams)
        val equalizerList = viewModel.modes
        val gridLayoutManager = NoScrollGridLayoutManager(this)
        // An odd last item spans both columns
        val lastItemPosition = if (equalizerList.size % 2 == 0) -1 else (equalizerList.size - 1)
        gridLayoutManager.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
            override fun getSpanSize(position: Int): Int =
                if (position == lastItemPosition) 2 else 1
        }
        this.binding<EqualizerBindingBase>().recyclerView.addItemDecoration(
            GridSpacingDecoration(
                DisplayUtils.dpToPxRounded(
                    this,
                    8f
                )
            )
        )
        this.binding<EqualizerBindingBase>().recyclerView.layoutManager = gridLayoutManager
        // The adapter receives this activity as extraState alongside the modes, so each item
        // layout can reach the activity.
        val adapterBuilder = BindingAdapter.Builder<Any>().apply {
            layoutRes = R.layout.dalnerel_equalizer_item
            extraState = this@EqualizerActivity
            setItems(equalizerList)
        }
        this.binding<EqualizerBindingBase>().recyclerView.adapter =
            BindingAdapter(adapterBuilder)

        // Radar band changes come back through onRadarChanged.
        this.binding<EqualizerBindingBase>().radarView.setChangeListener(this)
    }

    override fun observeLiveData(view: ViewDataBinding) {
        // Throws if the binding is not an EqualizerBindingBase.
        view as EqualizerBindingBase
        viewModel.bandsLiveData.observe(this, Observer(RadarListUpdater(this)))
    }

    /**
     * Passes the changed band straight to the view model, which sends a custom EQ, with no
     * debouncing here.
     */
    override fun onRadarChanged(band: Int) {
        viewModel.sendCustomEq(band)
    }

    override fun applyStatusBarPadding(panelBinding: PanelBinding) {
        panelBinding.contentFrame
            .setPadding(0, DisplayUtils.getStatusBarHeight(resources), 0, 0)
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
    }
}
