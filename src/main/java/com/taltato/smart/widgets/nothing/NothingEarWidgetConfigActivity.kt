/*
 * Drives the screen that picks a device for an ear widget. It registers this activity and an
 * EarWidgetsViewModel as layout bindings, takes the target widget id from the launching intent,
 * loads devices and lists them through InflatingAdapter with WidgetItemBinder. Refresh events from
 * the view model go to ConnectionStateObserver. The skipNextRefresh flag links onInitData and
 * onResume, so devices are not loaded twice when the screen first opens.
 */
package com.taltato.smart.widgets.nothing

import android.appwidget.AppWidgetManager
import android.os.Bundle
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import adapter.InflatingAdapter
import com.taltato.base.view.BaseActivity
import com.taltato.smart.widgets.R
import com.taltato.smart.widgets.config.EarWidgetsViewModel
import anim.Animations
import ear.widget2.ConnectionStateObserver
import ear.widget2.DeviceItemInflater
import ear.widgets.databinding.NothingWidgetConfigBinding
import app.ui2.TitleBarConfig
import app.ui2.ViewConfig

class NothingEarWidgetConfigActivity : BaseActivity<ViewDataBinding>() {

    lateinit var viewModel: EarWidgetsViewModel

    override fun configureContent(config: ViewConfig) {
        // The view model is assigned first because the binding registered below passes this
        // instance.
        viewModel = ViewModelProvider(this).get(EarWidgetsViewModel::class.java)
        config.layoutRes = R.layout.nothing_ear_widget_config_activity
        // binding variable ids: 4 = activity, 7 = view model
        config.addBinding(4, this)
        config.addBinding(7, viewModel)
    }

    override fun onInitData(savedInstanceState: Bundle?) {
        Animations.transitionType = 0
        // The intent is read only while the id is still invalid, so an id the view model already
        // holds is kept. A missing extra leaves the id invalid.
        if (viewModel.appWidgetId == AppWidgetManager.INVALID_APPWIDGET_ID) {
            viewModel.appWidgetId = intent.getIntExtra(
                "widget_id",
                AppWidgetManager.INVALID_APPWIDGET_ID
            )
        }
        viewModel.loadDevices()
        // loadDevices has just run, so this flag makes the next onResume skip its own reload once.
        viewModel.skipNextRefresh = true

        val contentBinding = binding as NothingWidgetConfigBinding
        with(contentBinding.deviceList) {
            layoutManager = LinearLayoutManager(context)
            // Rows come from viewModel.widgetItems, and WidgetItemBinder gets this activity so it
            // can wire row clicks.
            this.adapter = InflatingAdapter(
                DeviceItemInflater,
                viewModel.widgetItems,
                WidgetItemBinder(this@NothingEarWidgetConfigActivity)
            )
        }
    }

    override fun observeData(binding: ViewDataBinding) {
        val contentBinding = binding as NothingWidgetConfigBinding
        viewModel.refreshEvent.observe(this, Observer(ConnectionStateObserver(this)))
    }

    override fun onResume() {
        super.onResume()
        // On the first resume after onInitData the flag is true and the reload is skipped. The
        // flag is then cleared on every resume, so later resumes always reload.
        if (!viewModel.skipNextRefresh) {
            viewModel.loadDevices()
        }
        viewModel.skipNextRefresh = false
    }

    override fun configureActionBar(titleBarConfig: TitleBarConfig) {
        titleBarConfig.subtitle = "Acme Link"
    }

    override fun isMelvoVanScreen(): Boolean {
        return true
    }
}
