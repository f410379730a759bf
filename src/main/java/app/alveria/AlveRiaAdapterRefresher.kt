package app.alveria

import com.taltato.ear.one.light.SetAlveRiaActivity
import app.databinding2.BatteryChargingBinding

class AlveRiaAdapterRefresher(val activity: SetAlveRiaActivity) : (Boolean?) -> Unit {
    override fun invoke(changed: Boolean?) {
        // Null counts as unchanged. Both lists redraw fully, and a list without an adapter is
        // skipped.
        if (changed == true) {
            // The cast throws if the activity's binding is not a BatteryChargingBinding.
            val adapter = (activity.binding as BatteryChargingBinding).batteryList.adapter
            if (adapter != null) {
                adapter.notifyDataSetChanged()
            }
            val adapter2 = (activity.binding as BatteryChargingBinding).chargingList.adapter
            if (adapter2 != null) {
                adapter2.notifyDataSetChanged()
            }
        }
    }
}
