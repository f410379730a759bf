/*
 * Shows a dual-connection screen that lists devices in a RecyclerView and allows at most two to be
 * connected. Each row's enabled state depends on how many devices in the whole list are connected.
 * Because of that, the list is rebound in full rather than row by row. Text for the reboot and
 * disconnect dialogs is prepared in onInitData. LiveData streams for errors, loading, connection
 * and list changes are each handed to an action object that receives this activity. Row taps go to
 * ViewClickHandler along with the row's device.
 */
package com.taltato.ear.two.dual

import android.os.Bundle
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import androidx.recyclerview.widget.LinearLayoutManager
import adapter.InflatingAdapter
import com.taltato.base.dialog.confirm.ConfirmMsgDialog
import com.taltato.base.view.BaseActivity
import com.taltato.ear.two.R
import app.binding.ConnectBaseBinding
import app.binding.DeviceItemBinding
import app.dialog.ConfirmDialogParams
import dual.CynoRiaViewModel
import dual.FinishOnSuccess
import dual.RefreshDeviceList
import dual.ShowErrorDialogWithOkay
import dual.ShowErrorDialogWithRetry
import dual.ShowRebootingDialog
import app.ui.ViewClickHandler
import telrolio.detail.LoadingDialog
import app.ui2.ActivityTrackerViewModel
import app.ui2.TitleBarConfig
import app.ui2.ViewConfig

class CynoRiaActivity : BaseActivity<ViewDataBinding>() {
        /**
         * This is assigned in configureContent, and both onInitData and the adapter's bind
         * callback read it.
         */
        lateinit var viewModel: CynoRiaViewModel
        var rebootDialog: ConfirmMsgDialog? = null
        var popupDialog: ConfirmMsgDialog? = null
        var appCache: ActivityTrackerViewModel? = null
        /**
         * The reboot texts carry a title, content and two buttons. The disconnect texts set only a
         * title and the buttons.
         */
        val rebootTexts = ConfirmDialogParams()
    val disconnectTexts = ConfirmDialogParams()

    val lazyService by lazy { LoadingDialog() }




    override fun configureActionBar(config: TitleBarConfig) {
            config.subtitle = getString(R.string.dual_connection)        }

        override fun configureContent(config: ViewConfig) {
            viewModel = ViewModelProvider(this).get(CynoRiaViewModel::class.java)
            appCache = (application as? ViewModelStoreOwner)?.let {
                ViewModelProvider(it).get(ActivityTrackerViewModel::class.java)
            }
            config.layoutRes = R.layout.ear_two_dual_connect_activity
            config.addBinding(7, viewModel)
            config.addBinding(4, this)
        }

        override fun onInitData(savedInstanceState: Bundle?) {

            rebootDialog = ConfirmMsgDialog()
            rebootTexts.confirmText.set(getString(R.string.dual_connection_reboot))
            rebootTexts.cancelText.set(getString(R.string.cancel))
            rebootTexts.title.set(getString(R.string.dual_connection_pop_title))
            rebootTexts.content.set(getString(R.string.dual_connection_pop_detail))

            popupDialog = ConfirmMsgDialog()
            disconnectTexts.title.set(getString(R.string.dual_connect_disconnect_device))
            disconnectTexts.confirmText.set(getString(R.string.disconnect))
            disconnectTexts.cancelText.set(getString(R.string.cancel))

            // This cast requires that the inflated layout's generated binding is
            // ConnectBaseBinding. It also requires that binding already exists when onInitData
            // runs.
            val binding = binding as ConnectBaseBinding // Cast to the generated binding class
            val recyclerView = binding.mDeviceList
            recyclerView.setLayoutManager(LinearLayoutManager(recyclerView.context))
            // Every bind filters the entire deviceList again, so binding one row costs time in
            // proportion to the list size. For example, with A and B connected and C not, C is
            // disabled and faded to 0.3, while A and B stay fully enabled. With only A connected,
            // every row is enabled.
            recyclerView.adapter =   InflatingAdapter(DeviceItemBinding::inflate, viewModel.deviceList) { _, holder, device ->
                (holder.binding as DeviceItemBinding).bindItem(device)


                val itemBinding = holder.binding as DeviceItemBinding

                // 1. Get the number of currently connected devices
                val connectedList = viewModel.deviceList.filter {
                    // Comparing with true counts a null connected value as not connected.
                    it.connected.get() == true
                }

                // 2. BUSINESS RULE: Check if the limit (2 devices) is reached
                if (connectedList.size >= 2 && device.connected.get() != true) {
                    // DISABLE if 2 devices are connected AND the current item is NOT one of them
                    itemBinding.rootLayout.setEnabled(false)
                    itemBinding.rootLayout.setAlpha(0.3f) // Visual cue: fade out
                    itemBinding.stateView.setAlpha(0.3f)
                } else {
                    // ENABLE in all other cases:
                    // - Less than 2 devices connected.
                    // - OR the device IS one of the two already connected.
                    itemBinding.rootLayout.setEnabled(true)
                    itemBinding.rootLayout.setAlpha(1.0f)
                    itemBinding.stateView.setAlpha(1.0f)
                }

                // The listener is attached to every row. A row disabled above normally gets no
                // taps, so only enabled rows reach the handler.
                itemBinding.rootLayout.setOnClickListener(
                    ViewClickHandler(
                        this@CynoRiaActivity,
                        device,
                        2
                    )
                )

            }
            // A full data-set refresh is needed because a change in one device's connection can
            // flip the enabled state of every other row.
            recyclerView.adapter?.notifyDataSetChanged()        }
        override fun onBindingReady(binding: ViewDataBinding) {
            val connectBinding = binding as ConnectBaseBinding

            // --- ViewModel Observations (LiveData) ---

            viewModel.retryErrorEvent.observe(this, Observer(ShowErrorDialogWithRetry(this)))

            viewModel.errorEvent.observe(this, Observer(ShowErrorDialogWithOkay(this)))

            viewModel.isLoading.observe(this, Observer(ShowRebootingDialog(this)))

            viewModel.connectedEvent.observe(this, Observer(FinishOnSuccess(this)))

            // Changes to the device list are passed to RefreshDeviceList with this activity.
            viewModel.deviceListEvent.observe(this, Observer(RefreshDeviceList(this)))

        }

}
