/*
 * Adds nothing to FirmwareViewModel; as a separate class it gets its own activity-scoped instance.
 */
package pairing

import android.app.Application
import firmware.FirmwareViewModel

class PairingViewModel(application: Application) : FirmwareViewModel(application) {

}
