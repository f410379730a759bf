/*
 * Router contract for device lookup, pairing and database checks, an OTA-busy query, and screen
 * launches from a ComponentActivity.
 */
package app.navigation2

import android.os.Bundle
import android.view.View
import androidx.activity.ComponentActivity
import app.product.model.PairItem
import tws.device.TwsDevice
import com.taltato.base.router.NTRouter

interface DeviceRouter : NTRouter {

    val twsDevice: TwsDevice?

    fun getPairItem(): PairItem?

    fun hasNewPairDevice(): Boolean

    fun getTwsDevice(sourceAddr: String, sourceName: String): TwsDevice?

    fun checkSqlDevice(): Boolean

    fun startScanActivity(context: ComponentActivity)

    fun startSettingsActivity(context: ComponentActivity)

    fun startDrawerActivity(context: ComponentActivity, isFirst: Boolean = false, extra: Bundle? = null)

    /**
     * Passing a Bundle as the second positional argument picks this overload, since the defaulted
     * overload expects a Boolean in that position.
     */
    fun startDrawerActivity(context: ComponentActivity, extra: Bundle?)

    fun permissionToScanActivity(activity: ComponentActivity, view: View?)

    fun systemSwitchActivity(context: ComponentActivity, needGuide: Boolean)

    fun isOTAWorking(): Boolean

}
