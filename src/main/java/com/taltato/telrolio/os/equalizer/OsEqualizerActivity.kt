/*
 * Shows the equalizer screen: a grid of preset modes above a radar view for custom tuning.
 * configureContent creates and initialises the equalizer view model, then hands it and the
 * activity to the layout. onInitData styles the action bar inside this layout, offsets it by the
 * status bar height, sizes a bottom spacer to the navigation bar and builds the mode grid. Radar
 * changes go to onRadarChanged and are passed to the view model. The view model's band data goes
 * back to the screen through OsEqualizerRadarListener.
 */
package com.taltato.telrolio.os.equalizer

import adapter.BindingAdapter
import android.os.Bundle
import android.util.TypedValue
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import app.databinding.EqualizerBinding
import app.equalizer.radar.OsEqualizerRadarListener
import app.radar.RadarAdapterListener
import app.text.DisplayUtils.dpToPxRounded as dpToPx
import app.text.DisplayUtils.getNavigationBarHeight
import app.text.DisplayUtils.getStatusBarHeight
import app.text.DisplayUtils.getNdot57Typeface as getTypeface
import app.text.DisplayUtils.spToPx
import app.ui2.TitleBarConfig
import app.ui2.ViewConfig
import com.taltato.base.recycleview.NoScrollGridLayoutManager
import com.taltato.base.view.BaseActivity
import com.taltato.ear.base.R
import equalizer.viewmodel.BaseEqualizerViewModel
import ui.binding2.PanelBinding
import ui.spacing.GridSpacingDecoration

open class OsEqualizerActivity : BaseActivity<ViewDataBinding>(), RadarAdapterListener {
    lateinit var viewModel: BaseEqualizerViewModel
    companion object{
        const val DEFAULT_FLAG = 0
    }

    override fun configureContent(config: ViewConfig) {
        viewModel = createViewModel().also {
            // useOsIcons is set before initOnce runs, so setup already sees it.
            it.useOsIcons = true
            it.initOnce()
        }
        config.apply {
            layoutRes = R.layout.os_equalizer_activity
            addBinding(7, viewModel)
            addBinding(4, this@OsEqualizerActivity)
        }
    }

    override fun onInitData(bundle: Bundle?) {
        // This one typeface is used for the title, the subtitle and the right label.
        val futuraFont = getTypeface(
            this,
            true, true
        )
        binding<EqualizerBinding>().actionView.subtitle.setPadding(0,0,0,0)
        binding<EqualizerBinding>().actionView.setBackIcon(R.drawable.os_back)
        binding<EqualizerBinding>().actionView.back.setPadding(0,0,0,0)
        binding<EqualizerBinding>().actionView.titleTextView.typeface = futuraFont
        // The size is converted from sp to pixels first and set in pixel units, so font scaling
        // comes only from spToPx.
        binding<EqualizerBinding>().actionView.subtitle.setTextSize(
            TypedValue.COMPLEX_UNIT_PX,
            spToPx(this, 36F)
        )
        binding<EqualizerBinding>().actionView.subtitle.setTypeface(futuraFont)
        // These values replace the zero padding set above: 56dp at the top and 28dp at the bottom,
        // rounded to whole pixels.
        binding<EqualizerBinding>().actionView.subtitle.setPadding(
            0,dpToPx(this,56F),0,
            dpToPx(this,28F)
        )

        binding<EqualizerBinding>().actionView.rightLabel.typeface = futuraFont
        // A single space is set rather than empty text, so the subtitle keeps a line of height and
        // its padding.
        binding<EqualizerBinding>().actionView.subtitle.text = " "
        // 获取容器的 layoutParams（确保是 MarginLayoutParams）
        val layoutParams = binding<EqualizerBinding>().actionView.layoutParams
        // Only MarginLayoutParams have a top margin. With any other params, the bar gets no status
        // bar offset.
        if (layoutParams is ViewGroup.MarginLayoutParams) {
            layoutParams.topMargin = getStatusBarHeight(resources)
            binding<EqualizerBinding>().actionView.requestLayout() // 触发重新布局
        }
        binding<EqualizerBinding>().actionView.back.setOnClickListener {
            onBackClick()
        }
        val layoutManager = NoScrollGridLayoutManager(this)
        // With an odd number of modes the last one spans both columns.
        val lastIndex: Int = if(viewModel.modes.size % 2 == 0) -1 else viewModel.modes.size-1
        // When the navigation bar height is 0, bottomView keeps the height its layout gives it.
        if (getNavigationBarHeight(resources) != 0){
            val layoutParams = binding<EqualizerBinding>().bottomView.layoutParams
            layoutParams.height = getNavigationBarHeight(resources)
            binding<EqualizerBinding>().bottomView.layoutParams = layoutParams
        }
        layoutManager.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
            override fun getSpanSize(position: Int): Int {
                // Only the position equal to lastIndex gets a span of 2.
                return if (position == lastIndex) 2 else 1
            }
        }
        // Grid items get 16dp of spacing, converted to rounded pixels.
        binding<EqualizerBinding>().recyclerView.addItemDecoration(GridSpacingDecoration(dpToPx(this,16F)))
        binding<EqualizerBinding>().recyclerView.layoutManager = layoutManager
        // The grid shows viewModel.modes, and extraState lets each item layout reach this
        // activity.
        binding<EqualizerBinding>().recyclerView.adapter = BindingAdapter<Any>(BindingAdapter.Builder<Any>().apply {
            layoutRes = R.layout.os_equalizer_item
            extraState = this@OsEqualizerActivity
            setItems(viewModel.modes)
        })
        // Every radar change goes to onRadarChanged and is sent at once. No throttling happens
        // here.
        binding<EqualizerBinding>().radarView.setChangeListener(this)
    }

    override fun onBindingReady(binding: ViewDataBinding) {
        (binding as EqualizerBinding).apply {
            // The band observer is tied to this activity's lifecycle and receives the activity to
            // update the screen.
            viewModel.bandsLiveData.observe(
                this@OsEqualizerActivity,
                Observer(OsEqualizerRadarListener(this@OsEqualizerActivity))
            )
        }
    }

    override fun isAppSettingsScreen(): Boolean {
        return true
    }

    /**
     * The content frame's padding is cleared, because the status bar offset comes from the action
     * bar's top margin set in onInitData.
     */
    override fun applyStatusBarPadding(panel: PanelBinding) {
        panel.contentFrame.setPadding(0,0,0,0)
    }

    override fun configureActionBar(config: TitleBarConfig) {
        // The title bar layout is set to 0, and the action bar styled in onInitData comes from
        // this screen's own layout.
        config.layoutRes = 0
    }

    override fun onRadarChanged(value: Int) {
        // Each radar value goes unchanged to sendCustomEq.
        viewModel.sendCustomEq(value)
    }

    /**
     * ViewModelProvider scopes the instance to this activity. Subclasses can override this to
     * supply their own equalizer view model.
     */
    open fun createViewModel() = ViewModelProvider(this).get(BaseEqualizerViewModel::class.java)

    override fun onPause() {
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
    }
}
