/*
 * A screen that lists open source licences. configureContent obtains LicencesViewModel and sets
 * the layout, then onInitData binds the model's items into a vertical list, so configureContent
 * has to run first or reading the lateinit property throws. Each row shows its item and dispatches
 * action 7 when tapped.
 */
package com.taltato.control.licences

import android.os.Bundle

import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager

import adapter.InflatingAdapter

import app.control.binding.AbstractLicencesListBinding
import app.control.binding.AbstractItemBinding

import app.ui2.TitleBarConfig
import app.ui2.ViewConfig

import app.ui3.ActionClickDispatcher

import ui.binding2.PanelBinding

import licence.LicencesViewModel

import app.text.DisplayUtils

import com.taltato.base.view.BaseActivity
import com.taltato.control.R

class LicencesActivity : BaseActivity<AbstractLicencesListBinding>() {

    private lateinit var licencesViewModel: LicencesViewModel

    override fun configureActionBar(titleConfig: TitleBarConfig) {
        titleConfig.subtitle = getString(R.string.open_source_licences)
    }

    override fun configureContent(viewConfig: ViewConfig) {
        // ViewModelProvider scoped to this activity returns the same instance across configuration
        // changes, so the items are not rebuilt on rotation.
        licencesViewModel = ViewModelProvider(this)[LicencesViewModel::class.java]
        viewConfig.layoutRes = R.layout.licences_activity
    }

    override fun onInitData(savedInstanceState: Bundle?) {
        binding.licencesList.apply {
            layoutManager = LinearLayoutManager(this@LicencesActivity)
            adapter = InflatingAdapter(
                AbstractItemBinding::inflate, licencesViewModel.items
            ) { _, holder, item ->
                (holder.binding as AbstractItemBinding).setItem(item)
                // The listener is replaced on every bind, so recycled rows always carry the
                // handler for their current item.
                holder.itemView.setOnClickListener(ActionClickDispatcher(this@LicencesActivity, 7))
            }
            adapter?.notifyDataSetChanged()
        }
    }

    /**
     * Pads the content frame by the status bar height so the content sits below the status bar.
     */
    override fun applyStatusBarPadding(panelBinding: PanelBinding) {
        panelBinding.contentFrame
            .setPadding(0, DisplayUtils.getStatusBarHeight(resources), 0, 0)
    }
}
