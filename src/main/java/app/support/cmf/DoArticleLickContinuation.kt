/*
 * Sends an up or down vote for one article, signed with a fresh timestamp, in the device language.
 */
package app.support.cmf

import com.taltato.network.core.ApiCommonResponse
import app.device.DeviceInfo
import app.support.net.SupportRepo

internal suspend fun doArticleLick(articleId: String, isUpvote: Boolean): ApiCommonResponse<String> {
    val language = DeviceInfo.getLanguage(false)
    // isUpvote true maps to up and false maps to down.
    val behavior = if (isUpvote) "up" else "down"
    val timestamp = System.currentTimeMillis()
    val signature = SupportRepo.createSignature(timestamp)
    return CMFRepo.getService().voteArticle(language, articleId, behavior, "application/json", signature, timestamp.toString())
}
