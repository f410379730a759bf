/*
 * Keeps one shared BluetoothHelper, built from the application context when the Holder's default
 * instance is first created; the companion's instance can be reassigned.
 */
package bluetooth.helper

import com.taltato.base.util.AppGlobals
import com.taltato.broadcase.manager.BluetoothHelper

class BluetoothHelperHolder {

    companion object {
        var instance = Holder.DEFAULT_INSTANCE
    }

    object Holder {
        val DEFAULT_INSTANCE = BluetoothHelperHolder()
    }

    var bluetoothHelper: BluetoothHelper

    init {
        // The !! throws NullPointerException if AppGlobals.get() returns null at that point.
        val context = AppGlobals.get()!!
        bluetoothHelper = BluetoothHelper(context.applicationContext)
    }

}
