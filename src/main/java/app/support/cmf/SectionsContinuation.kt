/*
 * Fetches the sections of a category in the device language, signed with the current millisecond
 * timestamp.
 */
package app.support.cmf

import com.taltato.network.core.ApiCommonResponse
import com.taltato.support.entity.SectionItem
import app.device.DeviceInfo
import app.support.net.SupportRepo

internal suspend fun getCMFSections(categoryId: String): ApiCommonResponse<List<SectionItem>> {
    val language = DeviceInfo.getLanguage(false)
    val timestamp = System.currentTimeMillis()
    // The signature and the timestamp header share one timestamp value.
    val signature = SupportRepo.createSignature(timestamp)
    return CMFRepo.getService().getSections(language, categoryId, "application/json", signature, timestamp.toString())
}
