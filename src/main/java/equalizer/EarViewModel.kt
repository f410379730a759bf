package equalizer

import android.app.Application
import app.spp.BaseSppProtocol
import equalizer.viewmodel.BaseEqualizerViewModel

/**
 * Equalizer state of the ear (1) screen. It talks to the router's current earbud, as the ear (1)
 * control screen does, and uses the base band frequencies and Q values.
 */
class EarViewModel(application: Application) : BaseEqualizerViewModel(application) {

    /**
     * Sets the protocol before the base init; the base registers the listener and loads the modes
     * only once.
     */
    fun init() {
        protocol = BaseSppProtocol(null, null)
        initOnce()
    }
}
