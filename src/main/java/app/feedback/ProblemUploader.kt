/*
 * Assembles a support ticket from the feedback form state in SupportFeedbackViewModel and submits
 * it as Gson JSON through SupportRepo. It reports back by posting isSubmitting false and
 * resultState 1 on success or 2 otherwise, with an App_feedback analytics event. Form values, app
 * and Android versions, and serial and firmware strings taken from stored device records are sent
 * as six numbered custom fields.
 */
package app.feedback

import app.bigdata.EventLogger
import com.google.gson.Gson
import com.taltato.event.log.database.entity.EventParams
import com.taltato.support.entity.CommentItem
import com.taltato.support.entity.CustomItem
import com.taltato.support.entity.RequesterItem
import com.taltato.support.entity.TicketItem
import app.device3.DeviceCache
import app.device.DeviceInfo
import app.support.net.createTicketContinuation
import app.support.net.SupportRepo
import app.base.repo.ApiResult
import app.data.DatabaseRegistry

class ProblemUploader(
    private val viewModel: SupportFeedbackViewModel,
    private val requester: RequesterItem,
    private val comment: CommentItem,
    private val description: String,
) {
    /**
     * Must run in a coroutine. selectedValue, categoryId and serviceHint must be set, and
     * categoryId must be a decimal number, or an exception is thrown before anything is sent.
     */
    suspend fun upload() {
        val headphoneField = CustomItem(
            SupportFeedbackViewModel.CUSTOM_HEADPHONE_ID.toLong(),
            arrayListOf(viewModel.selectedValue.get()!!)
        )
        val categoryField =
            CustomItem(
                viewModel.categoryId.get()!!.toLong(),
                arrayListOf(viewModel.serviceHint.get()!!)
            )
        // Only the first selected ear item counts; with none, or with no matching records, the
        // serial and firmware fields go out empty.
        val earItem = viewModel.earItems.find { it.selected == true }
        val deviceVersionPair = if (earItem == null) {
            Pair("", "")
        } else {
            val modelId = earItem.modelId
            val records = DatabaseRegistry.recordDao.getAll()
            if (records.isEmpty()) {
                Pair("", "")
            } else {
                val deviceItems = records.filter {
                    // A record matches when DeviceCache resolves its model id to a product whose
                    // productId equals the selected item's modelId.
                    DeviceCache.findProductByModelId(it.modelId ?: "")?.productId == modelId
                }
                if (deviceItems.isEmpty()) {
                    Pair("", "")
                } else {
                    var versionCodeJoin = ""
                    var snJoin = ""
                    // Values are joined with '-' in record order: versions 1.2 and 1.3 with
                    // serials A and B give "1.2-1.3" and "A-B".
                    deviceItems.forEachIndexed { index, deviceItem ->
                        if (index != deviceItems.size - 1) {
                            versionCodeJoin += "${deviceItem.deviceVersion}-"
                            snJoin += "${deviceItem.sn}-"
                        } else {
                            versionCodeJoin += deviceItem.deviceVersion
                            snJoin += deviceItem.sn
                        }
                    }

                    Pair(versionCodeJoin, snJoin)
                }
            }
        }

        val serialField =
            CustomItem(
                360029786798,
                arrayListOf(deviceVersionPair.second)
            )
        // The version name and then the version code are sent as one two-value field.
        val appTriple = SupportFeedbackViewModel.getAppVersion(viewModel)
        val appVersionField = CustomItem(
            4414912943121L,
            arrayListOf(
                appTriple.first,
                appTriple.second
            )
        )
        val firmwareField = CustomItem(
            4414925944465L,
            arrayListOf(deviceVersionPair.first)
        )
        val androidVersion = DeviceInfo.androidVersion(true)
        val androidVersionField = CustomItem(
            4413352060305L,
            arrayListOf(androidVersion)
        )
        val customFields = arrayListOf(
            headphoneField,
            categoryField,
            serialField,
            appVersionField,
            firmwareField,
            androidVersionField,
        )
        val ticketItem = TicketItem(requester, comment, description, customFields)
        val json = Gson().toJson(ticketItem)
        // safeCall returns an ApiResult, so any non-Success outcome takes the failure branch
        // below.
        val result = SupportRepo.instance.safeCall<String> { createTicketContinuation(json) }
        viewModel.isSubmitting.postValue(false)
        // The submit event carries 0 on success and 3 on failure.
        if (result is ApiResult.Success) {
            viewModel.resultState.postValue(1)
            EventLogger.instance.logEvent(
                EventParams("submit", "0", "int"), "App_feedback"
            )
        } else {
            EventLogger.instance.logEvent(
                EventParams("submit", "3", "int"), "App_feedback"
            )
            viewModel.resultState.postValue(2)
        }
    }
}
