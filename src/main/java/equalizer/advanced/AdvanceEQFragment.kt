/*
 * Shows an equalizer screen with a grid of sound modes and a radar view of band gains. Both are
 * fed from a SimpleEqualizerViewModel that is created lazily for this fragment. onRestoreState
 * builds the grid and registers this fragment as the radar's change listener. onBind observes
 * eqBandsLive and pushes each non-null band list into the radar. When the radar reports a change,
 * onRadarChanged rebuilds the whole custom EQ from the view model's bands and sends it on the IO
 * dispatcher.
 */
package equalizer.advanced

import android.os.Bundle
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.GridLayoutManager
import adapter.BindingAdapter
import app.bigdata.EventLogger
import app.databinding.EqSoundBinding
import app.radar.RadarAdapterListener
import app.text.DisplayUtils
import ui.spacing.GridSpacingDecoration
import app.ui2.BaseFragment
import app.ui2.ViewConfig
import com.taltato.base.recycleview.NoScrollGridLayoutManager
import com.taltato.ear.base.R
import com.taltato.telrolio.equalizer.entity.CustomEQ
import com.taltato.event.log.database.entity.EventParams
import equalizer.viewmodel.SimpleEqualizerViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import settings.AncSettingsRepository

open class AdvanceEQFragment : BaseFragment<EqSoundBinding>(), RadarAdapterListener {

    /**
     * Resolved on first access and then reused, so every caller of viewModel gets the same
     * instance.
     */
    private val _viewModel by lazy {
        ViewModelProvider(this).get(SimpleEqualizerViewModel::class.java)
    }
    val viewModel: SimpleEqualizerViewModel
        get() = _viewModel

    /**
     * index is the position of the band that changed; only that band is logged, but every band
     * goes into the packet.
     */
    final override fun onRadarChanged(index: Int) {
        val eqViewModel = viewModel
        val eqList = ArrayList<CustomEQ.EQ>()
        val eqConfig = eqViewModel.getEqConfig()
        // Without an EQ config nothing is built, logged or sent.
        if (eqConfig != null) {
            // Starts at 0, so maxGain is never below 0 even when every band gain is negative.
            var maxGain = 0F
            eqViewModel.eqBands.forEachIndexed { position, item ->
                val params = eqConfig.getBandParams(item.filterType)
                val eq = CustomEQ.EQ(item.filterType, item.gain, params.first, params.second)
                if (item.gain > maxGain) {
                    maxGain = item.gain
                }
                eqList.add(eq)
                if (index == position) {
                    EventLogger.logEvent(EventParams("change_Custom_EQ", eq.buriedInfo(), "string"), sourceType = false)
                }
            }
            // The negated highest gain is passed with the band list; for example, gains 3, -2 and
            // 5 give -5.
            val packet = CustomEQ.obtainDataPacket(-maxGain, eqList)
            // The send runs in the view model's scope on the IO dispatcher, so it is not tied to
            // this fragment's view.
            eqViewModel.viewModelScope.launch(Dispatchers.IO) {
                eqViewModel.setCustomEQ(packet)
            }
        }
    }

    /**
     * Binding variable ids 4 and 7 receive this fragment and the view model.
     */
    override fun configureContent(key: ViewConfig) {
        key.layoutRes = R.layout.base_sylano_simple_fragment
        key.addBinding(4, this)
        key.addBinding(7, viewModel)
    }

    /**
     * Without a context the grid is not set up, but the radar listener is still registered.
     */
    override fun onRestoreState(instance: Bundle?) {
        val ctx = context
        if (ctx != null) {
            val layoutManager = NoScrollGridLayoutManager(ctx)
            val size = viewModel.modes.size
            // -1 matches no adapter position, so with an even count every item gets span 1.
            var lastIndex = -1
            if (size % 2 != 0) {
                lastIndex = size - 1
            }
            // With an odd item count the last item takes the whole row.
            layoutManager.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
                // With 5 modes, positions 0 to 3 return 1 and position 4 returns 2.
                override fun getSpanSize(position: Int): Int {
                    if (position == lastIndex) {
                        return 2
                    }
                    return 1
                }
            }
            // Spacing is 8 dp, converted to rounded pixels for this context.
            getBinding().soundList.addItemDecoration(
                GridSpacingDecoration(
                    DisplayUtils.dpToPxRounded(
                        ctx, 8F
                    )
                )
            )
            getBinding().soundList.setLayoutManager(layoutManager)
            getBinding().soundList.setNestedScrollingEnabled(false)
            // Each mode is bound with the mode item layout, and this fragment is passed to the
            // adapter as extra state.
            val builder = BindingAdapter.Builder<Any>()
            builder.layoutRes = R.layout.base_equalizer_mode_item
            builder.extraState = this@AdvanceEQFragment
            builder.setItems(viewModel.modes)
            getBinding().soundList.setAdapter(BindingAdapter(builder))
        }
        getBinding().radarView.setChangeListener(this)

    }

    /**
     * line is not read. Both sends use the current device, and any exception from the lookup or a
     * send is printed and swallowed.
     */
    fun onClick(line: Int) {

        try {
            val model = viewModel
            val product = model.currentDevice()
            // A null device skips the send, because send is only called on a non-null let result.
            product?.let { AncSettingsRepository.syncController(it, 0) }
                ?.send(true, null)
            // The device is read again before the second send.
            val nextProduct = model.currentDevice()
            nextProduct?.let { AncSettingsRepository.getSyncController(it) }
                ?.send(true, null)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onBind(binding: EqSoundBinding) {
        // The observer is tied to this fragment's lifecycle, and null emissions are ignored.
        viewModel.eqBandsLive.observe(this) {
            val list = it ?: return@observe
            this@AdvanceEQFragment.getBinding().radarView.setRadarList(list)
        }
    }

    final override fun usesBaseLayout(): Boolean = true

}
