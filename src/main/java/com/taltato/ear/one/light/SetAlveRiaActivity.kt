/*
 * Hosts the case-light settings screen with two lists backed by the view model's primaryLightItems
 * and secondaryLightItems. configureContent creates the view model and dialog. onInitData and
 * observeViewModel both read viewModel, so it must run before either of them. Row clicks are
 * handed to listener objects that get this activity, the tapped item and the owning RecyclerView.
 * When the view model reports new LED data on connectionState, the observer refreshes the
 * adapters.
 */
package com.taltato.ear.one.light

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import adapter.InflatingAdapter
import app.alveria.AlveRiaAdapterRefresher
import app.alveria.AlveRiaItemClickListener
import app.alveria.MultiClickListener
import com.taltato.base.view.BaseActivity
import com.taltato.ear.one.R
import com.taltato.ear.one.core.protocol.entity.ItemAlveRia
import app.databinding2.AlveRiaItemBinding
import app.databinding2.BatteryChargingBinding
import app.ui2.TitleBarConfig
import app.ui2.ViewConfig

class SetAlveRiaActivity : BaseActivity<BatteryChargingBinding>() {

    /**
     * This is lateinit, so reading it before configureContent throws. Both color appliers also
     * read it through the activity.
     */
    lateinit var viewModel: SetAlveRiaViewModel
    lateinit var dialog: SetAlveRiaDialog

    override fun configureActionBar(config: TitleBarConfig) {
        config.title = getString(R.string.egg_customize_case_light)
    }

    override fun configureContent(config: ViewConfig) {
        // ViewModelProvider hands back the same view model for this activity across configuration
        // changes, so the device listener it registers in init is not duplicated.
        viewModel = ViewModelProvider(this).get(SetAlveRiaViewModel::class.java)
        dialog = SetAlveRiaDialog()
        config.layoutRes = R.layout.ear_one_set_case_light_activity
    }

    override fun onInitData(savedInstanceState: Bundle?) {
        with(binding.batteryList) {
            layoutManager = LinearLayoutManager(context)
            // The adapter holds the observable list itself, so rows follow changes the view model
            // makes to it. Each row shows the item and paints colorView with the item's iconColor.
            adapter = InflatingAdapter(AlveRiaInflater, viewModel.primaryLightItems) { _, holder, item: ItemAlveRia ->
                (holder.binding as AlveRiaItemBinding).apply {
                    setItem(item)
                    colorView.setBackgroundColor(item.iconColor)
                }
                // this@with is the battery RecyclerView, so the listener works on the list the row
                // belongs to.
                holder.itemView.setOnClickListener(
                    AlveRiaItemClickListener(this@SetAlveRiaActivity, item, this@with)
                )
            }
        }
        with(binding.chargingList) {
            layoutManager = LinearLayoutManager(context)
            adapter = InflatingAdapter(AlveRiaItemInflater, viewModel.secondaryLightItems) { _, holder, item: ItemAlveRia ->
                (holder.binding as AlveRiaItemBinding).apply {
                    setItem(item)
                    colorView.setBackgroundColor(item.iconColor)
                }
                // Every bind of a secondary row overwrites the shared name and message. They
                // therefore end up holding whichever secondary item was bound last.
                viewModel.lightName.set(item.name)
                viewModel.lightMessage.set(item.msg)
                // this@with here is the charging RecyclerView.
                holder.itemView.setOnClickListener(
                    MultiClickListener(this@SetAlveRiaActivity, item, this@with, 0)
                )
            }
        }
    }

    override fun observeViewModel(binding: BatteryChargingBinding) {
        // Every connectionState value goes to AlveRiaAdapterRefresher; the view model posts true
        // after a LED message has rebuilt both lists.
        viewModel.connectionState.observe(this, Observer(AlveRiaAdapterRefresher(this)))
    }

    // ---- Adapter 辅助类 ----------------------------------------------------------

    private object AlveRiaInflater : (LayoutInflater, ViewGroup?, Boolean) -> AlveRiaItemBinding {
        /**
         * The parent and attach flag from the adapter are passed through unchanged.
         */
        override fun invoke(inflater: LayoutInflater, parent: ViewGroup?, attached: Boolean): AlveRiaItemBinding {
            return AlveRiaItemBinding.inflate(inflater, parent, attached)
        }
    }

    /**
     * Inflates the same row binding as AlveRiaInflater; the secondary list uses this separate
     * instance.
     */
    private object AlveRiaItemInflater : (LayoutInflater, ViewGroup?, Boolean) -> AlveRiaItemBinding {
        override fun invoke(inflater: LayoutInflater, parent: ViewGroup?, attached: Boolean): AlveRiaItemBinding {
            return AlveRiaItemBinding.inflate(inflater, parent, attached)
        }
    }
}
