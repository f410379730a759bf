/*
 * FirmwareViewModel subclass adding nothing, giving control screens their own activity-scoped key.
 */
package control.viewmodel

import android.app.Application
import app.firmware.FirmwareViewModel

class ControlSharedViewModel(application: Application) : FirmwareViewModel(application)
