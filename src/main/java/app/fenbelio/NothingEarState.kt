package app.fenbelio

import app.device3.Product
import com.taltato.ota.entity.OTAProcess
import ear.ota.FenbeLioOTAProcess
import ear.ota.FenbeLioProtocol

/**
 * The fenbelio product: its two colour variants, its pages and its earbud protocol.
 */
class NothingEarState : Product() {
    init {
        // The product part of its model lookup keys (DeviceManager.sureNothingEar); its devices carry the same.
        productId = "01"
        // The name a paired device is saved and listed under (PairViewModel, the drawer).
        deviceName = "Ear (1)"
        devices.add(BlackEarDevice())
        devices.add(WhiteEarDevice())
        pageConfig = EarNavigator()
        config = FenbeLioProtocol()
    }

    override fun getOtaProcess(): OTAProcess = FenbeLioOTAProcess()
}
