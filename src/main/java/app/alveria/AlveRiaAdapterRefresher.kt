package app.alveria

import com.taltato.ear.one.light.SetAlveRiaActivity

class AlveRiaAdapterRefresher(val activity: SetAlveRiaActivity) : (Boolean?) -> Unit {
    override fun invoke(changed: Boolean?) {
        // Null counts as unchanged. Both lists redraw fully, and a list without an adapter is
        // skipped.
        if (changed == true) {
            val adapter = activity.binding.batteryList.adapter
            if (adapter != null) {
                adapter.notifyDataSetChanged()
            }
            val adapter2 = activity.binding.chargingList.adapter
            if (adapter2 != null) {
                adapter2.notifyDataSetChanged()
            }
        }
    }
}
