/*
 * Shows the dual-connection device list. configureContent obtains an activity-scoped
 * CynoRiaViewModel and, when possible, an application-scoped tracker, then registers both the view
 * model and the activity as binding variables. onInitData fills the text of two confirm dialogs
 * and attaches a RecyclerView adapter over viewModel.deviceList. onBindingReady routes the view
 * model's LiveData events to callback classes for results, loading, list refreshes and finishing.
 * viewModel is lateinit, so the other hooks need configureContent to have assigned it first.
 */
package com.taltato.ear.two.dual.os

import android.os.Bundle
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import androidx.recyclerview.widget.LinearLayoutManager
import adapter.InflatingAdapter
import com.taltato.base.view.BaseActivity
import com.taltato.ear.two.R
import app.binding.CynoRiaBaseBinding
import app.binding.EarTwoOsDualDeviceItemBinding
import app.dialog.ConfirmDialogParams
import dual.CynoRiaViewModel
import com.taltato.ear.two.dual.entity.DualDeviceItem
import cynoria.ui.DeviceClickListener
import cynoria.ui.FinishOnDoneCallback
import cynoria.ui.RebootingCallback
import cynoria.ui.RefreshListCallback
import cynoria.ui.ShowConnectResultCallback
import app.ui2.ActivityTrackerViewModel
import app.ui2.TitleBarConfig
import app.ui2.ViewConfig

class OSCynoRiaActivity : BaseActivity<ViewDataBinding>() {
    lateinit var viewModel: CynoRiaViewModel
    var appViewModel: ActivityTrackerViewModel? = null
    /**
     * Dialog parameters filled in onInitData; the disconnect dialog gets no content text.
     */
    val rebootPopup = ConfirmDialogParams()
    val disconnectPopup = ConfirmDialogParams()
    override fun isMelvoVanScreen(): Boolean = true
    override fun isAppSettingsScreen(): Boolean = true

    override fun configureActionBar(titleBar: TitleBarConfig) {
        titleBar.subtitle = getString(R.string.dual_connection)
    }

    override fun configureContent(viewConfig: ViewConfig) {
        // Scoped to this activity.
        viewModel = ViewModelProvider(this).get(CynoRiaViewModel::class.java)
        val application = this.application
        // appViewModel stays null when the application is not a ViewModelStoreOwner.
        appViewModel = if (application is ViewModelStoreOwner) {
            ViewModelProvider(application).get(ActivityTrackerViewModel::class.java)
        } else null
        viewConfig.layoutRes = R.layout.ear_two_os_dual_connection_activity
        // data binding variable ids of the view model and the listener
        viewConfig.addBinding(7, viewModel)
        viewConfig.addBinding(4, this)
    }

    override fun onInitData(bundle: Bundle?) {
        rebootPopup.confirmText.set(getString(R.string.dual_connection_reboot))
        rebootPopup.cancelText.set(getString(R.string.cancel))
        rebootPopup.title.set(getString(R.string.dual_connection_pop_title))
        rebootPopup.content.set(getString(R.string.dual_connection_pop_detail))
        disconnectPopup.title.set(getString(R.string.dual_connect_disconnect_device))
        disconnectPopup.confirmText.set(getString(R.string.disconnect))
        disconnectPopup.cancelText.set(getString(R.string.cancel))
        // Assumes this layout generates CynoRiaBaseBinding. Otherwise the cast throws.
        val binding = binding as CynoRiaBaseBinding
        binding.deviceList.apply {
            layoutManager = LinearLayoutManager(context)
            // The bind lambda runs for every row and recounts the connected devices each time, so
            // a row reflects the list as it stood at its last bind.
            adapter = InflatingAdapter<DualDeviceItem, EarTwoOsDualDeviceItemBinding>(R.layout.ear_two_os_dual_device_item, viewModel.deviceList) { _, holder, item ->
                holder.binding.setItem(item)
                // 获取当前连接设备数，如果两个以上，则不可点击
                val connectNumber = viewModel.deviceList.filter { it.connected.get() == true }
                // With two devices connected, a third, disconnected row is disabled and dimmed to
                // 0.3 alpha, while connected rows stay enabled. Both branches set every property,
                // so a recycled row never keeps the previous row's state.
                if (connectNumber.size >= 2 && item.connected.get() != true) {
                    holder.binding.stateLayout.isEnabled = false
                    holder.binding.stateLayout.alpha = 0.3f
                    holder.binding.nameText.alpha = 0.3f
                    holder.binding.checkBox.isEnabled = false
                } else {
                    holder.binding.stateLayout.isEnabled = true
                    holder.binding.checkBox.isEnabled = true
                    holder.binding.stateLayout.alpha = 1f
                    holder.binding.nameText.alpha = 1f
                }
                // A new listener bound to this row's item is attached on every bind.
                holder.binding.stateLayout.setOnClickListener(DeviceClickListener(this@OSCynoRiaActivity, item))
            }
        }
        // Forces all rows to bind against the current list right after the adapter is set.
        binding.deviceList.adapter?.notifyDataSetChanged()
    }

    override fun onBindingReady(binding: ViewDataBinding) {
        binding as CynoRiaBaseBinding
        // Retry and error events share the same result callback. Observers are tied to this
        // activity's lifecycle, so events arrive only while it is active.
        viewModel.retryErrorEvent.observe(this, Observer(ShowConnectResultCallback(this)))
        viewModel.errorEvent.observe(this, Observer(ShowConnectResultCallback(this)))
        viewModel.isLoading.observe(this, Observer(RebootingCallback(this)))
        viewModel.deviceListEvent.observe(this, Observer(RefreshListCallback(this)))
        viewModel.connectedEvent.observe(this, Observer(FinishOnDoneCallback(this)))
    }
}
