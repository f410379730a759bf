/*
 * Lets the user pick one device from a list handed in by the caller and sends the chosen device's
 * name back as the activity result. onInitData loads the "SELECT_DEVICE" extra into the view
 * model's earItems list. It then shows that list in a recycler view with a radio icon per row, and
 * each row's clicks go to DeviceSelectListener. Either back path then finishes with RESULT_OK and
 * "SELECT_RESULT_DEVICE", or with RESULT_CANCELED.
 */
package com.taltato.support.feedback

import android.app.Activity
import android.os.Bundle
import adapter.InflatingAdapter
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import app.feedback.DeviceSelectListener
import app.feedback.EarItemListViewModel
import app.ui2.TitleBarConfig
import app.ui2.ViewConfig
import com.taltato.base.view.BaseActivity
import com.taltato.feedback.R
import feedback.databinding.EarItemBinding
import feedback.databinding.ScreenShotListBinding
import com.taltato.support.entity.EarItem

class FeedbackDeviceActivity : BaseActivity<ScreenShotListBinding>() {

    lateinit var deviceViewModel: EarItemListViewModel

    override fun configureActionBar(titleBarConfig: TitleBarConfig) {
        titleBarConfig.subtitle = getString(R.string.your_device)
    }
    override fun configureContent(viewConfig: ViewConfig) {
        // deviceViewModel is lateinit, so later reads in onInitData and the back handlers fail
        // unless this has run first.
        deviceViewModel = ViewModelProvider(this).get(EarItemListViewModel::class.java)
        viewConfig.layoutRes = R.layout.feedback_category_activity
    }

    override fun onInitData(savedInstanceState: Bundle?) {
        val devices = intent.extras?.getParcelableArrayList<EarItem>("SELECT_DEVICE")
        // A missing extra keeps the current list; a present one replaces it, so repeated calls
        // never append the same devices twice.
        if (devices != null) {
            deviceViewModel.earItems.clear()
            deviceViewModel.earItems.addAll(devices)
        }
        binding.recyclerView.apply {
            layoutManager = LinearLayoutManager(context)
            adapter = InflatingAdapter(EarItemBinding::inflate, deviceViewModel.earItems) { _, holder, item ->
                holder.binding.item = item
                // A null selected flag shows the unselected icon, the same as false.
                if (item.selected == true) {
                    holder.binding.selectIv.setImageResource(R.drawable.ic_radio_select)
                } else {
                    holder.binding.selectIv.setImageResource(R.drawable.ic_radio_unselect)
                }
                // The listener is rebuilt on each bind, so a reused holder refers to the item it
                // shows now.
                holder.itemView.setOnClickListener(DeviceSelectListener(holder, this@FeedbackDeviceActivity, this@apply, item))
            }
        }
    }

    override fun onBackClick() {
        // Only the first selected item counts; no selection or a null name gives "", which leads
        // to RESULT_CANCELED.
        val item = deviceViewModel.earItems.find { it.selected == true }?.name ?: ""
        if (item.isNotEmpty()) {
            // The incoming intent is reused, so the result still carries the "SELECT_DEVICE" extra
            // it arrived with.
            intent.putExtra("SELECT_RESULT_DEVICE", item)
            setResult(Activity.RESULT_OK, intent)
        } else {
            setResult(Activity.RESULT_CANCELED)
        }
        finish()
    }

    override fun dispatchBackPressed() {
        // Same steps as onBackClick, so both ways of going back return the same result.
        val item = deviceViewModel.earItems.find { it.selected == true }?.name ?: ""
        if (item.isNotEmpty()) {
            intent.putExtra("SELECT_RESULT_DEVICE", item)
            setResult(Activity.RESULT_OK, intent)
        } else {
            setResult(Activity.RESULT_CANCELED)
        }
        finish()
    }

}
