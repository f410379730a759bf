/*
 * Holds a position together with its device item view model.
 */
package scan.ear

import app.bluetooth2.DeviceItemViewModel

data class ScanEarData(
    val position: Int,
    val pairItemModel: DeviceItemViewModel
)
