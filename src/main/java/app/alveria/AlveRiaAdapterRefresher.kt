/*
 * Refreshes the battery and charging lists of the activity's binding when invoked with exactly
 * true. False and null do nothing, and a list without an adapter is skipped.
 */
package app.alveria

import com.taltato.ear.one.light.SetAlveRiaActivity

class AlveRiaAdapterRefresher(val activity: SetAlveRiaActivity) : (Boolean?) -> Unit {
    override fun invoke(changed: Boolean?) {
        if (changed == true) {
            val batteryAdapter = activity.binding.batteryList.adapter
            if (batteryAdapter != null) {
                batteryAdapter.notifyDataSetChanged()
            }
            val chargingAdapter = activity.binding.chargingList.adapter
            if (chargingAdapter != null) {
                chargingAdapter.notifyDataSetChanged()
            }
        }
    }
}
