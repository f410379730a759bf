/*
 * Lets the user choose which paired device a widget shows. configureContent creates the view model
 * and binds the activity and the view model into the layout. onInitData then reads the widget id,
 * loads the devices and attaches an adapter over the view model's list. Each refreshEvent post
 * redraws the whole list. skipNextRefresh keeps the first onResume from loading a second time
 * right after onInitData.
 */
package com.taltato.smart.widgets.config

import android.appwidget.AppWidgetManager
import android.os.Bundle
import adapter.InflatingAdapter
import anim.Animations
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.taltato.base.view.BaseActivity
import com.taltato.smart.widgets.R
import ear.widgets.databinding.EarWidgetsConfigBinding
import app.ui2.TitleBarConfig
import app.ui2.ViewConfig
import ear.widget.DeviceItemBinder
import ear.widget.DeviceItemInflater

class EarWidgetsConfigActivity : BaseActivity<ViewDataBinding>() {
    lateinit var viewModel: EarWidgetsViewModel

    /**
     * 配置Content View, 包括相关的布局, view的绑定
     */
    override fun configureContent(config: ViewConfig) {
        // viewModel is lateinit, so this must run before onInitData, observeData and onResume use
        // it.
        viewModel =
            ViewModelProvider(this)
                .get(EarWidgetsViewModel::class.java)
        config.layoutRes = R.layout.ear_widgets_config_activity
        config.addBinding(4, this)
        config.addBinding(7, viewModel)
    }

    /**
     * 绑定view的初始数据
     */
    override fun onInitData(savedInstanceState: Bundle?) {
        Animations.transitionType = 0
        // The id is read from the intent only while it is still 0, so a view model that survived
        // recreation keeps its id; a missing extra leaves it at 0.
        if (viewModel.appWidgetId == 0) {
            viewModel.appWidgetId = intent.getIntExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, 0)
        }

        viewModel.loadDevices()
        viewModel.skipNextRefresh = true

        // The adapter holds the same widgetItems list that loadDevices clears and refills, so
        // reloads only need a notify and never a new adapter.
        val recycler = binding<EarWidgetsConfigBinding>().deviceList
        recycler.layoutManager = LinearLayoutManager(recycler.context)
        recycler.adapter =
            InflatingAdapter(
                DeviceItemInflater.instance,
                viewModel.widgetItems,
                DeviceItemBinder(this),
            )
    }

    /**
     * 订阅viewmodel的数据
     */
    override fun observeData(binding: ViewDataBinding) {
        binding as EarWidgetsConfigBinding
        // onBoolean redraws the whole list whatever value arrives, including the initial false.
        viewModel.refreshEvent.observe(this, this::onBoolean)
    }

    private fun onBoolean(x: Boolean) {
        binding<EarWidgetsConfigBinding>().deviceList.adapter?.notifyDataSetChanged()
    }

    override fun onResume() {
        super.onResume()
        // Every resume reloads except the first one after onInitData; the flag is cleared in
        // either case.
        if (!viewModel.skipNextRefresh) {
            viewModel.loadDevices()
        }
        viewModel.skipNextRefresh = false
    }

    override fun configureActionBar(config: TitleBarConfig) {
        config.subtitle = "Example Hub"
    }
}
