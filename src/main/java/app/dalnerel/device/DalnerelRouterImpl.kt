package app.dalnerel.device

import app.device3.Product
import com.taltato.ota.entity.OTAProcess
import firmware2.DalnerelOTAProcess
import firmware2.FirmwareVersionHandler

/**
 * The dalnerel product: its three colour variants, its pages and its earbud protocol.
 */
class DalnerelRouterImpl : Product() {
    init {
        productId = "B163"
        // The name a paired device is saved and listed under (PairViewModel, the drawer).
        deviceName = "Ear (a)"
        devices.add(BlackEarDevice())
        devices.add(WhiteEarDevice())
        devices.add(OrangeEarDevice())
        pageConfig = EarActivityNavigator()
        config = FirmwareVersionHandler()
    }

    override fun getOtaProcess(): OTAProcess = DalnerelOTAProcess()
}
