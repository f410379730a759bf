/*
 * Reads the current EQ settings back from the connected device, stamps them with the view model's
 * gain and sends them to the device. It then replaces every stored profile of the selected device
 * with one custom profile.
 */
package equalizer.viewmodel

import app.data.AppPreferences
import app.data.DatabaseRegistry
import app.util.getString
import com.taltato.core.entity.EQEntity
import com.taltato.database.entity.ProfileId
import com.taltato.ear.base.R
import eq.packet.EqPacketBuilder
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun applyEq(viewModel: AdvanceEqViewModel) {
    val twsDevice =
        viewModel.currentDevice() ?: return

    val syncController = EqPacketBuilder.buildEntityPacketFromFlags(twsDevice, 2)
    val replyMessage = syncController.sendForReply(true, null)
    // A missing reply or an unreadable payload ends the call before any local state is touched.
    if (replyMessage == null) {
        return
    }

    val eqEntity = replyMessage.payloadAs(EQEntity::class.java)
    if (eqEntity == null) return
    eqEntity.totalGain = viewModel.getCurrentGain()
    viewModel.sendProfileDataToDevice(eqEntity)

    // On the main thread, the old list and all stored profiles for the selected device are removed
    // before the single custom profile is added and selected.
    withContext(Dispatchers.Main) {
        viewModel.profileList.clear()
        DatabaseRegistry.instance.widgetDao.run {
            getByUser(AppPreferences.selectDeviceMac)?.forEach { delete(ProfileId(it?.id)) }
        }
        val pageName = viewModel.getString(R.string.eq_advanced_custom)
        viewModel.addProfile(eqEntity, pageName)
        viewModel.profileLive.value = viewModel.profileSelection.get()
    }
}
