package com.taltato.ear.one.equalizer

import adapter.BindingAdapter
import android.os.Bundle
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import com.taltato.base.recycleview.NoScrollGridLayoutManager
import com.taltato.base.view.BaseActivity
import com.taltato.ear.one.R
import app.databinding2.EqualizerBinding
import ui.spacing.GridSpacingDecoration
import app.text.DisplayUtils
import equalizer.BandsObserver
import equalizer.EarViewModel
import ui.binding2.PanelBinding
import app.ui2.TitleBarConfig
import app.ui2.ViewConfig

class EqualizerActivity : BaseActivity<ViewDataBinding>() {

    // get EarViewModel associated with the EqualizerActivity
    lateinit var equalizerViewModel: EarViewModel

    // Equalizer feature configures the action bar with Subtitle
    override fun configureActionBar(titleBar: TitleBarConfig) {
        // Set the subtitle for the activity's action bar
        titleBar.subtitle = getString(R.string.equalizer)
    }

    /**
     * Configures the UI content for the equalizer activity.
     */
    override fun configureContent(config: ViewConfig) {
        // ViewModelProvider(this) returns the same EarViewModel for this activity across
        // configuration changes, but init() runs again each time configureContent is called.
        equalizerViewModel = ViewModelProvider(this)[EarViewModel::class.java]
        equalizerViewModel.init()
        config.layoutRes = R.layout.ear_one_equalizer_activity
        // Add the EarViewModel to the layout's DataBinding
        config.addBinding(7, equalizerViewModel)
        // Add the EqualizerActivity instance to the layout's DataBinding
        config.addBinding(4, this)
    }

    /**
     * Initializes equalizer view by configuring a RecyclerView with a GridLayoutManager.
     */
    override fun onInitData(bundle: Bundle?) {

        binding<EqualizerBinding>().apply {

            // With an odd number of modes the last one spans both columns
            val oddSpanIndex = if (equalizerViewModel.modes.size % 2 == 0) {
                -1
            } else {
                // Example: 5 modes give oddSpanIndex 4, so positions 0–3 fill two rows and
                // position 4 fills the last row alone; 4 modes give -1, which no position matches.
                equalizerViewModel.modes.size - 1
            }

            /**
             * GridLayoutManager to manage the layout of the RecyclerView
             */
            val gridLayoutManager = NoScrollGridLayoutManager(this@EqualizerActivity)
            // oddSpanIndex is captured from modes.size once, here, so a later change in the number
            // of modes is not reflected in span sizes.
            gridLayoutManager.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
                override fun getSpanSize(position: Int): Int {
                    return if (position == oddSpanIndex) 2 else 1
                }
            }
            binding<EqualizerBinding>().apply {
                // The 8 dp gap is converted to pixels for the current screen density before it
                // reaches the decoration.
                recyclerView.addItemDecoration(
                    GridSpacingDecoration(
                        (DisplayUtils.dpToPxRounded(
                            this@EqualizerActivity, 8f
                        ))
                    )
                )
                recyclerView.apply {
                    layoutManager = gridLayoutManager
                    adapter = BindingAdapter(BindingAdapter.Builder<Any>().apply {
                        layoutRes = R.layout.ear_one_equalizer_item
                        lifecycleOwner = this@EqualizerActivity
                        setItems(equalizerViewModel.modes)
                    })
                }
            }
        }
    }

    //Observe bandsLiveData from the view model
    override fun onBindingReady(binding: ViewDataBinding) {
        // Tied to the activity lifecycle, so BandsObserver receives updates only while the
        // activity is active and is removed on destroy.
        equalizerViewModel.bandsLiveData.observe(this, BandsObserver(this))
    }

    /**
     * Apply status bar padding to the content frame.
     */
    override fun applyStatusBarPadding(panel: PanelBinding) {
        // Top padding equal to the status bar height keeps the content below the status bar.
        panel.contentFrame.setPadding(0, DisplayUtils.getStatusBarHeight(resources), 0, 0)
    }
}
