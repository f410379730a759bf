package app.stick.nav

import app.device3.Product
import com.taltato.ota.entity.OTAProcess
import ota2.EarStickOtaHandler
import ota2.EarStickOtaProcess

/**
 * The ear (stick) product: its one device model and the navigator to its screens, cached by
 * StickRouterImpl.
 */
class WidgetUpdater : Product() {
    init {
        // The name a paired device is saved and listed under (PairViewModel, the drawer).
        deviceName = "Ear (stick)"
        devices.add(EarStickModel())
        pageConfig = EarStickNavigator()
        config = EarStickOtaHandler()
    }

    override fun getOtaProcess(): OTAProcess = EarStickOtaProcess()
}
